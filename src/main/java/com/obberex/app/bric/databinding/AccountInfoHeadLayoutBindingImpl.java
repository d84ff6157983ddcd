/*
 * Ties the account info header layout to its binding. The public constructor has mapBindings fill
 * a ten-slot array from the inflated tree. The private one casts slots into the superclass's
 * fields, tags the root and requests a first pass. With no variables, mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the object's lock.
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

public class AccountInfoHeadLayoutBindingImpl extends AccountInfoHeadLayoutBinding {

    /**
     * Gives each layout id its array slot; slot 0 is the root, so the nine ids take slots 1 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_amount, 1);
        sViewsWithIds.put(R.id.tv_balcance, 2);
        sViewsWithIds.put(R.id.tv_request_withdraw_title, 3);
        sViewsWithIds.put(R.id.tv_request_withdraw_value, 4);
        sViewsWithIds.put(R.id.relative_bonus, 5);
        sViewsWithIds.put(R.id.icon_bonus, 6);
        sViewsWithIds.put(R.id.tv_bonus_hint, 7);
        sViewsWithIds.put(R.id.tv_bonus, 8);
        sViewsWithIds.put(R.id.llt_withdraw_question_about, 9);
    }
    /**
     * -1L sets every bit, so the binding is pending from construction until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;

    public AccountInfoHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private AccountInfoHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 9 comes second
        // and slot 1 comes last.
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.layoutRoot.setTag(null);
        // Lets the framework find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
