/*
 * Builds the views for the guide's ImageSwitcher. Each call makes a wrap-content ImageView
 * stretched with FIT_XY that already shows the image at the dialog's current position. It also
 * updates the dialog's button label for that position.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import java.util.Objects;

public final class UpiAppGuideViewFactory implements ViewSwitcher.ViewFactory{

    public final UpiAppGuideDialog dialog;
    public final int[] images;

    @Override
    public View makeView() {
        UpiAppGuideDialog upiAppGuideDialog = this.dialog;
        int[] images = this.images;
        int defaultValue = UpiAppGuideDialog.DEFAULT_VALUE;
        Objects.requireNonNull(upiAppGuideDialog);
        ImageView imageView = new ImageView(upiAppGuideDialog.context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // This reads the factory's images at dialog.position, so position must be a valid index in
        // that array when the switcher asks for a view, for example 0 on a fresh dialog.
        imageView.setImageResource(images[upiAppGuideDialog.position]);
        upiAppGuideDialog.updateButtonText();
        return imageView;
    }

    public UpiAppGuideViewFactory(UpiAppGuideDialog dialog, int[] images) {
        this.dialog = dialog;
        this.images = images;
    }
}
