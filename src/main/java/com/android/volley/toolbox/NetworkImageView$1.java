/*
 * Image listener that updates a NetworkImageView. a shows the container's bitmap when there is one
 * and otherwise falls back to the view's default image. b shows the view's error image when a
 * request fails.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.android.volley.VolleyError;

class NetworkImageView$1 implements ImageLoader.ImageListener {
    public NetworkImageView e;

    /**
     * The boolean argument is not read, so immediate and later deliveries are treated the same.
     */
    public final void a(ImageLoader.ImageContainer imageContainer, boolean z) {
        Bitmap bitmap = imageContainer.a;
        if (bitmap != null) {
            this.e.setImageBitmap(bitmap);
            return;
        }
        // no bitmap yet: fall back to the default image
        NetworkImageView imageView = this.e;
        // A resource id of 0 counts as unset, so the drawable field and then the bitmap field are
        // tried in that order. If all three are empty, the view keeps whatever it showed before.
        int defaultImageId = imageView.f;
        if (defaultImageId != 0) {
            imageView.setImageResource(defaultImageId);
        } else {
            Drawable defaultDrawable = imageView.g;
            if (defaultDrawable != null) {
                imageView.setImageDrawable(defaultDrawable);
            } else {
                Bitmap defaultBitmap = imageView.h;
                if (defaultBitmap != null) {
                    imageView.setImageBitmap(defaultBitmap);
                }
            }
        }
    }

    @Override
    public final void b(VolleyError volleyError) {
        // show the error image
        NetworkImageView imageView = this.e;
        int errorImageId = imageView.i;
        // The same order applies as for the default image: resource id, then drawable, then
        // bitmap. Nothing changes if none of them is set.
        if (errorImageId != 0) {
            imageView.setImageResource(errorImageId);
        } else {
            Drawable errorDrawable = imageView.j;
            if (errorDrawable != null) {
                imageView.setImageDrawable(errorDrawable);
            } else {
                Bitmap errorBitmap = imageView.k;
                if (errorBitmap != null) {
                    imageView.setImageBitmap(errorBitmap);
                }
            }
        }
    }
}
