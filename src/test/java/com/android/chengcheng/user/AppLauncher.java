package com.android.chengcheng.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.chengcheng.user.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a device would: the launcher activity, then each screen it opens, printing what
 * each shows and writing a PNG of it to target/screens. With -Dlaunch.user=1 a new user is signed
 * in first. Run with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        if ("1".equals(System.getProperty("launch.user"))) {
            System.out.println("signed in as " + signedIn());
        }
        Activity activity = start(WelcomeActivity.class);
        for (int screens = 0; activity != null && screens < 3; screens++) {
            long settled = System.currentTimeMillis() + 1500;
            idleUntil("the screen to settle", () -> System.currentTimeMillis() > settled);
            if (!activity.isFinishing()) {
                show(activity);
            }
            Intent next = nextStarted();
            activity = next == null ? null : start(next);
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + "\n" + shown(activity));
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: target/screens/" + name + ".png)");
    }
}
