/*
 * Declares the typed view references for the Brazilian Pix withdrawal layout, each a final
 * non-null field assigned once in the constructor. A subclass such as
 * WithDrawBrazilPixViewBindingImpl casts views out of its bindings array and passes them in here
 * by position, so callers reach views directly instead of searching by id.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

/**
 * Abstract because it holds only view references; the rebinding and dirty-flag logic live in a
 * subclass.
 */
public abstract class WithDrawBrazilPixViewBinding extends ViewDataBinding {

        // views
        @NonNull
        public final EditFlowHintView editCpf;
        @NonNull
        public final EditFlowHintView editFullName;
        @NonNull
        public final EditFlowHintView editTypeValue;
        @NonNull
        public final ImageView ivBrazilArrowBank;
        @NonNull
        public final LinearLayout layoutAlert;
        @NonNull
        public final LinearLayout layoutCpf;
        @NonNull
        public final LinearLayout layoutKeyValue;
        @NonNull
        public final LinearLayout layoutName;
        @NonNull
        public final LinearLayout layoutNumber;
        @NonNull
        public final LinearLayout layoutTypeValue;
        /**
         * The Impl fills this with bindings[0], the layout's root view, and clears its plain tag
         * during construction.
         */
        @NonNull
        public final RelativeLayout relativeBrazilInput;
        @NonNull
        public final RecyclerBaseView recyclerBrazilTypList;
        @NonNull
        public final RelativeLayout relativeBrazilSelectType;
        @NonNull
        public final TextView tvBrazilKeyValue;
        @NonNull
        public final TextView tvBrazilSelectType;
        @NonNull
        public final TextView tvBrazilValue;
        @NonNull
        public final TextView tvCpfValue;
        @NonNull
        public final TextView tvNameValue;
        @NonNull
        public final TextView tvPixNumber;
        @NonNull
        public final TextView tvTypeHint;

        /**
         * Parameters are positional and must follow the order of the casts in the subclass call;
         * for example the first, editCpf, receives bindings[6], the slot viewIdMap gives
         * R.id.edit_cpf. Swapping two views of the same class would still compile but bind the
         * wrong view.
         */
        public WithDrawBrazilPixViewBinding(Object bindingComponent, View root, com.obberex.app.bric.ui.view.EditFlowHintView editCpf, com.obberex.app.bric.ui.view.EditFlowHintView editFullName, com.obberex.app.bric.ui.view.EditFlowHintView editTypeValue, android.widget.ImageView ivBrazilArrowBank, android.widget.LinearLayout layoutAlert, android.widget.LinearLayout layoutCpf, android.widget.LinearLayout layoutKeyValue, android.widget.LinearLayout layoutName, android.widget.LinearLayout layoutNumber, android.widget.LinearLayout layoutTypeValue, android.widget.RelativeLayout relativeBrazilInput, com.obberex.app.bric.ui.view.RecyclerBaseView recyclerBrazilTypList, android.widget.RelativeLayout relativeBrazilSelectType, android.widget.TextView tvBrazilKeyValue, android.widget.TextView tvBrazilSelectType, android.widget.TextView tvBrazilValue, android.widget.TextView tvCpfValue, android.widget.TextView tvNameValue, android.widget.TextView tvPixNumber, android.widget.TextView tvTypeHint

        ) {
            // The final 0 tells ViewDataBinding there are no observable local fields to track,
            // which matches onFieldChange in the Impl always returning false.
            super(bindingComponent, root, 0);
            this.editCpf = editCpf;
            this.editFullName = editFullName;
            this.editTypeValue = editTypeValue;
            this.ivBrazilArrowBank = ivBrazilArrowBank;
            this.layoutAlert = layoutAlert;
            this.layoutCpf = layoutCpf;
            this.layoutKeyValue = layoutKeyValue;
            this.layoutName = layoutName;
            this.layoutNumber = layoutNumber;
            this.layoutTypeValue = layoutTypeValue;
            this.relativeBrazilInput = relativeBrazilInput;
            this.recyclerBrazilTypList = recyclerBrazilTypList;
            this.relativeBrazilSelectType = relativeBrazilSelectType;
            this.tvBrazilKeyValue = tvBrazilKeyValue;
            this.tvBrazilSelectType = tvBrazilSelectType;
            this.tvBrazilValue = tvBrazilValue;
            this.tvCpfValue = tvCpfValue;
            this.tvNameValue = tvNameValue;
            this.tvPixNumber = tvPixNumber;
            this.tvTypeHint = tvTypeHint;
        }
    }
