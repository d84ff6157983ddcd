/*
 * Declares the views of a FAQ screen as public final fields, so a subclass hands them in once and
 * callers reach them without lookups. The views are a search box and button, four category
 * sections each with a RelativeLayout arrow and a RecyclerBaseView list, a search result area with
 * an empty state and message texts, and an included title bar binding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class LayoutFaqActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView btSearch;

    @NonNull
    public final ClearEditText editSearch;

    @NonNull
    public final RelativeLayout imgDepositArrow;

    @NonNull
    public final RelativeLayout imgOtherArrow;

    @NonNull
    public final RelativeLayout imgTradeArrow;

    @NonNull
    public final RelativeLayout imgWithdrawalArrow;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RelativeLayout layoutSearchList;

    @NonNull
    public final LinearLayout layoutSearchListContainer;

    /**
     * Holds the included title bar's own binding rather than a view; the title bar's views are
     * reached through it.
     */
    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final RecyclerBaseView recycleDeposit;

    @NonNull
    public final RecyclerBaseView recycleTrade;

    @NonNull
    public final RecyclerBaseView recycleOther;

    /**
     * Holds the search results, kept apart from the four category lists.
     */
    @NonNull
    public final RecyclerBaseView recycleSearch;

    @NonNull
    public final RecyclerBaseView recycleWithdrawal;

    @NonNull
    public final TextView tvEmptySendMsg;

    @NonNull
    public final TextView tvSendMsg;

    /**
     * Values are assigned in parameter order, so a subclass must pass each view in exactly this
     * order. Every field is final and is set only here.
     */
    public LayoutFaqActivityBinding(Object _bindingComponent, View _root, TextView btSearch,
        ClearEditText editSearch, RelativeLayout imgDepositArrow, RelativeLayout imgOtherArrow,
        RelativeLayout imgTradeArrow, RelativeLayout imgWithdrawalArrow, LinearLayout layoutEmpty,
        RelativeLayout layoutSearchList, LinearLayout layoutSearchListContainer,
        ViewTitleBarLayoutBinding titleBar, RecyclerBaseView recycleDeposit,
        RecyclerBaseView recycleTrade, RecyclerBaseView recycleOther,
        RecyclerBaseView recycleSearch, RecyclerBaseView recycleWithdrawal,
        TextView tvEmptySendMsg, TextView tvSendMsg) {
        // The 1 reserves one local field slot in the base class. LayoutFaqActivityBindingImpl
        // matches this by setting bit 0x2 in invalidateAll, rather than 0x1.
        super(_bindingComponent, _root, 1);
        this.btSearch = btSearch;
        this.editSearch = editSearch;
        this.imgDepositArrow = imgDepositArrow;
        this.imgOtherArrow = imgOtherArrow;
        this.imgTradeArrow = imgTradeArrow;
        this.imgWithdrawalArrow = imgWithdrawalArrow;
        this.layoutEmpty = layoutEmpty;
        this.layoutSearchList = layoutSearchList;
        this.layoutSearchListContainer = layoutSearchListContainer;
        this.titleBar = titleBar;
        this.recycleDeposit = recycleDeposit;
        this.recycleTrade = recycleTrade;
        this.recycleOther = recycleOther;
        this.recycleSearch = recycleSearch;
        this.recycleWithdrawal = recycleWithdrawal;
        this.tvEmptySendMsg = tvEmptySendMsg;
        this.tvSendMsg = tvSendMsg;
    }
}
