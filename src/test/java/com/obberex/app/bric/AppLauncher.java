/*
 * Starts the app through AppDriver, then polls it in rounds of 500 ms of app clock, following each
 * new activity and saving a PNG whenever the thing in front changes. The thing in front is the
 * latest showing dialog if ownerOf traces it to the current activity, otherwise the activity
 * itself. save always draws the activity's window first and then layers each of its showing
 * dialogs over a dimmed copy. Both go through draw, which lays every window out at the fixed W by
 * H size, so pictures match whatever display Robolectric emulates.
 */
package com.obberex.app.bric;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README), kept out of the test suite: starts the backend stand-in and the app as Android
 * does, follows each activity it starts, and saves a picture of each screen (with the dialogs shown over it)
 * under target/screens/.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Every picture uses this size, and draw measures views EXACTLY to it.
     */
    private static final int W = 1080, H = 1920;

    @Test
    public void start() throws IOException {
        AppDriver app = new AppDriver();
        app.start();
        File dir = new File("target/screens");
        dir.mkdirs();
        // Removes the pictures of an earlier run, so the numbering in the file names starts again
        // at 1.
        for (File old : dir.listFiles()) old.delete();
        int n = 0;
        Object seen = null;
        // Ends after 40 rounds of 500 ms, 20000 ms of app clock, or after ten pictures, whichever
        // comes first.
        for (int round = 0; round < 40 && n < 10; round++) {
            app.settle(500);
            app.follow();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog counts only if it belongs to the current activity; one left over from an
            // earlier activity falls back to the activity.
            Object screen = dialog != null && dialog.isShowing() && ownerOf(dialog) == app.current ? dialog : app.current;
            // Compared by identity, so polling the same activity again saves nothing, while a new
            // dialog over it does.
            if (screen != seen) {
                seen = screen;
                // The activity is passed even when a dialog is in front, because save layers the
                // dialogs itself; a third picture of MainActivity would be named
                // 3-MainActivity.png.
                save(app.current, new File(dir, (++n) + "-" + screen.getClass().getSimpleName() + ".png"));
                System.out.println("screen: " + screen.getClass().getName());
            }
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas);
        // The shown-dialogs list can hold dialogs already closed or owned by other activities,
        // hence the filter.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ownerOf(dialog) == activity) {
                // Each matching dialog dims the canvas again, so two stacked dialogs darken the
                // screen beneath twice.
                canvas.drawColor(0x99000000);
                draw(dialog.getWindow().getDecorView(), canvas);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Context ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog's context is often a wrapper around its activity; unwrapping stops at the first
        // Activity or at a context that is no wrapper, which is returned and then never equals an
        // activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static void draw(View root, Canvas canvas) {
        // Measuring and laying out first is needed because a view that was never laid out at this
        // size draws at zero or stale bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, W, H);
        root.draw(canvas);
    }
}
