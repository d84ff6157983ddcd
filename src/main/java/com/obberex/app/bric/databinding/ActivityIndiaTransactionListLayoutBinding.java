/*
 * Keeps final references to the views of the transaction list layout, each assigned once in the
 * constructor. The constructor also passes the root and a tracked-field count of 1 to
 * ViewDataBinding. The class is abstract, so it is created through a subclass that supplies the
 * views in parameter order.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the India transaction list: the date and type filters, the refreshable list and its
 * empty and error views.
 */
public abstract class ActivityIndiaTransactionListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Binding of the included title bar; this single nested binding accounts for the count of 1
     * passed to super.
     */
    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final TextView tvDateEnd;

    @NonNull
    public final TextView tvDateStart;

    /**
     * This field is typed as a TextView despite its name, so it has no child views; set the empty
     * text on it directly.
     */
    @NonNull
    public final TextView layoutEmpty;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvTransactionType;

    /**
     * Five parameters share the type TextView, so swapping two of them still compiles. For
     * example, swapping tvDateEnd and tvDateStart puts the end date in the start-date view.
     * Callers must keep this exact order.
     */
    public ActivityIndiaTransactionListLayoutBinding(Object bindingComponent, View root, ImageView ivArrow, RelativeLayout loadingView, LinearLayout layoutError, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ViewTitleBarLayoutBinding titleBar, TextView tvDateEnd, TextView tvDateStart, TextView layoutEmpty, TextView tvRetry, TextView tvTransactionType) {
        super(bindingComponent, root, 1);
        this.ivArrow = ivArrow;
        this.loadingView = loadingView;
        this.layoutError = layoutError;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvDateEnd = tvDateEnd;
        this.tvDateStart = tvDateStart;
        this.layoutEmpty = layoutEmpty;
        this.tvRetry = tvRetry;
        this.tvTransactionType = tvTransactionType;
    }
}
