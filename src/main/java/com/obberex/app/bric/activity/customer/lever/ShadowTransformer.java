/*
 * Page transformer for a ViewPager that scales and nudges pages. With scaleFactor at 0, the
 * computed scale is always 1.0, so the only visible effect is a 2-pixel horizontal shift.
 */
package com.obberex.app.bric.activity.customer.lever;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ShadowTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(@NonNull View page, float position) {
        float scaleFactor = 0.0F;
        if (position <= 1.0f) {
            // For example, at position 0.5 the scale is (1 - 0.5) * 0 + 1 = 1.0, and the page then
            // moves by -2.
            float scale = (1.0f - Math.abs(position)) * scaleFactor + 1.0f;
            page.setScaleX(scale);
            if (position > 0.0f) {
                page.setTranslationX(-scale * 2.0f);
            } else if (position < 0.0f) {
                page.setTranslationX(scale * 2.0f);
            }
            page.setScaleY(scale);
        } else {
            page.setScaleX(1.0f);
            page.setScaleY(1.0f);
        }
    }
}
