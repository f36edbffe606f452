// Stand-in for versionchecklib's DownloadBuilder: a small working replacement. executeMission GETs
// the URL (params as query; the system property chengcheng.server, e.g. http://127.0.0.1:8080,
// replaces scheme, host and port) with OkHttp, hands the body to the listener on the main thread
// and shows the UIData it returns in a dialog whose button opens the download URL. Nothing is
// downloaded or installed here.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mUrl;
    private final HttpParams mParams;
    private final RequestVersionListener mListener;
    /**
     * Stored but never read here, whereas in versionchecklib it makes the APK download again even
     * when a copy is already there.
     */
    private boolean mForceRedownload;
    private ForceUpdateListener mForceUpdateListener;

    DownloadBuilder(String url, HttpParams params, RequestVersionListener listener) {
        mUrl = url;
        mParams = params;
        mListener = listener;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        mForceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        mForceUpdateListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl.Builder url = HttpUrl.get(serverUrl(mUrl)).newBuilder();
        for (Map.Entry<String, Object> param : mParams.entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onRequestVersionFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body = ok ? response.body().string() : "HTTP " + response.code();
                response.close();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            mListener.onRequestVersionFailure(body);
                            return;
                        }
                        UIData data = mListener.onRequestVersionSuccess(body);
                        if (data != null) {
                            showDialog(context, data);
                        }
                    }
                });
            }
        });
    }

    private void showDialog(final Context context, final UIData data) {
        new AlertDialog.Builder(context)
                .setTitle(data.title)
                .setMessage(data.content)
                .setCancelable(mForceUpdateListener == null)
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (data.downloadUrl != null && !data.downloadUrl.isEmpty()) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.downloadUrl)));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mForceUpdateListener != null) {
                            mForceUpdateListener.onShouldForceUpdate();
                        }
                    }
                })
                .show();
    }

    // Applies the chengcheng.server setting: its scheme, host and port replace the URL's; the path
    // (doubled slashes collapsed) and the query are kept.
    static String serverUrl(String url) {
        String server = System.getProperty("chengcheng.server");
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int slash = url.indexOf('/', start);
        String rest = slash < 0 ? "/" : url.substring(slash);
        int query = rest.indexOf('?');
        String path = query < 0 ? rest : rest.substring(0, query);
        String tail = query < 0 ? "" : rest.substring(query);
        String base = server.trim().replaceAll("/+$", "");
        return base + path.replaceAll("/{2,}", "/") + tail;
    }
}
