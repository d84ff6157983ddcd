/*
 * Builds the welcome screen binding from an inflated root. mapBindings walks the view tree and
 * fills an array using the slot numbers in sViewsWithIds, and the private constructor casts four
 * of those slots into the superclass fields. The binding has no variables or expressions, so the
 * dirty-flag methods only set and clear one bit around an empty rebind.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class LayoutWelActivityBindingImpl extends LayoutWelActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the ids take slots 1 to 7, so the array needs 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_lottie_welcome, 1);
        sViewsWithIds.put(R.id.tv_loading, 2);
        sViewsWithIds.put(R.id.tv_reconnect, 3);
        sViewsWithIds.put(R.id.tv_bottom_des, 4);
        sViewsWithIds.put(R.id.llt_left, 5);
        sViewsWithIds.put(R.id.llt_center, 6);
        sViewsWithIds.put(R.id.llt_right, 7);
    }

    public LayoutWelActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LayoutWelActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own order, not slot order: slot 4 (tv_bottom_des) goes
        // first and slot 1 (the Lottie view) last.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
        android.widget.LinearLayout llCenter = (android.widget.LinearLayout) bindings[6];
        android.widget.LinearLayout lltLeft = (android.widget.LinearLayout) bindings[5];
        android.widget.LinearLayout llRight = (android.widget.LinearLayout) bindings[7];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the binding out dirty so the first scheduled pass runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing, since this binding holds no
            // variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; no view is written, so a rebind changes nothing on
            // screen.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
