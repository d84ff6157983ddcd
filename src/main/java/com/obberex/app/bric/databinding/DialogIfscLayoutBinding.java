/*
 * Declares the typed view references for the IFSC dialog layout, each assigned once in the
 * constructor from views a subclass has already located. The constructor passes a local-field
 * count of 0 to ViewDataBinding, so no observable field is tracked. The fields are final, so the
 * set of views cannot change after construction.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.AppCompatBaseEditText;
import com.obberex.app.bric.ui.view.RecyclerBaseView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogIfscLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bankNameLayout;
    @NonNull
    public final TextInputLayout bankNameInputLayout;
    @NonNull
    public final LinearLayout branchLayout;
    @NonNull
    public final TextInputLayout branchInputLayout;
    @NonNull
    public final LinearLayout cityLayout;
    @NonNull
    public final TextInputLayout cityInputLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout stateLayout;
    @NonNull
    public final TextInputLayout stateInputLayout;
    @NonNull
    public final RecyclerBaseView recycleBank;
    @NonNull
    public final AppCompatBaseEditText bankNameInput;
    @NonNull
    public final AppCompatBaseEditText branchInput;
    @NonNull
    public final AppCompatEditText cityInput;
    @NonNull
    public final AppCompatBaseEditText stateInput;
    /**
     * Parameters arrive in the same order as the fields. A subclass must pass views of exactly
     * these types, in this order, and nothing here checks for null, so callers must supply every
     * view.
     */
    public DialogIfscLayoutBinding(Object _bindingComponent, View _root, LinearLayout bankNameLayout, TextInputLayout bankNameInputLayout, LinearLayout branchLayout, TextInputLayout branchInputLayout, LinearLayout cityLayout, TextInputLayout cityInputLayout, RelativeLayout contentLayout, LinearLayout stateLayout, TextInputLayout stateInputLayout, RecyclerBaseView recycleBank, AppCompatBaseEditText bankNameInput, AppCompatBaseEditText branchInput, AppCompatEditText cityInput, AppCompatBaseEditText stateInput) {
        // The 0 tells ViewDataBinding there are no observable local fields to register listeners
        // for.
        super(_bindingComponent, _root, 0);
        this.bankNameLayout = bankNameLayout;
        this.bankNameInputLayout = bankNameInputLayout;
        this.branchLayout = branchLayout;
        this.branchInputLayout = branchInputLayout;
        this.cityLayout = cityLayout;
        this.cityInputLayout = cityInputLayout;
        this.contentLayout = contentLayout;
        this.stateLayout = stateLayout;
        this.stateInputLayout = stateInputLayout;
        this.recycleBank = recycleBank;
        this.bankNameInput = bankNameInput;
        this.branchInput = branchInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
    }

}
