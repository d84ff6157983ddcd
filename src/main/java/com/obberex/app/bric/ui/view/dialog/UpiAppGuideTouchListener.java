/*
 * Turns horizontal swipes into page changes on UpiAppGuideDialog. ACTION_DOWN stores the start X
 * in the dialog. ACTION_UP compares the end X with that start, updates dialog.position with
 * wrap-around, fades the ImageSwitcher to the new image and refreshes the button label.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.Objects;

public final class UpiAppGuideTouchListener implements View.OnTouchListener{

    public final int[] images;
    public final UpiAppGuideDialog dialog;

    // A horizontal swipe of more than 100px moves to the previous or next page, wrapping around
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final boolean handled = true;

        UpiAppGuideDialog dialog = this.dialog;
        int[] images = this.images;
        int defaultValue = UpiAppGuideDialog.DEFAULT_VALUE;
        Objects.requireNonNull(dialog);
        // Action 0 is MotionEvent.ACTION_DOWN. Returning true claims the gesture, so the matching
        // ACTION_UP is delivered here.
        if (event.getAction() == 0) {
            dialog.touchStartX = event.getX();
            return handled;
        }
        // Action 1 is MotionEvent.ACTION_UP.
        if (event.getAction() == 1) {
            float touchEndX = event.getX();
            float swipeRight = touchEndX - dialog.touchStartX;
            float swipeLeft = dialog.touchStartX - touchEndX;
            if (swipeRight > 100.0f) {
                int current = dialog.position;
                // A right swipe goes back one page and wraps from the first page to the last. With
                // 3 images, 0 becomes 3 - 1 = 2 and 2 becomes 1.
                dialog.position = (current == 0 ? dialog.images.length : current) - 1;
                dialog.imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(dialog.context, android.R.anim.fade_in));
                dialog.imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(dialog.context, android.R.anim.fade_out));
                // The position comes from dialog.images but the image is read from this listener's
                // images. The two arrays need at least the same length, or the index can fall
                // outside this one.
                dialog.imageSwitcher.setImageResource(images[dialog.position]);
            } else if (swipeLeft > 100.0f) {
                int current = dialog.position;
                // A left swipe goes forward and wraps from the last page to 0. With 3 images, 1
                // becomes 2 and 2 becomes 0.
                dialog.position = current == dialog.images.length - 1 ? 0 : current + 1;
                dialog.imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(dialog.context, android.R.anim.fade_in));
                dialog.imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(dialog.context, android.R.anim.fade_out));
                dialog.imageSwitcher.setImageResource(dialog.images[dialog.position]);
            }
            // This runs on every ACTION_UP, even when neither distance exceeded 100px and the page
            // did not change.
            dialog.updateButtonText();
            return handled;
        }
        // Other actions, such as ACTION_MOVE, return false and are not consumed.
        return false;
    }

    public UpiAppGuideTouchListener(UpiAppGuideDialog dialog, int[] images) {
        this.dialog = dialog;
        this.images = images;
    }
}
