/*
 * Holds fifteen final references to the views of a withdrawal form: an input with a clear control,
 * three EditFlowHintView fields, a bank list, and the layouts and labels around them. Each
 * reference is assigned once in the constructor and is never reassigned. The base is told that no
 * observable fields exist, so a subclass binds nothing reactively.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class SpeiWithdrawInfoLayoutFirstBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditInputText editClabe;

    @NonNull
    public final LinearLayout layoutClabeFormat;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final RecyclerBaseView recyclerBank;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final LinearLayout layoutSelectBank;

    @NonNull
    public final EditFlowHintView editEmail;

    @NonNull
    public final EditFlowHintView editFullName;

    @NonNull
    public final EditFlowHintView editMobile;

    @NonNull
    public final RelativeLayout layoutClabe;

    @NonNull
    public final TextView bankNameHintText;

    @NonNull
    public final TextView tvClabeFormat;

    @NonNull
    public final TextView tvClabeMask;

    @NonNull
    public final TextView tvClabeTitle;
    @NonNull
    public final RelativeLayout layoutBankName;

    /**
     * Parameter order differs from the field declaration order, so subclasses must pass views
     * positionally in this order; the three EditFlowHintView arguments, the three RelativeLayout
     * arguments and the five TextView arguments can each be swapped without a type error.
     */
    public SpeiWithdrawInfoLayoutFirstBinding(Object _bindingComponent, View _root, ClearEditInputText editClabe, EditFlowHintView editEmail, EditFlowHintView editFullName, EditFlowHintView editMobile, RelativeLayout layoutClabe, LinearLayout layoutClabeFormat, LinearLayout layoutSelectBank, RecyclerBaseView recyclerBank, RelativeLayout layoutRoot, TextView tvBankName, TextView bankNameHintText, TextView tvClabeFormat, TextView tvClabeMask, TextView tvClabeTitle, RelativeLayout layoutBankName) {
        // The 0 is the number of observable fields registered with the base.
        super(_bindingComponent, _root, 0);
        this.editClabe = editClabe;
        this.editEmail = editEmail;
        this.editFullName = editFullName;
        this.editMobile = editMobile;
        this.layoutClabe = layoutClabe;
        this.layoutClabeFormat = layoutClabeFormat;
        this.layoutSelectBank = layoutSelectBank;
        this.recyclerBank = recyclerBank;
        this.layoutRoot = layoutRoot;
        this.tvBankName = tvBankName;
        this.bankNameHintText = bankNameHintText;
        this.tvClabeFormat = tvClabeFormat;
        this.tvClabeMask = tvClabeMask;
        this.tvClabeTitle = tvClabeTitle;
        this.layoutBankName = layoutBankName;
    }
}
