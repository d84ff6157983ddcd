/*
 * Binds the lever activity layout by walking its view tree once in mapBindings, which fills an
 * 82-entry array. Slot 0 is the outer RelativeLayout and slot 1 is rootLayout. Slots 2 and 3 hold
 * the title bar and error include bindings, and slots 4 to 81 are the views keyed by id in
 * viewIds. The private constructor casts each slot into the base class's fields, links both
 * includes to this binding, registers itself on the root and then calls invalidateAll(). There are
 * no variables or observed fields, so the only state is mDirtyFlags, guarded by synchronizing on
 * this. executeBindings() clears that flag and forwards to both includes.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutLeverActivityBindingImpl extends LayoutLeverActivityBinding {

    /**
     * Sized 82 to match the slot count given to mapBindings. Each setIncludes call names the
     * parent slot, the include's layout tag, the slot the child binding is stored in and the
     * child's layout resource.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Supplies slots 4 to 81 by view id; slots 0 to 3 come from tags and includes instead.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(82);
        // The title bar include sits directly under slot 0 and its binding is stored at slot 2.
        includedLayouts.setIncludes(0, new String[] {"view_title_bar_layout"}, new int[] {2}, new int[] {R.layout.view_title_bar_layout});
        // The error include sits under slot 1, rootLayout, and its binding is stored at slot 3.
        includedLayouts.setIncludes(1, new String[] {"layout_error"}, new int[] {3}, new int[] {R.layout.layout_error});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_icon_title, 4);
        viewIds.put(R.id.tv_current_level, 5);
        viewIds.put(R.id.tv_level_default_bg, 6);
        viewIds.put(R.id.tv_current_level_bg, 7);
        viewIds.put(R.id.iv_msg_warn, 8);
        viewIds.put(R.id.tv_des, 9);
        viewIds.put(R.id.tv_lever_1_1, 10);
        viewIds.put(R.id.tv_lever_2_1, 11);
        viewIds.put(R.id.tv_lever_3_1, 12);
        viewIds.put(R.id.tv_lever_4_1, 13);
        viewIds.put(R.id.tv_lever_5_1, 14);
        viewIds.put(R.id.tv_lever_1_2, 15);
        viewIds.put(R.id.view_deposit_unit_text01, 16);
        viewIds.put(R.id.view_deposit_text01, 17);
        viewIds.put(R.id.tv_lever_2_2, 18);
        viewIds.put(R.id.view_deposit_unit_text02, 19);
        viewIds.put(R.id.view_deposit_text02, 20);
        viewIds.put(R.id.tv_lever_3_2, 21);
        viewIds.put(R.id.view_deposit_unit_text03, 22);
        viewIds.put(R.id.view_deposit_text03, 23);
        viewIds.put(R.id.tv_lever_4_2, 24);
        viewIds.put(R.id.view_deposit_unit_text04, 25);
        viewIds.put(R.id.view_deposit_text04, 26);
        viewIds.put(R.id.tv_lever_5_2, 27);
        viewIds.put(R.id.view_deposit_unit_text05, 28);
        viewIds.put(R.id.view_deposit_text05, 29);
        viewIds.put(R.id.tv_lever_1_3, 30);
        viewIds.put(R.id.view_unit_amount01, 31);
        viewIds.put(R.id.view_amount01, 32);
        viewIds.put(R.id.tv_lever_2_3, 33);
        viewIds.put(R.id.view_unit_amount02, 34);
        viewIds.put(R.id.view_amount02, 35);
        viewIds.put(R.id.tv_lever_3_3, 36);
        viewIds.put(R.id.view_unit_amount03, 37);
        viewIds.put(R.id.view_amount03, 38);
        viewIds.put(R.id.tv_lever_4_3, 39);
        viewIds.put(R.id.view_unit_amount04, 40);
        viewIds.put(R.id.view_amount04, 41);
        viewIds.put(R.id.tv_lever_5_3, 42);
        viewIds.put(R.id.view_unit_amount05, 43);
        viewIds.put(R.id.view_amount05, 44);
        viewIds.put(R.id.tv_lever_1_4, 45);
        viewIds.put(R.id.view_positions01, 46);
        viewIds.put(R.id.tv_lever_2_4, 47);
        viewIds.put(R.id.view_positions02, 48);
        viewIds.put(R.id.tv_lever_3_4, 49);
        viewIds.put(R.id.view_positions03, 50);
        viewIds.put(R.id.tv_lever_4_4, 51);
        viewIds.put(R.id.view_positions04, 52);
        viewIds.put(R.id.tv_lever_5_4, 53);
        viewIds.put(R.id.view_positions05, 54);
        viewIds.put(R.id.tv_lever_1_5, 55);
        viewIds.put(R.id.view_unit_transaction01, 56);
        viewIds.put(R.id.view_transaction01, 57);
        viewIds.put(R.id.tv_lever_2_5, 58);
        viewIds.put(R.id.view_unit_transaction02, 59);
        viewIds.put(R.id.view_transaction02, 60);
        viewIds.put(R.id.tv_lever_3_5, 61);
        viewIds.put(R.id.view_unit_transaction03, 62);
        viewIds.put(R.id.view_transaction03, 63);
        viewIds.put(R.id.tv_lever_4_5, 64);
        viewIds.put(R.id.view_unit_transaction04, 65);
        viewIds.put(R.id.view_transaction04, 66);
        viewIds.put(R.id.tv_lever_5_5, 67);
        viewIds.put(R.id.view_unit_transaction05, 68);
        viewIds.put(R.id.view_transaction05, 69);
        viewIds.put(R.id.tv_lever_1_6, 70);
        viewIds.put(R.id.view_day01, 71);
        viewIds.put(R.id.tv_lever_2_6, 72);
        viewIds.put(R.id.view_day02, 73);
        viewIds.put(R.id.tv_lever_3_6, 74);
        viewIds.put(R.id.view_day03, 75);
        viewIds.put(R.id.tv_lever_4_6, 76);
        viewIds.put(R.id.view_day04, 77);
        viewIds.put(R.id.tv_lever_5_6, 78);
        viewIds.put(R.id.view_day05, 79);
        viewIds.put(R.id.layout_deposit, 80);
        viewIds.put(R.id.tv_deposit, 81);
    }

    /**
     * Starts with every bit set, until the constructor's call to invalidateAll() narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Passes 82 as the slot count, which must exceed the highest index used, 81 for tv_deposit.
     * The resulting array is unpacked by the private constructor.
     */
    public LayoutLeverActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, includedLayouts, viewIds));
    }
    /**
     * Each argument is cast from a fixed slot and handed over in the base constructor's parameter
     * order. For example, tvDeposit is the eighth argument and comes from slot 81. A slot holding
     * a different view type throws ClassCastException here.
     */
    private LayoutLeverActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.obberex.app.bric.databinding.LayoutErrorBinding) bindings[3]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[55]
            , (LinearLayout) bindings[70]
            , (android.widget.TextView) bindings[11]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[58]
            , (LinearLayout) bindings[72]

            , (android.widget.TextView) bindings[12]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[49]
            , (LinearLayout) bindings[61]
            , (LinearLayout) bindings[74]

            , (android.widget.TextView) bindings[13]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[51]
            , (LinearLayout) bindings[64]
            , (LinearLayout) bindings[76]

            , (android.widget.TextView) bindings[14]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[53]
            , (LinearLayout) bindings[67]
            , (LinearLayout) bindings[78]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[68]
            );
        // link the included bindings back to this container
        if (this.layoutError != null) {
            // Marks this binding as the include's container, so a rebind request raised by the
            // include is routed through this binding.
            setContainedBinding(this.layoutError);
        }
        if (this.viewTitleBarLayout != null) {
            setContainedBinding(this.viewTitleBarLayout);
        }
        // Clears the plain tags mapBindings used to find slots 1 and 0. The binding is stored
        // under a separate keyed tag next, so these calls do not affect it.
        this.rootLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        LinearLayout layoutDeposit = (LinearLayout) bindings[80];
        // Stores this binding on the root under the library's dataBinding id, which is how the
        // library finds the binding for this view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field and tag is in place, because invalidateAll() reaches into
        // both included bindings.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and passes the same call to both included bindings before
     * calling requestRebind(). Both includes are dereferenced without a null check here.
     */
    @Override
    public final void invalidateAll() {
        // The lock is held only while the flag is written; the calls into the includes run outside
        // it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included bindings are handled before requestRebind() on this binding, so their state
        // is already set when requestRebind() runs.
        viewTitleBarLayout.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first sign of work: this binding's own flag, then the title bar, then
     * the error include. It returns false only when all three are clean.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

        /**
         * This binding has no expressions of its own. It clears the flag, then lets the title bar
         * and then the error include run their own pending work.
         */
        @Override
        public final void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0L;
            }
            executeBindingsOn(viewTitleBarLayout);
            executeBindingsOn(layoutError);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field id, so no observed change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
