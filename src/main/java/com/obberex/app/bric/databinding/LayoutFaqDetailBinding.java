/*
 * Holds the views of a FAQ detail screen as public final fields set once by the constructor. These
 * are the question and answer texts, a detail RecyclerBaseView and the included title bar's
 * binding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class LayoutFaqDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerBaseView recycleDetail;

    @NonNull
    public final TextView tvAns;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    /**
     * titleBar is the first parameter even though its field is declared last, so subclasses must
     * pass it first.
     */
    public LayoutFaqDetailBinding(Object _bindingComponent, View _root,
        ViewTitleBarLayoutBinding titleBar, RecyclerBaseView recycleDetail, TextView tvAns,
        TextView tvQuestion) {
        // The 1 reserves one local field slot, and LayoutFaqDetailBindingImpl sets bit 0x2 in
        // invalidateAll to match.
        super(_bindingComponent, _root, 1);
        this.recycleDetail = recycleDetail;
        this.tvAns = tvAns;
        this.tvQuestion = tvQuestion;
        this.titleBar = titleBar;
    }
}
