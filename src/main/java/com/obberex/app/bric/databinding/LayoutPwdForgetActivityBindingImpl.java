/*
 * Builds the forgotten-password screen binding. mapBindings fills 11 slots from the inflated root,
 * using sIncludes for the title bar in slot 1 and sViewsWithIds for slots 2 to 10, and the private
 * constructor passes those slots to LayoutPwdForgetActivityBinding by position. No variables are
 * declared, so the binding work is limited to clearing mDirtyFlags and forwarding execution,
 * pending checks and invalidation to the title bar binding. The flags are touched only under
 * synchronized (this).
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.InputEmailView;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public class LayoutPwdForgetActivityBindingImpl extends LayoutPwdForgetActivityBinding {
    /**
     * Single include under the root: the binding of view_title_bar_layout lands in slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for the views with ids; each value is the index the constructor reads back
     * from the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until executeBindings() clears them. The constructor's invalidateAll()
     * leaves the value at 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Clears the flags, then runs the title bar's pending bindings; nothing of this binding's own
     * is set.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    /**
     * Pending if any own bit is set; otherwise whatever the title bar reports.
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
            // Bit 1 becomes the only pending change before the title bar and requestRebind() are
            // called.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    static {
        // 11 covers slots 0 to 10 and matches the count the public constructor gives mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_title_bar_layout"}, new int[]{1}, new int[]{R.layout.view_title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scroll_login, 2);
        sparseIntArray.put(R.id.layout_parent, 3);
        sparseIntArray.put(R.id.tv_des, 4);
        sparseIntArray.put(R.id.input_email_view, 5);
        sparseIntArray.put(R.id.linear_bottom, 6);
        sparseIntArray.put(R.id.tv_change_email, 7);
        sparseIntArray.put(R.id.tv_send_otp, 8);
        sparseIntArray.put(R.id.recycle_email, 9);
        sparseIntArray.put(R.id.layout_container, 10);
    }

    /**
     * mapBindings returns the slot array that the private constructor reads.
     */
    public LayoutPwdForgetActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private LayoutPwdForgetActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Order follows the superclass: inputEmailView, layoutParent, titleBar, recycleEmail,
        // tvChangeEmail, tvSendOtp. For example, tv_send_otp maps to slot 8, so tvSendOtp gets
        // bindings[8]. The root at slot 0 must be a RelativeLayout.
        super(dataBindingComponent, view, (InputEmailView) bindings[5], (RelativeLayout) bindings[10],
                (ViewTitleBarLayoutBinding) bindings[1], (RecyclerBaseView) bindings[9], (TextView) bindings[7],
                (TextView) bindings[8]);
        // Views without a field in the binding; only their types are checked.
        RelativeLayout layoutParent = (RelativeLayout) bindings[3];
        LinearLayout linearBottom = (LinearLayout) bindings[6];
        NestedScrollBaseView scrollLogin = (NestedScrollBaseView) bindings[2];
        TextView tvDes = (TextView) bindings[4];
        ViewTitleBarLayoutBinding titleBarBinding = this.titleBar;
        if (titleBarBinding != null) {
            // Links the included title bar binding to this parent binding as its container.
            setContainedBinding(titleBarBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, so DataBindingUtil.getBinding
        // can find it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 2, so the binding counts as pending until executeBindings runs.
        invalidateAll();
    }

    /**
     * Any variable id is accepted and ignored, and the result is always true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because no fields are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
