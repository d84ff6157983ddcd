/*
 * Binds a deposit view tree to typed view references and keeps a one-value dirty state for it. The
 * public constructor scans the root with mapBindings into a 35-slot array, using the id-to-slot
 * table. The private constructor casts chosen slots into the parent's fields, registers this
 * binding on the root and calls invalidateAll. There are no variables or observed fields, so a
 * rebind only clears mDirtyFlags, and hasPendingBindings stays true from construction until
 * executeBindings has run.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import com.obberex.app.bric.R;

public class ViewDepositLayoutOcrBindingImpl extends ViewDepositLayoutOcrBinding {

    /**
     * Null tells mapBindings that there are no included layouts to bind into slots.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its index in the bindings array, and mapBindings stores the
     * view with that id at that index. Indexes run from 1 to 34 because index 0 holds the root
     * view.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_qf_icon, 1);
        sViewsWithIds.put(R.id.tv_qf_name, 2);
        sViewsWithIds.put(R.id.linear_hours, 3);
        sViewsWithIds.put(R.id.tv_hour_left, 4);
        sViewsWithIds.put(R.id.tv_hour_right, 5);
        sViewsWithIds.put(R.id.tv_hour_division, 6);
        sViewsWithIds.put(R.id.linear_minutes, 7);
        sViewsWithIds.put(R.id.tv_min_left, 8);
        sViewsWithIds.put(R.id.tv_min_right, 9);
        sViewsWithIds.put(R.id.tv_min_division, 10);
        sViewsWithIds.put(R.id.linear_seconds, 11);
        sViewsWithIds.put(R.id.tv_second_left, 12);
        sViewsWithIds.put(R.id.tv_second_right, 13);
        sViewsWithIds.put(R.id.tv_deposit_amount, 14);
        sViewsWithIds.put(R.id.rlt_load_img, 15);
        sViewsWithIds.put(R.id.img_orc, 16);
        sViewsWithIds.put(R.id.rlt_create_qr_code, 17);
        sViewsWithIds.put(R.id.img_qrcode, 18);
        sViewsWithIds.put(R.id.img_base64, 19);
        sViewsWithIds.put(R.id.view_loading_qrcode, 20);
        sViewsWithIds.put(R.id.layout_qrcode_error, 21);
        sViewsWithIds.put(R.id.tv_create_qrcode_error_content, 22);
        sViewsWithIds.put(R.id.tv_qrcode_retry_now, 23);
        sViewsWithIds.put(R.id.view_loading, 24);
        sViewsWithIds.put(R.id.layout_error, 25);
        sViewsWithIds.put(R.id.tv_error_content, 26);
        sViewsWithIds.put(R.id.tv_retry_now, 27);
        sViewsWithIds.put(R.id.tv_pay_with, 28);
        sViewsWithIds.put(R.id.tv_scan_with, 29);
        sViewsWithIds.put(R.id.tv_totle_payment_title, 30);
        sViewsWithIds.put(R.id.tv_amount, 31);
        sViewsWithIds.put(R.id.tv_order_no_title, 32);
        sViewsWithIds.put(R.id.tv_order_no, 33);
        sViewsWithIds.put(R.id.llt_save_img_bottom, 34);
    }

    public ViewDepositLayoutOcrBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 35 is the array size, one more than the highest slot (34), so that index 0 can hold the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Casts slots in the order the parent constructor takes its arguments, not in slot order, so
     * slot 19 (img_base64) goes first as an ImageView. If the view at a mapped id has a type other
     * than its cast, construction throws ClassCastException.
     */
    private ViewDepositLayoutOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (com.obberex.app.bric.ui.view.WidgetProgressView) bindings[24]
            , (com.obberex.app.bric.ui.view.WidgetProgressView) bindings[20]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, so that
        // DataBindingUtil.getBinding(root) can return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Java runs field initializers once super returns, so mDirtyFlags is all ones at this
        // point. invalidateAll then sets it to 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expression writes into any view, so executing bindings only marks the state
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable field exists, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can trigger a rebind.
        return false;
    }
}
