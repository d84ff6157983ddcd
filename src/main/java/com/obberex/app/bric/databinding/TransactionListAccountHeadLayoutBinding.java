package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The third super argument is the local field count. It is 0, so the binding tracks no
 * observables.
 */
public abstract class TransactionListAccountHeadLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.TextView bonusText;
    @NonNull
    public final android.widget.TextView totalAmountText;

    /**
     * The four views are assigned once here and cannot change afterwards, since the fields are
     * final.
     */
    public TransactionListAccountHeadLayoutBinding(Object bindingComponent, View root, android.widget.LinearLayout rootLayout, android.widget.TextView balanceText, android.widget.TextView bonusText, android.widget.TextView totalAmountText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.balanceText = balanceText;
        this.bonusText = bonusText;
        this.totalAmountText = totalAmountText;
    }
}
