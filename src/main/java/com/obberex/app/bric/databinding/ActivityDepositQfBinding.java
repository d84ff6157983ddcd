/*
 * Declares the handles a subclass sets once: a button, image views, layouts, a scroll view, a
 * recycler view, a text view, a spacer View, an included title bar binding and three ViewStub
 * proxies. All are final and marked NonNull. The single constructor assigns each one from its
 * argument with no checks, so the subclass decides which inflated view lands in which field.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.ui.view.NestedScrollBaseView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class ActivityDepositQfBinding extends ViewDataBinding {

    @NonNull
    public final Button saveImgButton;
    @NonNull
    public final ImageView imgLanguageIcon;
    @NonNull
    public final ImageView imgLanguageArrow;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NestedScrollBaseView scrollView;
    @NonNull
    public final LinearLayout layoutLanguage;
    @NonNull
    public final LinearLayout languageIconLayout;
    @NonNull
    public final RelativeLayout saveImgBottomLayout;
    @NonNull
    public final RecyclerBaseView helpRecycler;
    @NonNull
    public final View marginView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ViewTitleBar2LayoutBinding titleBar;


    @NonNull
    public final ViewStubProxy viewStubCopy;

    @NonNull
    public final ViewStubProxy viewStubMart;

    @NonNull
    public final ViewStubProxy viewStubOcr;

    /**
     * Parameter order differs from field order. A subclass must pass views in this parameter
     * order, because neighbouring LinearLayout or RelativeLayout parameters would accept a swapped
     * view without any compile error.
     */
    public ActivityDepositQfBinding(Object _bindingComponent, View _root, Button saveImgButton,ImageView imgLanguageIcon,ImageView imgLanguageArrow,LinearLayout layoutLanguage,
                                       ViewTitleBar2LayoutBinding titleBar,LinearLayout languageIconLayout,RelativeLayout saveImgBottomLayout,RecyclerBaseView helpRecycler,RelativeLayout rootLayout
    ,NestedScrollBaseView scrollView,TextView hintText,View marginView,ViewStubProxy viewStubCopy,ViewStubProxy viewStubMart,ViewStubProxy viewStubOcr) {
        // The 1 reserves one observed-field slot in the base class.
        super(_bindingComponent, _root, 1);

        this.saveImgButton = saveImgButton;
        this.imgLanguageIcon = imgLanguageIcon;
        this.imgLanguageArrow = imgLanguageArrow;
        this.layoutLanguage = layoutLanguage;
        this.titleBar = titleBar;
        this.languageIconLayout = languageIconLayout;
        this.saveImgBottomLayout = saveImgBottomLayout;
        this.helpRecycler = helpRecycler;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.hintText = hintText;
        this.marginView = marginView;
        this.viewStubCopy = viewStubCopy;
        this.viewStubMart = viewStubMart;
        this.viewStubOcr = viewStubOcr;

    }

}
