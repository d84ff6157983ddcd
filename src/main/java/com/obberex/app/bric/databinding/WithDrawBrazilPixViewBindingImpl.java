/*
 * Fills the Pix withdrawal view references from an inflated layout and tracks a single
 * pending-rebind flag, with no data expressions. The public constructor has mapBindings collect 26
 * slots from the root view tree using viewIdMap. The private one casts chosen slots into the
 * superclass fields, tags the root with this binding and schedules a first bind. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class WithDrawBrazilPixViewBindingImpl extends WithDrawBrazilPixViewBinding {

        /**
         * Null because this layout includes no other layouts.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        // Maps view ids to their slots in the bindings array
        @Nullable
        public static final android.util.SparseIntArray viewIdMap;
        static {
            // Slot 0 is the root, so ids are numbered from 1 up to 25, one below the array size of
            // 26 given to mapBindings.
            viewIdMap = new android.util.SparseIntArray();
            viewIdMap.put(R.id.relative_brazil_input, 1);
            viewIdMap.put(R.id.layout_common, 2);
            viewIdMap.put(R.id.edit_full_name, 3);
            viewIdMap.put(R.id.layout_name, 4);
            viewIdMap.put(R.id.tv_name_value, 5);
            viewIdMap.put(R.id.edit_cpf, 6);
            viewIdMap.put(R.id.layout_cpf_parent, 7);
            viewIdMap.put(R.id.layout_cpf, 8);
            viewIdMap.put(R.id.tv_cpf_value, 9);
            viewIdMap.put(R.id.relative_brazil_select_type_holder, 10);
            viewIdMap.put(R.id.layout_cpf_hint, 11);
            viewIdMap.put(R.id.tv_bank_name_hint_hint, 12);
            viewIdMap.put(R.id.relative_brazil_select_type, 13);
            viewIdMap.put(R.id.tv_type_hint, 14);
            viewIdMap.put(R.id.tv_brazil_select_type, 15);
            viewIdMap.put(R.id.iv_brazil_arrow_bank, 16);
            viewIdMap.put(R.id.layout_number, 17);
            viewIdMap.put(R.id.tv_pix_number, 18);
            viewIdMap.put(R.id.edit_type_value, 19);
            viewIdMap.put(R.id.layout_type_value, 20);
            viewIdMap.put(R.id.tv_brazil_value, 21);
            viewIdMap.put(R.id.layout_alert, 22);
            viewIdMap.put(R.id.layout_key_value, 23);
            viewIdMap.put(R.id.tv_brazil_key_value, 24);
            viewIdMap.put(R.id.recycler_brazil_typ_list, 25);
        }
        // dirty flag
        public long mDirtyFlags = -1L;
        public WithDrawBrazilPixViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // For example R.id.edit_type_value maps to 19, so bindings[19] becomes the
            // editTypeValue field after the cast below.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, viewIdMap));
        }
        private WithDrawBrazilPixViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Casts fail with ClassCastException if the layout's view at a slot is of another
            // class; bindings[0], the root, is passed as relativeBrazilInput.
            super(bindingComponent, root
            ,(com.obberex.app.bric.ui.view.EditFlowHintView) bindings[6]
            ,(com.obberex.app.bric.ui.view.EditFlowHintView) bindings[3]
            ,(com.obberex.app.bric.ui.view.EditFlowHintView) bindings[19]
            ,(android.widget.ImageView) bindings[16]
            ,(android.widget.LinearLayout) bindings[22]
            ,(android.widget.LinearLayout) bindings[8]
            ,(android.widget.LinearLayout) bindings[23]
            ,(android.widget.LinearLayout) bindings[4]
            ,(android.widget.LinearLayout) bindings[17]
            ,(android.widget.LinearLayout) bindings[20]
            ,(android.widget.RelativeLayout) bindings[0]
            ,(com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[25]
            ,(android.widget.RelativeLayout) bindings[13]
            ,(android.widget.TextView) bindings[24]
            ,(android.widget.TextView) bindings[15]
            ,(android.widget.TextView) bindings[21]
            ,(android.widget.TextView) bindings[9]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[18]
            ,(android.widget.TextView) bindings[14]
        );
            this.relativeBrazilInput.setTag(null);
            // Stores this binding on the root under the library's dataBinding key so it can be
            // found again from that view.
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            invalidateAll();
        }
        @Override
        public final void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            // Schedules a later pass ending in executeBindings; nothing is bound here.
            requestRebind();
        }
        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                // Nonzero, including the starting -1, means a pass is still due.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Returns true for any id without keeping the value, as this binding has no variables.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }


        @Override
        public final void executeBindings() {
            // Only resets the flags to 0, since there are no expressions to apply.
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
    }
