/*
 * Holds typed references to four views of a welcome screen: a Lottie animation view and three text
 * views. The generated subclass sets them once in the constructor, and they stay final afterwards.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LayoutWelActivityBinding extends ViewDataBinding{

	@NonNull
	public final TextView tvBottomDes;

	@NonNull
	public final TextView tvLoading;

	@NonNull
	public final TextView tvReconnect;

	@NonNull
	public final LottieAnimationView viewLottieWelcome;

	public LayoutWelActivityBinding(Object _bindingComponent, View _root, TextView tvBottomDes, TextView tvLoading, TextView tvReconnect, LottieAnimationView viewLottieWelcome) {
		// The 0 handed to ViewDataBinding is the count of observable local fields, so this binding
		// watches none.
		super(_bindingComponent, _root, 0);
        this.tvBottomDes = tvBottomDes;
        this.tvLoading = tvLoading;
        this.tvReconnect = tvReconnect;
        this.viewLottieWelcome = viewLottieWelcome;
	}
}
