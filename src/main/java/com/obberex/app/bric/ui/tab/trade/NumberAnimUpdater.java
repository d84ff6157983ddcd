/*
 * Drives a counting-number animation. Each frame writes the animated value into the fragment's
 * shared runnable and posts it to the refresh handler, which shows it.
 */
package com.obberex.app.bric.ui.tab.trade;

import android.animation.ValueAnimator;

public final class NumberAnimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final TradeBaseFragment fragment;
    public final String endValue;

    public NumberAnimUpdater(TradeBaseFragment fragment, String endValue) {
        this.fragment = fragment;
        this.endValue = endValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A frame is skipped when either the runnable or the handler is null.
        if (fragment.numberAnimRun != null && fragment.refreshHandler != null) {
            fragment.numberAnimRun.displayText = animation.getAnimatedValue().toString();
            fragment.refreshHandler.post(fragment.numberAnimRun);
            // removeCallbacks drops the frame queued just above, so the runnable runs once more
            // and shows endValue as given, not the animator's own formatting.
            if (animation.getAnimatedFraction() >= 1) {
                // Animation finished: show the exact final value
                fragment.refreshHandler.removeCallbacks(fragment.numberAnimRun);
                fragment.numberAnimRun.displayText = endValue;
                fragment.refreshHandler.post(fragment.numberAnimRun);
            }
        }
    }
}
