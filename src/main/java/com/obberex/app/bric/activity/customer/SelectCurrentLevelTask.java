/*
 * Runnable posted to the pager after level data loads. It reveals the indicator, moves the pager
 * and indicator to the user's card, and ends the loading state.
 */
package com.obberex.app.bric.activity.customer;

import android.view.View;

class SelectCurrentLevelTask implements Runnable {
    public final LeverNActivity activity;
    public final int userLevel;

    public SelectCurrentLevelTask(LeverNActivity leverNActivity, int level) {
        this.activity = leverNActivity;
        this.userLevel = level;
    }

    @Override
    public final void run() {
        // Does nothing if the activity was destroyed before the posted task ran.
        if (this.activity.isActivityDestroyed()) {
            return;
        }
        this.activity.binding.layoutIndicator.setVisibility(View.VISIBLE);
        // Level n maps to page n-1, e.g. level 3 selects page 2. Level 0 or below falls back to
        // the first card.
        if (this.userLevel > 0) {
            LeverNActivity.highlightIndicator(this.activity, this.userLevel - 1);
            this.activity.binding.viewPager.setCurrentItem(this.userLevel - 1);
        } else {
            LeverNActivity.highlightIndicator(this.activity, 0);
            this.activity.binding.viewPager.setCurrentItem(0);
        }
        this.activity.hideLoading();
    }
}
