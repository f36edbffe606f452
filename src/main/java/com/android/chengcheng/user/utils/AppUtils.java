/*
 * Gathers static helpers: reading the version name through the MyApplication instance, joining an
 * address into one string, debouncing taps, handing payment and sharing to the WeChat and UMeng
 * SDKs, dialling, and saving a bitmap to disk. The only shared state is lastClickTime, which
 * isFastDoubleClick reads and writes. As a result, every caller of that method shares one
 * half-second window.
 */
package com.android.chengcheng.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.chengcheng.user.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * App-wide helpers: version, addresses, payment and sharing hand-offs, files.
 */
public class AppUtils {
    /**
     * Milliseconds of the last isFastDoubleClick call. It starts at 0, so the first call is never
     * reported as fast.
     */
    private static long lastClickTime;

    public static String getAppVersionName() {
        Context context = MyApplication.getInstance();
        try {
            // Looks up this app's own package. On NameNotFoundException, which the API declares,
            // an empty string is returned.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The address as the server keeps it: "name$detail", the house number after the detail.
     */
    public static String getAddress(String name, String detailAddress, String addressNo) {
        // A null detail or number becomes empty, but a null name is appended as "null". Example:
        // ("Park", "Gate 2", "301") gives "Park$Gate 2301", with nothing between the detail and
        // the number.
        return name + "$" + (detailAddress == null ? "" : detailAddress) + (addressNo == null ? "" : addressNo);
    }

    /**
     * True for a second tap within half a second of the last.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: taps at 1000 and 1400 ms give 400 < 500, so the second tap is fast. The time is
        // stored even then, so taps every 400 ms stay blocked indefinitely.
        boolean fast = time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }

    /**
     * Hands the server's WeChat pay parameters to WeChat.
     */
    public static void weixinPay(Activity activity, String payJson, boolean isOrder) {
        try {
            JSONObject json = new JSONObject(payJson);
            // The app id comes from the payment JSON rather than a constant, and it is registered
            // before the request is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, json.optString("appid"));
            api.registerApp(json.optString("appid"));
            PayReq req = new PayReq();
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            // sendReq returns right away. This method reports nothing back about how the payment
            // ends.
            api.sendReq(req);
        } catch (Exception e) {
            // Malformed JSON lands here. Missing keys do not, because optString returns an empty
            // string instead of throwing.
            Toast.makeText(activity, "支付参数错误", Toast.LENGTH_SHORT).show();
        }
    }

    public static void share(Activity activity, SHARE_MEDIA media, String title, String text, String url) {
        // Returns without sharing when the target app for the chosen media is not installed.
        if (!UMShareAPI.get(activity).isInstall(activity, media)) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // The link is shared as a web card carrying the given title and description.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        new ShareAction(activity).setPlatform(media).withMedia(web).share();
    }

    public static void callPhone(Context context, String phone) {
        // Delegates to AtyUtils.callPhone, which opens the dialler without placing the call.
        AtyUtils.callPhone(context, phone);
    }

    /**
     * Saves the bitmap as a JPEG in the app's pictures folder; returns its path, or "" on failure.
     */
    public static String keepImageToLocal(Context context, String name, Bitmap bitmap) {
        // Falls back to internal storage when the external folder is unavailable, so a path can
        // still be returned.
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. try-with-resources closes the stream even
            // if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return "";
        }
        // Asks the media scanner to index the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return TextUtils.isEmpty(file.getPath()) ? "" : file.getPath();
    }
}
