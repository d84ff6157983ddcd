/*
 * Radio-group listener that performs the actual tab switch. It maps the checked button to a
 * fragment index, then hides the current fragment and adds or shows the new one in one
 * transaction. After that it updates currentTabIndex, runs onFragmentSelected and cancels dialogs
 * that belong to other tabs. Any exception is sent to Crashlytics and logged, leaving the previous
 * index in place.
 */
package com.obberex.app.bric.activity.home;

import outline.MessageBuilder;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obberex.app.baselib.inter.RadioGroupCheckChangeListener;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

class TabChangeListener extends RadioGroupCheckChangeListener {
	public final MainActivity activity;

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		super.onCheckedChanged(radioGroup, checkedId);
		// The about button and any unknown ID both map to index 0.
		int tabIndex = 0;
		switch (checkedId) {
			case R.id.rb_history:
				tabIndex = 3;
				BuriedTool.getInstance().logEvent("tab", "main", "click", "deals");
				break;
			case R.id.rb_me:
				tabIndex = 4;
				BuriedTool.getInstance().logEvent("tab", "main", "click", "me");
				break;
			case R.id.rb_trade:
				BuriedTool.getInstance().logEvent("tab", "main", "click", "trade");
				tabIndex = 2;
				break;
			case R.id.tb_about:
				BuriedTool.getInstance().logEvent("tab", "main", "click", "about");
				break;
			case R.id.tb_help:
				BuriedTool.getInstance().logEvent("tab", "main", "click", "help");
				tabIndex = 1;
				break;
		}
		// An index beyond the list does nothing, which protects against a switch before the list
		// is filled.
		if (activity.fragments.size() > tabIndex) {
			activity.updateTabBackground(tabIndex);
			try {
				FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
				// 隐藏当前页
				Fragment fragment = activity.fragments.get(activity.currentTabIndex);
				String lastTag = (String) activity.fragmentTags.get(activity.currentTabIndex);
				Fragment lastByTag = activity.getSupportFragmentManager().findFragmentByTag(lastTag);
				// A tagged instance that differs from the one in the list is stale, for example
				// after recreation, and is removed.
				if (lastByTag != null && lastByTag != fragment) {
					beginTransaction.remove(lastByTag);
				}
				if (fragment.isAdded()) {
					beginTransaction.hide(fragment);
				}
				// 显示选中页
				Fragment newFragment = activity.fragments.get(tabIndex);
				String newTag = (String) activity.fragmentTags.get(tabIndex);
				Fragment currentByTag = activity.getSupportFragmentManager().findFragmentByTag(newTag);
				if (currentByTag != null && currentByTag != newFragment) {
					beginTransaction.remove(currentByTag);
				}
				// Adding with the tag lets initFragments and later switches find this instance
				// again by tag.
				if (!newFragment.isAdded()) {
					try {
						beginTransaction.add(R.id.frame_container, newFragment, newTag);
						beginTransaction.show(newFragment);
					} catch (Exception e) {
					}
				} else {
					// Reselecting the current tab hides and shows the same fragment in one
					// transaction, so it ends up visible.
					beginTransaction.show(newFragment);
				}
				if (!activity.isFinishing()) {
					// executePendingTransactions applies the change at once, before
					// onFragmentSelected checks isAdded.
					beginTransaction.commitAllowingStateLoss();
					activity.getSupportFragmentManager().executePendingTransactions();
				}
				// The order matters here: the index is updated first, then the selection hook
				// runs, then cancelDialogsExcept is given the new index.
				activity.currentTabIndex = tabIndex;
				activity.onFragmentSelected(newFragment);
				//切换页面的时候，关闭其他页面的弹窗
				activity.cancelDialogsExcept(activity.currentTabIndex);
			} catch (Exception e) {
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
				BuriedTool.getInstance().logEvent("main_container", "main", "response",
					MessageBuilder.appendError(e, MessageBuilder.newBuilder("tab change error:")));
			}
		}
	}

	public TabChangeListener(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}
}
