package com.obberex.app.bric;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README), kept out of the test suite: starts the backend stand-in and the app as Android
 * does, follows each activity it starts, and saves a picture of each screen under target/screens/.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws IOException {
        AppDriver app = new AppDriver();
        app.start();
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        Activity seen = null;
        for (int round = 0; round < 40 && n < 10; round++) {
            app.settle(500);
            app.follow();
            if (app.current != seen) {
                seen = app.current;
                save(seen, new File(dir, (++n) + "-" + seen.getClass().getSimpleName() + ".png"));
                System.out.println("screen: " + seen.getClass().getName());
            }
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
