/*
 * Fades and shrinks ViewPager pages by their offset from centre: alpha falls to a floor of 0.5,
 * scale runs from 1 at centre to 0.8 one page away, and side pages shift 2*scale pixels inward.
 */
package com.obberex.app.bric.ui.tab.about;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZOPageTrans implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0.5f, 1 - Math.abs(position)));
        if (position >= -1 && position <= 1) {
            // At position 0.5, scale = 0.8 + 0.5 * 0.2 = 0.9.
            float scale = 0.8f + (1 - Math.abs(position)) * (1 - 0.8f);
            page.setScaleX(scale);
            if (position > 0) {
                page.setTranslationX(-scale * 2);
            } else if (position < 0) {
                page.setTranslationX(scale * 2);
            }
            page.setScaleY(scale);
        } else {
            page.setScaleX(0.8f);
            page.setScaleY(0.8f);
        }
    }
}
