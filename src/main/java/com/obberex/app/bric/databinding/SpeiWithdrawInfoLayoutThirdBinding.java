/*
 * Holds the views of a saved-account summary layout as public final fields, so callers read or
 * fill them without looking views up by id. A concrete subclass inflates the layout and passes
 * each view to the constructor once, and the fields never change after that.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the saved SPEI (CLABE) account summary.
 */
public abstract class SpeiWithdrawInfoLayoutThirdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBankName;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvClabe;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBankNameHint;

    @NonNull
    public final TextView tvChangeSpeiInfo;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final LinearLayout layoutBank;

    public SpeiWithdrawInfoLayoutThirdBinding(Object bindingComponent, View root, LinearLayout layoutBankName, LinearLayout layoutRoot, TextView tvClabe, TextView tvBankName, TextView tvBankNameHint, TextView tvChangeSpeiInfo, TextView tvEmail, TextView tvFullName, TextView tvMobile, LinearLayout layoutBank) {
        // The zero passed to ViewDataBinding means the binding observes no data variables, so
        // nothing here refreshes these views by itself and callers set their text directly.
        super(bindingComponent, root, 0);
        this.layoutBankName = layoutBankName;
        this.layoutRoot = layoutRoot;
        this.tvClabe = tvClabe;
        this.tvBankName = tvBankName;
        this.tvBankNameHint = tvBankNameHint;
        this.tvChangeSpeiInfo = tvChangeSpeiInfo;
        this.tvEmail = tvEmail;
        this.tvFullName = tvFullName;
        this.tvMobile = tvMobile;
        this.layoutBank = layoutBank;
    }
}
