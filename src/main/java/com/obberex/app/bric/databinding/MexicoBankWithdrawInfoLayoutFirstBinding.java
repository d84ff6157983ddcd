package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

/**
 * Holds the first bank-info step: one input, three hint views, a recycler, a title and four
 * labels.
 */
public abstract class MexicoBankWithdrawInfoLayoutFirstBinding extends ViewDataBinding{

	@NonNull
	public final RelativeLayout layoutRoot;

	@NonNull
	public final ClearEditInputText clearEditInput;

	@NonNull
	public final EditFlowHintView hintView1;

	@NonNull
	public final EditFlowHintView hintView2;

	@NonNull
	public final EditFlowHintView hintView3;

	@NonNull
	public final LinearLayout layoutContent;

	@NonNull
	public final RelativeLayout layoutBottom;

	@NonNull
	public final LinearLayout layoutInfo;

	@NonNull
	public final RecyclerBaseView recyclerView;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvLabel1;

	@NonNull
	public final TextView tvLabel2;

	@NonNull
	public final TextView tvLabel3;

	@NonNull
	public final TextView tvLabel4;

	/**
	 * layoutRoot comes before clearEditInput, so the list is not alphabetical. Subclasses must
	 * pass views in exactly this order.
	 */
	public MexicoBankWithdrawInfoLayoutFirstBinding(Object _bindingComponent, View _root, RelativeLayout layoutRoot, ClearEditInputText clearEditInput, EditFlowHintView hintView1, EditFlowHintView hintView2, EditFlowHintView hintView3, LinearLayout layoutContent, RelativeLayout layoutBottom, LinearLayout layoutInfo, RecyclerBaseView recyclerView, TextView tvTitle, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4) {
		// Zero local fields, so no view here is updated from observed values.
		super(_bindingComponent, _root, 0);
        this.layoutRoot = layoutRoot;
        this.clearEditInput = clearEditInput;
        this.hintView1 = hintView1;
        this.hintView2 = hintView2;
        this.hintView3 = hintView3;
        this.layoutContent = layoutContent;
        this.layoutBottom = layoutBottom;
        this.layoutInfo = layoutInfo;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
	}
}
