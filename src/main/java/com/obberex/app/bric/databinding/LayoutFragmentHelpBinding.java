/*
 * Holds the views of a help screen as public final fields that the constructor sets once. These
 * are a container, FAQ and online-support entries, a layout named layoutSuperUser, and texts named
 * tvCommonUser and tvEmailValue.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFragmentHelpBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final LinearLayout layoutFaq;

    /**
     * Typed as a TextView despite its name, because the view it receives is cast to TextView.
     */
    @NonNull
    public final TextView layoutOnlineSupport;

    @NonNull
    public final LinearLayout layoutOnlineSupportContainer;

    @NonNull
    public final LinearLayout layoutSuperUser;

    @NonNull
    public final TextView tvCommonUser;

    @NonNull
    public final TextView tvEmailValue;

    /**
     * Values are assigned in parameter order, so subclasses must pass the seven views in exactly
     * this sequence.
     */
    public LayoutFragmentHelpBinding(Object _bindingComponent, View _root,
        RelativeLayout layoutContainer, LinearLayout layoutFaq, TextView layoutOnlineSupport,
        LinearLayout layoutOnlineSupportContainer, LinearLayout layoutSuperUser,
        TextView tvCommonUser, TextView tvEmailValue) {
        // The 0 means no local field slot is reserved, since no child binding is included;
        // LayoutFragmentHelpBindingImpl uses bit 0x1 to match.
        super(_bindingComponent, _root, 0);
        this.layoutContainer = layoutContainer;
        this.layoutFaq = layoutFaq;
        this.layoutOnlineSupport = layoutOnlineSupport;
        this.layoutOnlineSupportContainer = layoutOnlineSupportContainer;
        this.layoutSuperUser = layoutSuperUser;
        this.tvCommonUser = tvCommonUser;
        this.tvEmailValue = tvEmailValue;
    }
}
