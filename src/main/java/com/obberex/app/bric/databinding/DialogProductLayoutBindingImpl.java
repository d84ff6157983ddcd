/*
 * Connects the product dialog's inflated views to DialogProductLayoutBinding's six fields and
 * tracks only a pending-rebind flag. mapBindings fills a 21-slot array from VIEW_ID_MAP, and six
 * slots are cast for the superclass. The root tag is cleared and the binding is registered on the
 * root before invalidateAll marks it dirty. executeBindings later resets mDirtyFlags to 0 under
 * the instance lock.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.ClearEditText;

public class DialogProductLayoutBindingImpl extends DialogProductLayoutBinding {

    /**
     * Slots 1 to 20 hold these ids and slot 0 holds the root, so mapBindings is asked for 21
     * slots.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        VIEW_ID_MAP.put(R.id.layout_parent, 1);
        VIEW_ID_MAP.put(R.id.tv_top_line, 2);
        VIEW_ID_MAP.put(R.id.layout_content, 3);
        VIEW_ID_MAP.put(R.id.layout_left, 4);
        VIEW_ID_MAP.put(R.id.edit_search, 5);
        VIEW_ID_MAP.put(R.id.layout_list_title, 6);
        VIEW_ID_MAP.put(R.id.recycle_product, 7);
        VIEW_ID_MAP.put(R.id.tv_empty, 8);
        VIEW_ID_MAP.put(R.id.layout_right, 9);
        VIEW_ID_MAP.put(R.id.recycle_categery, 10);
        VIEW_ID_MAP.put(R.id.tv_product_apply, 11);
        VIEW_ID_MAP.put(R.id.tv_product_cancel, 12);
        VIEW_ID_MAP.put(R.id.recycle_mark, 13);
        VIEW_ID_MAP.put(R.id.view_loading_layout, 14);
        VIEW_ID_MAP.put(R.id.view_lottie_star, 15);
        VIEW_ID_MAP.put(R.id.layout_loading_and_error, 16);
        VIEW_ID_MAP.put(R.id.layout_error, 17);
        VIEW_ID_MAP.put(R.id.layout_button, 18);
        VIEW_ID_MAP.put(R.id.tv_retry, 19);
        VIEW_ID_MAP.put(R.id.tv_error_cancel, 20);
    }

    public DialogProductLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEW_ID_MAP));
    }

    /**
     * Only six of the twenty mapped slots reach a field; for example, edit_search at 5 becomes
     * searchEdit and view_lottie_star at 15 becomes lottieStar. The array is not kept, so the
     * other views are not held by this binding.
     */
    private DialogProductLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,       (ClearEditText) bindings[5]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (LottieAnimationView) bindings[15]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Resets the all-ones initial flags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags.
     */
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
     * Arguments are ignored and true is returned, as no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * No local field is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
