/*
 * Creates the reset-password screen binding. mapBindings fills 10 slots: the root LinearLayout in
 * slot 0, the view_title_bar_layout binding in slot 1 as includeTitleBar, and the ids from
 * sViewsWithIds in slots 2 to 9. The private constructor then passes them by position to
 * LayoutResetPwdBinding. No variables exist, so the binding methods only reset or test mDirtyFlags
 * under synchronized (this) and forward to includeTitleBar.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutResetPwdBindingImpl extends LayoutResetPwdBinding {
    /**
     * Declares the single include under the root, whose binding takes slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to one of slots 2 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts all ones, so hasPendingBindings() reports a change until executeBindings() runs. The
     * constructor's invalidateAll() sets it to 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Clears the own flags, then executes the title bar's pending bindings.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    /**
     * Pending when any own bit is set; otherwise the title bar's answer.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeTitleBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves bit 1 as the only pending change before the title bar and requestRebind() are
            // called.
            this.mDirtyFlags = 2L;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    static {
        // 10 slots: the root, the title bar and eight views with ids; this must match the count
        // given to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_title_bar_layout"}, new int[]{1}, new int[]{R.layout.view_title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_container, 2);
        sparseIntArray.put(R.id.tv_des, 3);
        sparseIntArray.put(R.id.view_pwd_input, 4);
        sparseIntArray.put(R.id.img_eyes, 5);
        sparseIntArray.put(R.id.tv_error_des, 6);
        sparseIntArray.put(R.id.tv_confirm, 7);
        sparseIntArray.put(R.id.linear_success, 8);
        sparseIntArray.put(R.id.tv_back_login, 9);
    }

    /**
     * mapBindings produces the slot array used by the private constructor.
     */
    public LayoutResetPwdBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private LayoutResetPwdBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indexes follow sViewsWithIds: img_eyes is slot 5 and is cast to ImageView, and
        // view_pwd_input at slot 4 must be an EditText.
        super(dataBindingComponent, view, (ImageView) bindings[5], (RelativeLayout) bindings[2],
                (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6],
                (EditText) bindings[4], (ViewTitleBarLayoutBinding) bindings[1]);
        // View without a field in the binding; only its type is checked.
        TextView tvDes = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        ViewTitleBarLayoutBinding titleBarBinding = this.includeTitleBar;
        if (titleBarBinding != null) {
            // Ties the title bar binding to this parent as its container.
            setContainedBinding(titleBarBinding);
        }
        // Lets DataBindingUtil.getBinding(view) return this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 2 once construction ends.
        invalidateAll();
    }

    /**
     * Ignores every id and value and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, since no fields are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
