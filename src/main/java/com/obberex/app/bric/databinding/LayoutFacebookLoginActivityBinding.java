/*
 * Holds typed references to the views of one screen layout: an icon image, a header container and
 * header layout, an included main title bar binding, three text views and a footer container. The
 * constructor stores each view passed to it in a final field, in parameter order, and the base
 * class reserves one local observable-field slot.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFacebookLoginActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Binding of the included title bar, typed ViewTitleBarMainLayoutBinding rather than the
     * ViewTitleBarLayoutBinding used by the deposit screens.
     */
    @NonNull
    public final ViewTitleBarMainLayoutBinding titleBar;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final LinearLayout footerContainer;

    public LayoutFacebookLoginActivityBinding(Object _bindingComponent, View _root
        , ImageView icon
        , LinearLayout headerContainer
        , RelativeLayout headerLayout
        , ViewTitleBarMainLayoutBinding titleBar
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , LinearLayout footerContainer
    ) {
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.headerContainer = headerContainer;
        this.headerLayout = headerLayout;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.footerContainer = footerContainer;
    }
}
