/*
 * Holds the typed references for the transaction-list screen: a title bar and an account-head
 * section, a balance readout, a tab strip with a non-scrolling pager, and an error panel with
 * retry. The constructor only stores what LayoutTransactionListBindingImpl passes it, matched by
 * parameter order.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTransactionListBinding extends ViewDataBinding {
    /**
     * Nested binding of the included account-head layout, not a view; accountHeadContainer is the
     * LinearLayout that holds it.
     */
    @NonNull
    public final com.obberex.app.bric.databinding.TransactionListAccountHeadLayoutBinding accountHeadLayout;
    @NonNull
    public final android.widget.LinearLayout accountHeadContainer;
    @NonNull
    public final android.widget.RelativeLayout layoutContainer;
    @NonNull
    public final android.widget.LinearLayout layoutError;
    @NonNull
    public final com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding titleBarLayout;
    /**
     * Filled from tran_page; tabLayout below comes from view_table_layout.
     */
    @NonNull
    public final com.obberex.app.bric.ui.view.page.ViewPagerNoScroll transactionPager;
    @NonNull
    public final android.widget.TextView balance;
    @NonNull
    public final android.widget.TextView balanceTitle;
    @NonNull
    public final android.widget.TextView retry;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    public LayoutTransactionListBinding(Object _bindingComponent, View _root, com.obberex.app.bric.databinding.TransactionListAccountHeadLayoutBinding accountHeadLayout, android.widget.LinearLayout accountHeadContainer, android.widget.RelativeLayout layoutContainer, android.widget.LinearLayout layoutError, com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding titleBarLayout, com.obberex.app.bric.ui.view.page.ViewPagerNoScroll transactionPager, android.widget.TextView balance, android.widget.TextView balanceTitle, android.widget.TextView retry, com.google.android.material.tabs.TabLayout tabLayout) {
        // Two local-field slots are reserved in the base class; the Impl's onFieldChange returns
        // false for them.
        super(_bindingComponent, _root, 2);
        this.accountHeadLayout = accountHeadLayout;
        this.accountHeadContainer = accountHeadContainer;
        this.layoutContainer = layoutContainer;
        this.layoutError = layoutError;
        this.titleBarLayout = titleBarLayout;
        this.transactionPager = transactionPager;
        this.balance = balance;
        this.balanceTitle = balanceTitle;
        this.retry = retry;
        this.tabLayout = tabLayout;
    }

}
