/*
 * Declares the change-regions screen's view fields, including the included title bar's own
 * binding. The generated subclass finds the views and passes them in, and this constructor only
 * stores them.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeRegionsLayoutBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout layoutContainer;

	@NonNull
	public final TextView tvChangeCountry;
	@NonNull
	public final TextView tvChangeLanguage;
	@NonNull
	public final TextView tvLanguage;
	@NonNull
	public final ViewTitleBarLayoutBinding viewTitleBarLayout;

	public ActivityChangeRegionsLayoutBinding(Object bindingComponent, View root,
			RelativeLayout layoutContainer, LinearLayout linearWarnDes, TextView tvChangeCountry, TextView tvChangeLanguage, TextView tvLanguage, ViewTitleBarLayoutBinding viewTitleBarLayout) {
		// The 1 tells ViewDataBinding how many local observable fields to reserve listener slots
		// for.
		super(bindingComponent, root, 1);
		this.layoutContainer = layoutContainer;
		this.tvChangeCountry = tvChangeCountry;
		this.tvChangeLanguage = tvChangeLanguage;
		this.tvLanguage = tvLanguage;
		this.viewTitleBarLayout = viewTitleBarLayout;
	}
}
