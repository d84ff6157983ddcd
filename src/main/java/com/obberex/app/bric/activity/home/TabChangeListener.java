package com.obberex.app.bric.activity.home;

import outline.MessageBuilder;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obberex.app.baselib.inter.RadioGroupCheckChangeListener;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Maps the checked radio button to a tab index and swaps the fragments. tb_about and any unknown
 * id map to index 0.
 */
class TabChangeListener extends RadioGroupCheckChangeListener {
	public final MainActivity activity;

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int i) {
		super.onCheckedChanged(radioGroup, i);
		int i2 = 0;
		switch (i) {
			case R.id.rb_history:
				i2 = 3;
				BuriedTool.getInstance().logEvent("tab", "main", "click", "deals");
				break;
			case R.id.rb_me:
				i2 = 4;
				BuriedTool.getInstance().logEvent("tab", "main", "click", "me");
				break;
			case R.id.rb_trade:
				BuriedTool.getInstance().logEvent("tab", "main", "click", "trade");
				i2 = 2;
				break;
			case R.id.tb_about:
				BuriedTool.getInstance().logEvent("tab", "main", "click", "about");
				break;
			case R.id.tb_help:
				BuriedTool.getInstance().logEvent("tab", "main", "click", "help");
				i2 = 1;
				break;
		}
		MainActivity activity = this.activity;
		// An index past the built list is ignored, so the tab and its fragment are left unchanged.
		if (activity.fragments.size() > i2) {
			activity.updateTabBackground(i2);
			try {
				FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
				// 隐藏当前页
				Fragment fragment = activity.fragments.get(activity.currentTabIndex);
				String lastTag = (String) activity.fragmentTags.get(activity.currentTabIndex);
				Fragment lastByTag = activity.getSupportFragmentManager().findFragmentByTag(lastTag);
				// A different instance under the same tag, such as one restored after recreation,
				// is dropped so only the tracked instance remains.
				if (lastByTag != null && lastByTag != fragment) {
					beginTransaction.remove(lastByTag);
				}
				if (fragment.isAdded()) {
					beginTransaction.hide(fragment);
				}
				// 显示选中页
				Fragment fragment2 = activity.fragments.get(i2);
				String str = (String) activity.fragmentTags.get(i2);
				Fragment currentByTag = activity.getSupportFragmentManager().findFragmentByTag(str);
				if (currentByTag != null && currentByTag != fragment2) {
					beginTransaction.remove(currentByTag);
				}
				if (!fragment2.isAdded()) {
					// A failure while attaching the new fragment is swallowed, and the rest of the
					// switch still runs.
					try {
						beginTransaction.add(R.id.frame_container, fragment2, str);
						beginTransaction.show(fragment2);
					} catch (Exception e) {
					}
				} else {
					beginTransaction.show(fragment2);
				}
				// The transaction is only committed while the activity is not finishing.
				if (!activity.isFinishing()) {
					beginTransaction.commitAllowingStateLoss();
					activity.getSupportFragmentManager().executePendingTransactions();
				}
				// The index must be updated before cancelDialogsExcept, which closes the dialogs
				// of every tab except this one.
				activity.currentTabIndex = i2;
				activity.onFragmentSelected(fragment2);
				//切换页面的时候，关闭其他页面的弹窗
				activity.cancelDialogsExcept(activity.currentTabIndex);
			} catch (Exception e) {
				// If an exception reaches here, it is logged and currentTabIndex keeps its old
				// value.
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
