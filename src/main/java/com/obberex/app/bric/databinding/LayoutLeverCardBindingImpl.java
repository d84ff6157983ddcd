/*
 * Binds the lever card layout. mapBindings fills 15 slots: slot 0 is the RelativeLayout root and
 * slots 1 to 14 are the views listed in viewIds. The private constructor passes thirteen of them
 * to the base class by position. With no includes, variables or observed fields, the only state is
 * mDirtyFlags, which invalidateAll() sets and executeBindings() clears under the same lock.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obberex.app.bric.R;

public class LayoutLeverCardBindingImpl extends LayoutLeverCardBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_tag, 1);
        viewIds.put(R.id.layout_lever, 2);
        viewIds.put(R.id.tv_lever, 3);
        viewIds.put(R.id.tv_lever_amount, 4);
        viewIds.put(R.id.img_lever, 5);
        viewIds.put(R.id.layout_content, 6);
        viewIds.put(R.id.tv_amount, 7);
        viewIds.put(R.id.tv_position_number, 8);
        viewIds.put(R.id.tv_amount_withdrawal, 9);
        viewIds.put(R.id.layout_do_time, 10);
        viewIds.put(R.id.tv_des_by_lever, 11);
        viewIds.put(R.id.tv_des_bellow, 12);
        viewIds.put(R.id.tv_deposit, 13);
        viewIds.put(R.id.view_bottom, 14);
    }

    /**
     * Starts with every bit set, until invalidateAll() in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LayoutLeverCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for included layouts because this card has none. The count of 15 covers
        // slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }
    private LayoutLeverCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order. For example, the
        // root at slot 0 is fourth and tv_tag at slot 1 is last.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        LinearLayout layoutLever = (LinearLayout) bindings[2];
        // Clears the plain tag used to locate slot 0; the keyed dataBinding tag set on root just
        // after is separate and unaffected.
        this.layoutLeverCardRoot.setTag(null);
        View viewBottom = (View) bindings[14];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // There are no includes to forward to, so only this binding is scheduled.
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

        /**
         * There is nothing to evaluate here; clearing the flag is what makes hasPendingBindings()
         * return false afterwards.
         */
        @Override
        public final void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0L;
            }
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
