/*
 * Hosts the real and demo history lists as two child fragments, index 0 for HistoryRealFragment
 * and index 1 for HistoryDemoFragment, switched by a two-button radio group. switchFragment hides
 * the current child, adds or shows the target, and asks it to refresh under a given action name.
 * selectTab sets both the radio check and the child from code. It sets switching so the
 * checked-change listener does not treat the change as a user click, and a touch on a button
 * clears switching again. Choosing the real tab while logged out opens login instead, and hiding
 * this fragment passes the hide on to its children.
 */
package com.obberex.app.bric.ui.tab.history;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseFragment;
import com.obberex.app.bric.databinding.LayoutFragmentHistoryBinding;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.ManualRadioGroup;

import java.util.ArrayList;

public class HistoryFragment extends AppBaseFragment {
    public LayoutFragmentHistoryBinding binding6;
    public ArrayList<Fragment> fragments;
    /**
     * Index into fragments of the visible child; it starts at the demo list.
     */
    public int currentIndex = DEFAULT_TAB;
    private static final int DEFAULT_TAB=1;


    /**
     * The transaction is committed only while the activity is alive, but currentIndex is updated
     * in either case. Passing isRefresh true makes the child's refresh use this action_name even
     * if another one was pending. Any exception is printed and then swallowed.
     */
    public final void switchFragment(int position,String action_name) {
        try{
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(fragments.get(currentIndex));
            if (!fragments.get(position).isAdded()) {
                transaction.add(R.id.frame_container, fragments.get(position), null);
                transaction.show(fragments.get(position));
            } else {
                transaction.show(fragments.get(position));
            }
            if (!(getActivity() ==null|| getActivity().isFinishing())) {
                transaction.commitAllowingStateLoss();
                // Running the commit now means the isAdded check below already sees the newly
                // added child.
                getChildFragmentManager().executePendingTransactions();
            }
            currentIndex = position;
            if(fragments.size()>position){
                Fragment fragment=fragments.get(position);
                // A child that is not added yet, for example because the commit was skipped, gets
                // no refresh.
                if(!fragment.isAdded()){
                    return;
                }
                if (fragment instanceof HistoryDemoFragment) {
                    ((HistoryDemoFragment) fragment).refreshData(action_name,true);
                }else  if (fragment instanceof HistoryRealFragment) {
                    ((HistoryRealFragment) fragment).refreshData(action_name,true);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean switching;

    /**
     * Type 10 selects the demo tab at index 1; any other value, including -1, selects the real tab
     * at index 0. switching stays true until the next button touch, so the checked changes made
     * here trigger neither a second switch nor a click log.
     */
    public final void selectTab(int type,String action_name) {
        if (!isAdded()) {
            return;
        }
        switching = true;
        if(type==10){
            binding6.rdDemo.setChecked(true);
            switchFragment(1,action_name);
        }else{
            binding6.rdReal.setChecked(true);
            switchFragment(0,action_name);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initStatusBarBg(R.color.color_view_bg);
        binding6 = (LayoutFragmentHistoryBinding) binding;
        fragments = new ArrayList<>();
        fragments.add(new HistoryRealFragment());
        fragments.add(new HistoryDemoFragment());
        if (fragments!=null&&fragments.size()>=1) {
            getChildFragmentManager().beginTransaction();
            // With currentIndex at DEFAULT_TAB this shows the demo list. The checked-change
            // listener is registered only after rdDemo is checked, so this setup runs no click
            // handling.
            switchFragment(currentIndex,"fragmentTransactionLogic");
            binding6.rdDemo.setChecked(true);
            binding6.rgAccount.setOnChildRadioButtonClickedListener(new ManualRadioGroup.OnChildRadioButtonClickedListener() {
                @Override
                public void onRadioButtonSelected(RadioButton radioButton) {
                    int rdId = radioButton.getId();
                    // A logged-out user tapping real is sent to login, with the source saved in
                    // TempHolder and in the bundle. The button is left unchecked, so the visible
                    // tab does not change.
                    if (!UserManager.getInstance().isLogin() && rdId == R.id.rd_real) {
                        TempHolder.getInstance().pendingJson = "real_deal";
                        String action_name = TagBeanM.getInstance().createBean("history_tab_real_click");
                        String logMessage = TagBeanM.getInstance().tagBeanToString(action_name);
                        BuriedTool.getInstance().logEventWithAction("real_account", "deals", "click", "",logMessage);
                        Bundle bundle = new Bundle();
                        bundle.putString("openSource", "real_deal");
                        bundle.putString("action_name",action_name);
                        startLoginActivity(bundle);
                        return;
                    }
                    // Checking the button fires onCheckedChanged, which switches children because
                    // the touch before it cleared switching.
                    radioButton.setChecked(true);
                }

                @Override
                public void onRadioButtonTouch(RadioButton radioButton, boolean pressed) {
                    switching = false;
                    // The pressed highlight is shown only on a button that is not already checked.
                    if (pressed) {
                        if (radioButton.isChecked()) {
                            return;
                        }
                        radioButton.setPressed(true);
                    } else {
                        radioButton.setPressed(false);
                    }
                }

                @Override
                public void onRadioButtonCleared(RadioButton radioButton) {
                    // A cleared button is checked again, so the group is never left with no
                    // selection.
                    radioButton.setChecked(true);
                }

                @Override
                public void onRadioButtonReselected() {
                }


            });
            binding6.rgAccount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (switching) {
                        return;
                    }
                    String action_name;
                    String logMessage;
                    switch (i) {
                        case R.id.rd_real:
                            action_name = TagBeanM.getInstance().createBean("history_tab_real_click");
                            logMessage = TagBeanM.getInstance().tagBeanToString(action_name);
                            BuriedTool.getInstance().logEventWithAction("real_account", "deals", "click", "",logMessage);
                            switchFragment(0,action_name);
                            break;
                        case R.id.rd_demo:
                            action_name = TagBeanM.getInstance().createBean("history_tab_demo_click");
                            logMessage = TagBeanM.getInstance().tagBeanToString(action_name);
                            BuriedTool.getInstance().logEventWithAction("demo_account", "deals", "click", "",logMessage);
                            switchFragment(1,action_name);
                            break;
                    }
                }
            });
        }
        // Starts on the tab that matches the trade screen's accountType. If that fragment is null
        // or not added, -1 selects the real tab.
        if(getActivity() instanceof MainActivity){
            MainActivity mainActivity=(MainActivity)getActivity();
            int oldAccountType=-1;
            Fragment tradeFragment=mainActivity.tradeFragment;
            if(tradeFragment != null && tradeFragment.isAdded()){
                oldAccountType=mainActivity.tradeFragment.accountType;
            }
            selectTab(oldAccountType,"init");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initStatusBarBg(R.color.color_view_bg);
            // Logged-out users are moved back to the demo tab each time this fragment is shown.
            if (!UserManager.getInstance().isLogin()) {
                selectTab(10,"onHiddenChanged");
            }
        }
        // The hide is forwarded by hand to each added child, which makes the demo list drop its
        // pending refresh tag.
        if (hidden) {
            for (Fragment fragment : fragments) {
                if (fragment.isAdded()) {
                    if (fragment instanceof HistoryDemoFragment) {
                        ((HistoryDemoFragment) fragment).onHiddenChanged(true);
                    }else if (fragment instanceof HistoryRealFragment) {
                        ((HistoryRealFragment) fragment).onHiddenChanged(true);
                    }

                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_history;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }


}
