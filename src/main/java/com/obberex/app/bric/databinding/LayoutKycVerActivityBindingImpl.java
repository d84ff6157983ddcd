/*
 * Binds a LinearLayout-rooted form plus an included title bar layout that has its own binding. The
 * form has three AppCompatBaseEditText inputs, their TextView labels and error texts, an ImageView
 * and a submit TextView. The static tables place the include in slot 1 and 21 view ids in slots 2
 * to 22, so mapBindings fills 23 slots. The constructor registers the title bar binding as
 * contained, and each flag method forwards to it: invalidateAll invalidates it, executeBindings
 * runs it and hasPendingBindings reports its pending state.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.AppCompatBaseEditText;

public class LayoutKycVerActivityBindingImpl extends LayoutKycVerActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 23 matches the slot count given to mapBindings. setIncludes records that the view in
        // slot 0, the root, includes view_title_bar_layout, and that its binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"view_title_bar_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_contain, 2);
        sViewsWithIds.put(R.id.tv_kyc_title, 3);
        sViewsWithIds.put(R.id.tv_kyc_info, 4);
        sViewsWithIds.put(R.id.relative_full_name, 5);
        sViewsWithIds.put(R.id.iv_full_name, 6);
        sViewsWithIds.put(R.id.edit_full_name, 7);
        sViewsWithIds.put(R.id.tv_name_error, 8);
        sViewsWithIds.put(R.id.relative_mobile_phone, 9);
        sViewsWithIds.put(R.id.iv_mobile_phone, 10);
        sViewsWithIds.put(R.id.tv_phone_head, 11);
        sViewsWithIds.put(R.id.edit_mobile_phone, 12);
        sViewsWithIds.put(R.id.tv_phone_error, 13);
        sViewsWithIds.put(R.id.relative_pan_card, 14);
        sViewsWithIds.put(R.id.iv_pan_card, 15);
        sViewsWithIds.put(R.id.edit_pan_card, 16);
        sViewsWithIds.put(R.id.tv_pan_card_error, 17);
        sViewsWithIds.put(R.id.relative_rule, 18);
        sViewsWithIds.put(R.id.iv_check_rule, 19);
        sViewsWithIds.put(R.id.tv_kyc_rule, 20);
        sViewsWithIds.put(R.id.tv_rule_error, 21);
        sViewsWithIds.put(R.id.tv_submit, 22);
    }

    public long mDirtyFlags = -1L;

    public LayoutKycVerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes mapBindings build the ViewTitleBarLayoutBinding that ends up in
        // slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutKycVerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields follow the superclass parameter order: the three inputs come first, for example
        // edit_full_name from slot 7, and the title bar binding from slot 1 comes last.
        super(bindingComponent, root
            , (AppCompatBaseEditText) bindings[7]
            , (AppCompatBaseEditText) bindings[12]
            , (AppCompatBaseEditText) bindings[16]
            , (ImageView) bindings[19]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (ViewTitleBarLayoutBinding) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // the included title bar binding is contained in this one
        ViewDataBinding binding = this.viewTitleBarLayout;
        // The null test skips setContainedBinding when no binding was built for slot 1.
        if (binding != null) {
            setContainedBinding(binding);
        }
        // lets the root view be mapped back to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field is set, so the title bar binding is invalidated along with this
        // one.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
        // A reset here also reaches the included title bar binding through executeBindingsOn.
        executeBindingsOn(viewTitleBarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // This binding counts as pending while the included one still is, even when its own flag
        // is 0.
        if (viewTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Here the flag is 2, where the other bindings use 1. hasPendingBindings() only tests
            // for nonzero, so either value reads as dirty.
            mDirtyFlags = 2;
        }
        // The included binding is invalidated before requestRebind() runs for this one.
        viewTitleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; the arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here; the title bar binding's state is handled through
        // the forwarding methods instead.
        return false;
    }
}
