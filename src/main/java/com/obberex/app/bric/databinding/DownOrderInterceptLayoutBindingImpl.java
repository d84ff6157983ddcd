/*
 * Attaches the order intercept layout's root and three child views to
 * DownOrderInterceptLayoutBinding. mapBindings fills a 5-slot array from VIEW_ID_MAP: the root in
 * slot 0 becomes layoutIntercept, and slots 2 to 4 become the icon and the two texts.
 * constrain_root in slot 1 is found but passed to no field. Afterwards only mDirtyFlags changes,
 * set by invalidateAll and cleared by executeBindings under the instance lock.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obberex.app.bric.R;

public class DownOrderInterceptLayoutBindingImpl extends DownOrderInterceptLayoutBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        VIEW_ID_MAP.put(R.id.constrain_root, 1);
        VIEW_ID_MAP.put(R.id.iv_down_warn, 2);
        VIEW_ID_MAP.put(R.id.tv_cancel_warn, 3);
        VIEW_ID_MAP.put(R.id.tv_processed, 4);
    }

    public DownOrderInterceptLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots, one for the root plus the four mapped indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private DownOrderInterceptLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutIntercept is taken from index 0, the root of the layout, while the remaining views
        // use their mapped indices.
        super(bindingComponent, root,       (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Since layoutIntercept is the root, this clears the root's own plain tag, which is
        // separate from the dataBinding key set next.
        this.layoutIntercept.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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

    /**
     * Ignores its arguments and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flags; no view is changed.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
