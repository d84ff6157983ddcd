/*
 * Holds three final view fields for a list layout: a SmartRefreshLayout, a TextView and a
 * RecyclerBaseView. Each is assigned once from constructor arguments supplied by a subclass after
 * it maps the layout.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.RecyclerBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutFragmentTransListBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerBaseView recycleList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public LayoutFragmentTransListBinding(Object _bindingComponent, View _root, SmartRefreshLayout refreshLayout, TextView emptyText, RecyclerBaseView recycleList) {
        // The 0 means no observable local fields are tracked, so none register change listeners.
        super(_bindingComponent, _root, 0);
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.recycleList = recycleList;
    }
}
