/*
 * Binds a layout rooted at a LinearLayout to view fields that are all LinearLayout or TextView
 * instances. mapBindings fills a 12-slot array, with the root at 0 and the views named in
 * sViewsWithIds at 1 to 11. The private constructor passes those slots to the superclass in its
 * parameter order, tags the root with this binding and marks it dirty. With no variables or
 * observed fields, each binding pass only resets mDirtyFlags.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class SpeiWithdrawInfoLayoutThirdBindingImpl extends SpeiWithdrawInfoLayoutThirdBinding {

    /**
     * Ids take slots 1 to 11. The count of 12 given to mapBindings covers these plus the root at
     * 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_full_name, 1);
        sViewsWithIds.put(R.id.llt_mobile, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.llt_email, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
        sViewsWithIds.put(R.id.llt_bank_name, 6);
        sViewsWithIds.put(R.id.tv_bank_name_hint, 7);
        sViewsWithIds.put(R.id.tv_bank_name, 8);
        sViewsWithIds.put(R.id.llt_account_clabe, 9);
        sViewsWithIds.put(R.id.tv_account_clabe, 10);
        sViewsWithIds.put(R.id.tv_change_spei_info, 11);
    }

    public SpeiWithdrawInfoLayoutThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private SpeiWithdrawInfoLayoutThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is the second argument; for example, tv_account_clabe, registered
        // at 10, becomes the third argument as a TextView.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value 1 is enough here because hasPendingBindings() only tests for a nonzero
                // word.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Synchronized so this read cannot interleave with invalidateAll() or executeBindings()
        // writing the same word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings() return false until invalidateAll() runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
