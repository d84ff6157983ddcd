/*
 * Creates the register screen binding from an inflated root. mapBindings fills 18 slots, putting
 * the root LinearLayout in slot 0, the view_title_bar_main_layout binding in slot 1 and each id
 * listed in sViewsWithIds in its own slot. The private constructor then hands those slots to
 * LayoutRegisterActivityBinding by position. With no variables, executeBindings,
 * hasPendingBindings and invalidateAll only handle mDirtyFlags and pass through to the title bar
 * binding, and the flags are accessed under synchronized (this).
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.AppCompatBaseEditText;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public class LayoutRegisterActivityBindingImpl extends LayoutRegisterActivityBinding {
    /**
     * Single include: the main title bar layout under the root, stored as a binding in slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map covering slots 2 to 17.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until executeBindings() clears it. The constructor's invalidateAll() leaves
     * 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Resets the flags, then binds only the title bar, since this layout sets nothing of its own.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    /**
     * True while own bits remain set; otherwise defers to the title bar.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 as the only pending change, then calls the title bar's invalidateAll() and
            // requestRebind() outside the lock.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    static {
        // 18 matches the count in the public constructor and is one more than the highest slot,
        // 17.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_title_bar_main_layout"}, new int[]{1}, new int[]{R.layout.view_title_bar_main_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_container, 2);
        sparseIntArray.put(R.id.view_error_msg, 3);
        sparseIntArray.put(R.id.layout_input, 4);
        sparseIntArray.put(R.id.view_email_input, 5);
        sparseIntArray.put(R.id.layout_pwd, 6);
        sparseIntArray.put(R.id.view_pwd_input, 7);
        sparseIntArray.put(R.id.tv_pwd, 8);
        sparseIntArray.put(R.id.iv_register_password_ice, 9);
        sparseIntArray.put(R.id.view_agreement, 10);
        sparseIntArray.put(R.id.view_check_img, 11);
        sparseIntArray.put(R.id.tv_agree_content, 12);
        sparseIntArray.put(R.id.view_submit_layout, 13);
        sparseIntArray.put(R.id.view_submit, 14);
        sparseIntArray.put(R.id.view_fbsubmit, 15);
        sparseIntArray.put(R.id.recycle_email, 16);
        sparseIntArray.put(R.id.tv_to_log_in, 17);
    }

    /**
     * Walks the inflated root through mapBindings to get the slot array.
     */
    public LayoutRegisterActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private LayoutRegisterActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Field names differ from the ids, so the slot number is the only link between them:
        // view_error_msg is put at 3, so bindings[3] becomes tvErrorMsg. view_submit at 14 must be
        // a Button to pass its cast.
        super(dataBindingComponent, view, (ImageView) bindings[9], (RelativeLayout) bindings[2],
                (ViewTitleBarMainLayoutBinding) bindings[1], (RecyclerBaseView) bindings[16],
                (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[17], (ImageView) bindings[11],
                (ClearEditText) bindings[5], (TextView) bindings[3], (TextView) bindings[15],
                (AppCompatBaseEditText) bindings[7], (Button) bindings[14]);
        // Views without a field in the binding; only their types are checked.
        RelativeLayout layoutInput = (RelativeLayout) bindings[4];
        RelativeLayout layoutPwd = (RelativeLayout) bindings[6];
        LinearLayout viewAgreement = (LinearLayout) bindings[10];
        RelativeLayout viewSubmitLayout = (RelativeLayout) bindings[13];
        ViewTitleBarMainLayoutBinding titleBarBinding = this.titleBar;
        if (titleBarBinding != null) {
            // Makes this binding the container of the title bar binding.
            setContainedBinding(titleBarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under the dataBinding tag key for
        // DataBindingUtil.getBinding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets mDirtyFlags to 2, so the new binding reports pending work until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Accepts any id and value without storing them, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
