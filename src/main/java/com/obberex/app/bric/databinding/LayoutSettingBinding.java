/*
 * Holds the settings screen views: option images for notification, results and one-click, the
 * notification title and description, the platform and region texts, three divider views and a
 * loading overlay. Each reference is final and assigned once in the constructor; the title bar is
 * a nested binding with its own views.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the settings screen: the notification, result and one-click options and the region
 * entry.
 */
public abstract class LayoutSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgNotification;

    /**
     * A separate image from imgNotification, so each can carry its own drawable or click listener.
     */
    @NonNull
    public final ImageView imgNotificationClick;

    @NonNull
    public final ImageView imgOneClickOption;

    @NonNull
    public final ImageView imgResultOption;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final TextView tvNotificationDesc;

    @NonNull
    public final TextView tvNotificationTitle;

    @NonNull
    public final TextView tvPlatform;

    @NonNull
    public final TextView tvRegions;

    /**
     * Typed only as View, like notificationTopLine and regionsLine, so only generic View calls
     * such as visibility changes apply to it.
     */
    @NonNull
    public final View notificationLine;

    @NonNull
    public final ViewTitleBarLayoutBinding viewTitleBarLayout;

    @NonNull
    public final View notificationTopLine;

    @NonNull
    public final View regionsLine;

    public LayoutSettingBinding(Object bindingComponent, View root, ImageView imgNotification, ImageView imgNotificationClick, ImageView imgOneClickOption, ImageView imgResultOption, RelativeLayout loadingView, TextView tvNotificationDesc, TextView tvNotificationTitle, TextView tvPlatform, TextView tvRegions, View notificationLine, ViewTitleBarLayoutBinding viewTitleBarLayout, View notificationTopLine, View regionsLine) {
        // One observable field, matching the one nested binding.
        super(bindingComponent, root, 1);
        this.imgNotification = imgNotification;
        this.imgNotificationClick = imgNotificationClick;
        this.imgOneClickOption = imgOneClickOption;
        this.imgResultOption = imgResultOption;
        this.loadingView = loadingView;
        this.tvNotificationDesc = tvNotificationDesc;
        this.tvNotificationTitle = tvNotificationTitle;
        this.tvPlatform = tvPlatform;
        this.tvRegions = tvRegions;
        this.notificationLine = notificationLine;
        this.viewTitleBarLayout = viewTitleBarLayout;
        this.notificationTopLine = notificationTopLine;
        this.regionsLine = regionsLine;
    }
}
