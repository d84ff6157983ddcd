/*
 * Declares four handles a subclass fills in once: an image view, a container RelativeLayout, a
 * body LinearLayout and an included title bar binding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFullImgLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;
    @NonNull
    public final ImageView imgSrc;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * The title bar comes last in the parameter list, though it is the first field. The 1 passed
     * up reserves one observed-field slot.
     */
    public ActivityFullImgLayoutBinding(Object bindingComponent, View root, ImageView imgSrc, RelativeLayout containerLayout,
                                           LinearLayout bodyLayout, ViewTitleBarLayoutBinding titleBar) {
        super(bindingComponent, root, 1);
        this.titleBar = titleBar;
        this.imgSrc = imgSrc;
        this.containerLayout = containerLayout;
        this.bodyLayout = bodyLayout;
    }

}
