/*
 * Binds a layout rooted at a LinearLayout to typed view fields: two ImageViews, two LinearLayouts
 * and many TextViews. The public constructor has mapBindings fill a 30-slot array, placing the
 * root at 0 and each view listed in sViewsWithIds at its number from 1 to 29. The private
 * constructor then casts the chosen slots into the superclass fields in its parameter order,
 * clears the root's plain tag, tags the root with this binding and calls invalidateAll(). There
 * are no variables and no observed fields, so the only state is mDirtyFlags: it is set to 1 here
 * and reset to 0 by executeBindings().
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class ViewDepositLayoutMartBindingImpl extends ViewDepositLayoutMartBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The highest id is 29, hence the 30 slots requested from mapBindings. A smaller count
        // leaves later slots out of range.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_qf_icon, 1);
        sViewsWithIds.put(R.id.tv_qf_name, 2);
        sViewsWithIds.put(R.id.tv_copy_result, 3);
        sViewsWithIds.put(R.id.linear_hours, 4);
        sViewsWithIds.put(R.id.tv_hour_left, 5);
        sViewsWithIds.put(R.id.tv_hour_right, 6);
        sViewsWithIds.put(R.id.tv_hour_division, 7);
        sViewsWithIds.put(R.id.linear_minutes, 8);
        sViewsWithIds.put(R.id.tv_min_left, 9);
        sViewsWithIds.put(R.id.tv_min_right, 10);
        sViewsWithIds.put(R.id.tv_min_division, 11);
        sViewsWithIds.put(R.id.linear_seconds, 12);
        sViewsWithIds.put(R.id.tv_second_left, 13);
        sViewsWithIds.put(R.id.tv_second_right, 14);
        sViewsWithIds.put(R.id.tv_amount, 15);
        sViewsWithIds.put(R.id.tv_account_number, 16);
        sViewsWithIds.put(R.id.tv_payment_code, 17);
        sViewsWithIds.put(R.id.layout_merchant_name, 18);
        sViewsWithIds.put(R.id.tv_merchant_name, 19);
        sViewsWithIds.put(R.id.tv_payment_name, 20);
        sViewsWithIds.put(R.id.img_qr, 21);
        sViewsWithIds.put(R.id.view_loading, 22);
        sViewsWithIds.put(R.id.layout_error, 23);
        sViewsWithIds.put(R.id.tv_retry_now, 24);
        sViewsWithIds.put(R.id.tv_totle_payment_title, 25);
        sViewsWithIds.put(R.id.tv_order_no_title, 26);
        sViewsWithIds.put(R.id.tv_order_no, 27);
        sViewsWithIds.put(R.id.tv_merchant_name_title, 28);
        // tv_payment_code_title takes the last slot, 29, and becomes the final superclass
        // argument.
        sViewsWithIds.put(R.id.tv_payment_code_title, 29);
    }

    public ViewDepositLayoutMartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for included layouts, so only the root at slot 0 and the ids in
        // sViewsWithIds are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private ViewDepositLayoutMartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, img_qr at 21 is the second
        // argument and the second ImageView, while layout_error at 23 and layout_merchant_name at
        // 18 are the two LinearLayout arguments. A view of another class in any of these slots
        // would make its cast throw ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        // Stores this binding under the dataBinding key so DataBindingUtil.getBinding(root)
        // returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() runs last, after super has set every field and the root has been tagged.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 1 before requestRebind() is called.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings(), rather than
        // binding immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronized with invalidateAll() and executeBindings(), so this never sees a partly
            // written long.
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
            // Clearing to 0 makes hasPendingBindings() return false until invalidateAll() marks the
            // binding again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and any value, and keeps neither.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a reported field change never leads to a rebind.
        return false;
    }
}
