// Stand-in for PictureSelector's PictureSelector: a small working replacement on the system camera
// and picker intents. obtainMultipleResult turns the returned picture (a file or content Uri, or
// the camera's thumbnail) into a LocalMedia with a readable file path (copies go to the cache).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context sContext;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * Ignores the mime type and offers images only; the library uses it to pick images, video or
     * audio.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, false);
    }

    /**
     * Reads the system intent's Uri or "data" thumbnail, where the library reads a list of
     * LocalMedia from its own result extras.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        try {
            Uri uri = data.getData();
            if (uri != null && "file".equals(uri.getScheme())) {
                result.add(new LocalMedia(uri.getPath()));
            } else if (uri != null) {
                File file = newCacheFile();
                try (InputStream in = sContext.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                result.add(new LocalMedia(file.getPath()));
            } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                File file = newCacheFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(file.getPath()));
            }
        } catch (IOException e) {
            result.clear();
        }
        return result;
    }

    private static File newCacheFile() {
        File dir = new File(sContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
