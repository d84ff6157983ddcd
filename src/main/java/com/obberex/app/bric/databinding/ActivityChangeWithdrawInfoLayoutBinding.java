/*
 * Declares the change-withdraw-info screen's view fields: the container, several RelativeLayout
 * panels, two TextViews, an ImageView and the included title bar's binding. The generated subclass
 * picks each view from its slot array and passes them in. This class stores whatever it is given
 * without looking anything up.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeWithdrawInfoLayoutBinding extends ViewDataBinding {
	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final RelativeLayout layoutContainer;
	@NonNull
	public final RelativeLayout relativePicture;
	@NonNull
	public final RelativeLayout relativeRealPicture;
	@NonNull
	public final TextView tvSend;
	@NonNull
	public final TextView tvUploadDes;
	@NonNull
	public final ViewTitleBarLayoutBinding viewTitleBarLayout;
	@NonNull
	public final RelativeLayout relativeUploadSuccess;

	/**
	 * Four parameters share the RelativeLayout type, so swapping two of them still compiles and
	 * silently fills the wrong fields.
	 */
	public ActivityChangeWithdrawInfoLayoutBinding(Object bindingComponent, View root, ImageView ivBack, RelativeLayout layoutContainer, RelativeLayout relativePicture, RelativeLayout relativeRealPicture, TextView tvSend, TextView tvUploadDes, ViewTitleBarLayoutBinding viewTitleBarLayout, RelativeLayout relativeUploadSuccess) {
		super(bindingComponent, root, 1);
		this.ivBack = ivBack;
		this.layoutContainer = layoutContainer;
		this.relativePicture = relativePicture;
		this.relativeRealPicture = relativeRealPicture;
		this.tvSend = tvSend;
		this.tvUploadDes = tvUploadDes;
		this.viewTitleBarLayout = viewTitleBarLayout;
		this.relativeUploadSuccess = relativeUploadSuccess;
	}
}
