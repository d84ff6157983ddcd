/*
 * Exposes the views of the UPI entry screen: the UPI id EditText, a RecyclerBaseView of id
 * suffixes, the amount and error texts, the submit control and a nested title-bar binding. The
 * constructor stores each reference, and the base ViewDataBinding receives the root and one
 * observed local field.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.ui.view.RecyclerBaseView;

/**
 * Binding for the UPI completion screen: the UPI id input, its suffix list, the amount and the
 * web stub.
 */
public abstract class ActivityCompleteUpiBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtUpiId;

    @NonNull
    public final RelativeLayout layoutContainer;

    /**
     * This is a nested binding, so the title bar's own views are reached through it.
     */
    @NonNull
    public final ViewTitleBar2LayoutBinding viewTitleBar;

    @NonNull
    public final RelativeLayout layoutInputUpi;

    @NonNull
    public final RecyclerBaseView rlvUipSuffix;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvErrorMsg;

    /**
     * The submit control is a LinearLayout container, and its text sits in tvSubmitContent.
     */
    @NonNull
    public final LinearLayout tvSubmit;

    @NonNull
    public final TextView tvSubmitContent;

    @NonNull
    public final TextView tvUpiHint;

    /**
     * A ViewStubProxy holds the stub until it is inflated, so its binding and view exist only
     * after inflation.
     */
    @NonNull
    public final ViewStubProxy webStub;

    public ActivityCompleteUpiBinding(Object bindingComponent, View root, EditText edtUpiId, RelativeLayout layoutContainer, ViewTitleBar2LayoutBinding viewTitleBar, RelativeLayout layoutInputUpi, RecyclerBaseView rlvUipSuffix, TextView tvAmount, TextView tvErrorMsg, LinearLayout tvSubmit, TextView tvSubmitContent, TextView tvUpiHint, ViewStubProxy webStub) {
        // The 1 is ViewDataBinding's local field count.
        super(bindingComponent, root, 1);
        this.edtUpiId = edtUpiId;
        this.layoutContainer = layoutContainer;
        this.viewTitleBar = viewTitleBar;
        this.layoutInputUpi = layoutInputUpi;
        this.rlvUipSuffix = rlvUipSuffix;
        this.tvAmount = tvAmount;
        this.tvErrorMsg = tvErrorMsg;
        this.tvSubmit = tvSubmit;
        this.tvSubmitContent = tvSubmitContent;
        this.tvUpiHint = tvUpiHint;
        this.webStub = webStub;
    }
}
