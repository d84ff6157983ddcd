/*
 * Forwards ViewPager page selections to the activity so the indicator dot matching the visible
 * card is marked. Scroll and scroll-state events are ignored.
 */
package com.obberex.app.bric.activity.customer;

import androidx.viewpager.widget.ViewPager;

class LeverPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LeverNActivity activity;

    public LeverPageChangeListener(LeverNActivity leverNActivity) {
        this.activity = leverNActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The position is passed unchanged; highlightIndicator clamps it to the last indicator
        // child.
        LeverNActivity.highlightIndicator(this.activity, position);
    }
}
