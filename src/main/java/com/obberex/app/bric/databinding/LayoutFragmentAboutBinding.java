/*
 * Holds the views of an about screen as public final fields set once by the constructor: a logo
 * image, two description texts, a ViewPagerForScrollView and a LinearLayout named viewGroup.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ViewPagerForScrollView;

public abstract class LayoutFragmentAboutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLogoDes;

    @NonNull
    public final TextView tvAboutDes2;

    @NonNull
    public final TextView tvAboutDes3;

    @NonNull
    public final LinearLayout viewGroup;

    @NonNull
    public final ViewPagerForScrollView viewPager;

    /**
     * Values are stored in parameter order, so a subclass must pass the image, both texts,
     * viewGroup and then viewPager.
     */
    public LayoutFragmentAboutBinding(Object _bindingComponent, View _root, ImageView imgLogoDes,
        TextView tvAboutDes2, TextView tvAboutDes3, LinearLayout viewGroup,
        ViewPagerForScrollView viewPager) {
        // The 0 reserves no local field slots, because no other binding is included here;
        // LayoutFragmentAboutBindingImpl therefore uses bit 0x1 for invalidateAll.
        super(_bindingComponent, _root, 0);
        this.imgLogoDes = imgLogoDes;
        this.tvAboutDes2 = tvAboutDes2;
        this.tvAboutDes3 = tvAboutDes3;
        this.viewGroup = viewGroup;
        this.viewPager = viewPager;
    }
}
