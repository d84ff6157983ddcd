/*
 * Maps the main layout into ActivityMainBinding without any include table. mapBindings fills an
 * eleven-slot array from viewIds alone, and the private constructor passes seven of those slots to
 * the superclass. The binding carries no data, so executeBindings only clears dirtyFlags, and
 * there is no child binding to forward to.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root RelativeLayout, and slots 1 to 10 come from these ids.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.frame_container, 1);
        viewIds.put(R.id.r_group, 2);
        viewIds.put(R.id.tb_about, 3);
        viewIds.put(R.id.tb_help, 4);
        viewIds.put(R.id.rb_trade, 5);
        viewIds.put(R.id.rb_history, 6);
        viewIds.put(R.id.rb_me, 7);
        viewIds.put(R.id.layout_tips, 8);
        viewIds.put(R.id.rb_help_tips, 9);
        viewIds.put(R.id.rb_history_tips, 10);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The include table is null, so every slot after 0 comes from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    // Hands the views found in the layout to the base class fields.
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // aboutRadioButton and helpRadioButton take tb_about and tb_help from slots 3 and 4, and
        // tradeRadioButton takes slot 5.
        super(bindingComponent, root
                , (RadioGroup) bindings[2]
                , (RadioButton) bindings[6]
                , (TextView) bindings[10]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Uses bit 0x1 rather than the title-bar bindings' 0x2. Any nonzero value still
                // counts as pending until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
            requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no field is observed.
        return false;
    }
}
