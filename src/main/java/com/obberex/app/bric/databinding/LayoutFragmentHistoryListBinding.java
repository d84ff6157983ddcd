/*
 * Holds the views of a history list as public final fields set once by the constructor. These are
 * a container, a SmartRefreshLayout around a RecyclerBaseView, an empty-state text and the
 * included load-error layout's binding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.RecyclerBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutFragmentHistoryListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutContainer;

    /**
     * Holds the included load-error layout's own binding, not a view; its views are reached
     * through it.
     */
    @NonNull
    public final ViewLoadErrorLayoutBinding viewLoadError;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerBaseView recycleHistory;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Values are stored in parameter order, and viewLoadError comes second, right after
     * layoutContainer.
     */
    public LayoutFragmentHistoryListBinding(Object _bindingComponent, View _root,
        RelativeLayout layoutContainer, ViewLoadErrorLayoutBinding viewLoadError,
        SmartRefreshLayout refreshLayout, RecyclerBaseView recycleHistory, TextView tvEmpty) {
        // The 1 reserves one local field slot, so a matching subclass would use bit 0x2 for
        // invalidateAll, as the bindings with an included title bar do.
        super(_bindingComponent, _root, 1);
        this.layoutContainer = layoutContainer;
        this.viewLoadError = viewLoadError;
        this.refreshLayout = refreshLayout;
        this.recycleHistory = recycleHistory;
        this.tvEmpty = tvEmpty;
    }
}
