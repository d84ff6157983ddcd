/*
 * Gives the account level screen typed access to its pager, page indicator, progress texts, and
 * the loading and error states. Two parts, the error view and the title bar, come in as nested
 * bindings, so their inner views are read through those objects. All references are set once in
 * the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ViewPagerForScrollView;

/**
 * Binding for the account level screen: the level pager, its page dots and the progress bar.
 */
public abstract class LayoutLeverNActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView nextLevelView;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final LayoutErrorBinding errorView;

    @NonNull
    public final LinearLayout layoutIndicator;

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final TextView tvLevel;

    /**
     * A TextView rather than a progress bar, so progress has to be shown through its text or its
     * size, not through a setProgress call.
     */
    @NonNull
    public final TextView viewProgress;

    @NonNull
    public final TextView tvProgressLabel;

    @NonNull
    public final TextView tvLevelTips;

    /**
     * Like viewProgress, this is a TextView and not a layout, so it holds no child views.
     */
    @NonNull
    public final TextView layoutProgress;

    @NonNull
    public final ViewPagerForScrollView viewPager;

    public LayoutLeverNActivityBinding(Object bindingComponent, View root, ImageView ivLevel, ImageView nextLevelView, RelativeLayout loadingView, LayoutErrorBinding errorView, LinearLayout layoutIndicator, ViewTitleBarLayoutBinding titleBar, TextView tvLevel, TextView viewProgress, TextView tvProgressLabel, TextView tvLevelTips, TextView layoutProgress, ViewPagerForScrollView viewPager) {
        // Two observable fields, one for each nested binding: errorView and titleBar.
        super(bindingComponent, root, 2);
        this.ivLevel = ivLevel;
        this.nextLevelView = nextLevelView;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.layoutIndicator = layoutIndicator;
        this.titleBar = titleBar;
        this.tvLevel = tvLevel;
        this.viewProgress = viewProgress;
        this.tvProgressLabel = tvProgressLabel;
        this.tvLevelTips = tvLevelTips;
        this.layoutProgress = layoutProgress;
        this.viewPager = viewPager;
    }
}
