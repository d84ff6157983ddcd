/*
 * Holds typed references to the notifications screen's views, two of which are nested bindings for
 * included layouts. A subclass resolves the views and hands them to the single constructor. The
 * constructor stores each one in a final field, so the refresh layout, list and empty text are
 * read straight from those fields afterwards.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.RecyclerBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final LayoutErrorBinding layoutError;
    @NonNull
    public final ViewTitleBar2LayoutBinding titleBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerBaseView recyclerView;
    @NonNull
    public final TextView emptyText;

    public ActivityNotificationsBinding(Object _bindingComponent, View _root, RelativeLayout layoutRoot, LayoutErrorBinding layoutError, ViewTitleBar2LayoutBinding titleBar, SmartRefreshLayout refreshLayout, RecyclerBaseView recyclerView, TextView emptyText) {
        // The 2 is handed to ViewDataBinding as its local field count.
        super(_bindingComponent, _root, 2);
        this.layoutRoot = layoutRoot;
        this.layoutError = layoutError;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
