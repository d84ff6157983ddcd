/*
 * Connects one inflated layout of Brazilian bank withdrawal views to typed references, with no
 * data expressions. The public constructor has mapBindings walk the root view tree and place each
 * view whose id is in viewIdMap into a numbered slot. The private constructor then casts chosen
 * slots and hands them to the superclass by position. One dirty-flag field, guarded by locking on
 * this, is set by invalidateAll and cleared by executeBindings.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class WithDrawBrazilBankViewBindingImpl extends WithDrawBrazilBankViewBinding {

        /**
         * Null because this layout has no included layouts, so mapBindings fills slots only from
         * viewIdMap and the root.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        // Maps view ids to their slots in the bindings array
        @Nullable
        public static final android.util.SparseIntArray viewIdMap;
        static {
            // Slot 0 is left for the root view, so numbering starts at 1; the highest slot, 36,
            // must stay below the array size of 37 passed to mapBindings.
            viewIdMap  = new android.util.SparseIntArray();
        viewIdMap.put(R.id.relative_brazil_input, 1);
        viewIdMap.put(R.id.layout_common, 2);
        viewIdMap.put(R.id.edit_full_name, 3);
        viewIdMap.put(R.id.layout_name_top, 4);
        viewIdMap.put(R.id.tv_name_top, 5);
        viewIdMap.put(R.id.edit_cpf, 6);
        viewIdMap.put(R.id.layout_cpf_top, 7);
        viewIdMap.put(R.id.tv_cpf_top, 8);
        viewIdMap.put(R.id.relative_brazil_select_bank, 9);
        viewIdMap.put(R.id.relative_brazil_select_bank_hint, 10);
        viewIdMap.put(R.id.tv_hint_hit, 11);
        viewIdMap.put(R.id.tv_brazil_select_bank_name_hint_hint, 12);
        viewIdMap.put(R.id.tv_bank_name_hint, 13);
        viewIdMap.put(R.id.tv_brazil_select_bank_name, 14);
        viewIdMap.put(R.id.iv_brazil_arrow_bank, 15);
        viewIdMap.put(R.id.relative_brazil_branch_number, 16);
        viewIdMap.put(R.id.edit_brazil_branch_number, 17);
        viewIdMap.put(R.id.tv_brazil_branch_number, 18);
        viewIdMap.put(R.id.linear_bank_digit, 19);
        viewIdMap.put(R.id.edit_bank_brazil_number, 20);
        viewIdMap.put(R.id.tv_line_center, 21);
        viewIdMap.put(R.id.edit_bank_brazil_digit, 22);
        viewIdMap.put(R.id.linear_saving, 23);
        viewIdMap.put(R.id.iv_saving_select, 24);
        viewIdMap.put(R.id.tv_saving_str, 25);
        viewIdMap.put(R.id.linear_checking, 26);
        viewIdMap.put(R.id.iv_checking_select, 27);
        viewIdMap.put(R.id.tv_check_str, 28);
        viewIdMap.put(R.id.recycler_brazil_bank_name_list, 29);
          viewIdMap.put(R.id.linear_brazil_bank_info, 31);
          viewIdMap.put(R.id.iv_withdraw_bank, 30);
          viewIdMap.put(R.id.tv_name_value, 32);
          viewIdMap.put(R.id.tv_cpf_value, 33);
          viewIdMap.put(R.id.tv_brazil_bank_name, 34);
          viewIdMap.put(R.id.tv_brazil_bank_type, 36);
          viewIdMap.put(R.id.tv_brazil_bank_number, 35);
        }

        /**
         * Starts with every bit set, so the binding counts as pending even before the
         * constructor's invalidateAll narrows it to 0x1.
         */
        public long mDirtyFlags = -1L;

        public WithDrawBrazilBankViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // mapBindings sizes the array at 37 slots; for example R.id.edit_cpf maps to 6, so
            // bindings[6] holds that view and is later cast to EditFlowHintView.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, viewIdMap));
        }
        private WithDrawBrazilBankViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Each cast must match the real view class in the layout or a ClassCastException is
            // thrown; bindings[0] is the root view and is passed first as a RelativeLayout.
            super(bindingComponent, root
            ,(android.widget.RelativeLayout) bindings[0]
            ,(com.obberex.app.bric.ui.view.EditFlowHintView) bindings[22]
            ,(com.obberex.app.bric.ui.view.EditFlowHintView) bindings[20]
            ,(com.obberex.app.bric.ui.view.EditFlowHintView) bindings[17]
            ,(com.obberex.app.bric.ui.view.EditFlowHintView) bindings[6]
            ,(com.obberex.app.bric.ui.view.EditFlowHintView) bindings[3]
            ,(android.widget.ImageView) bindings[15]
            ,(android.widget.ImageView) bindings[27]
            ,(android.widget.ImageView) bindings[24]
            ,(android.widget.ImageView) bindings[30]
            ,(android.widget.LinearLayout) bindings[7]
            ,(android.widget.LinearLayout) bindings[4]
            ,(android.widget.LinearLayout) bindings[31]
            ,(android.widget.LinearLayout) bindings[26]
            ,(android.widget.LinearLayout) bindings[23]
            ,(com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[29]
            ,(android.widget.RelativeLayout) bindings[16]
            ,(android.widget.RelativeLayout) bindings[1]
            ,(android.widget.RelativeLayout) bindings[9]
            ,(android.widget.TextView) bindings[13]
            ,(android.widget.TextView) bindings[34]
            ,(android.widget.TextView) bindings[35]
            ,(android.widget.TextView) bindings[36]
            ,(android.widget.TextView) bindings[18]
            ,(android.widget.TextView) bindings[14]
            ,(android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[33]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[32]
            ,(android.widget.TextView) bindings[25]
        );

            this.layoutRoot.setTag(null);
            // Tags the root with this binding under the library's dataBinding key so the library
            // can look the binding up again from the view.
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            invalidateAll();
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 0x1L;
            }
            // requestRebind schedules a later pass that ends in executeBindings rather than
            // binding immediately.
            requestRebind();
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                // Any nonzero value, including the initial -1, counts as pending; only
                // executeBindings resets it to 0.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Accepts any variable id and returns true without storing the value, since this binding
         * declares no variables.
         */
        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            return variableSet;
        }

        /**
         * Returns false because no observable fields are registered, so no field change can mark
         * the binding dirty.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }


        /**
         * With no expressions to apply, a bind pass only resets the dirty flags to 0, which makes
         * hasPendingBindings return false.
         */
        @Override
        public final void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
    }
