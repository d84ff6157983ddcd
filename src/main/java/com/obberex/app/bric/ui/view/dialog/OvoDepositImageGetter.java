/*
 * Lets Html load images for OvoDepositDialog. Each img source string is read as a drawable
 * resource id and resolved through the dialog's context, at its intrinsic size.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;

import java.util.Objects;

public final class OvoDepositImageGetter implements Html.ImageGetter {

    public final OvoDepositDialog dialog;

    public OvoDepositImageGetter(OvoDepositDialog dialog) {
        this.dialog = dialog;
    }

    // The image source is a drawable resource id
    @Override
    public Drawable getDrawable(String source) {
        OvoDepositDialog ovoDialog = this.dialog;
        int defaultValue = OvoDepositDialog.DEFAULT_VALUE;
        Objects.requireNonNull(ovoDialog);
        Drawable drawable = null;
        if (!TextUtils.isEmpty(source)) {
            // parseInt throws NumberFormatException when the source is not a decimal integer. An
            // empty or null source makes this method return null.
            int imgId = Integer.parseInt(source);
            drawable = ovoDialog.context.getResources().getDrawable(imgId);
            if (drawable != null) {
                // A drawable's bounds start empty, so Html would give it no size. With this call,
                // a 48x32 image gets bounds (0, 0, 48, 32).
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        return drawable;
    }
}
