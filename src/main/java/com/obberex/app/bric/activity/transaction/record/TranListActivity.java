/*
 * Shows the transaction-record screen: a balance header above a tab strip whose pages list all,
 * deposit, withdrawal and, when `OSTradeApp.instance.isTargetCountry()` is true, bonus records.
 * `initData` builds the matching titles and fragments, links the pager to the tabs with custom
 * title views and starts the first balance load behind a loading overlay. `loadBalance` fetches
 * the balance, caches it in `TempHolder` and fills the header labels, while `finishRefreshing`
 * makes each built page reload its list. The `binding`, `currency` and `fragments` fields are set
 * in `initData`, and every other method reads them, so `initData` has to run first.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutFragmentTransListBinding;
import com.obberex.app.bric.databinding.LayoutTransactionListBinding;
import com.obberex.app.bric.req.ReqBalance;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.transaction.AllTranFragment;
import com.obberex.app.bric.ui.transaction.BonusTranFragment;
import com.obberex.app.bric.ui.transaction.DepositTranFragment;
import com.obberex.app.bric.ui.transaction.WithdrawalTranFragment;
import com.obberex.app.bric.ui.view.page.TransactionPageAdapter;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * remark:交易记录界面
 */
public class TranListActivity extends AppBaseActivity {
    public LayoutTransactionListBinding binding;
    public String currency;
    public String[] tabTitles;
    /**
     * One background selector per possible tab; four entries cover both the three-tab and four-tab
     * cases, since the tab loop indexes this array by position.
     */
    public int[] tabBackgrounds = {R.drawable.selector_tab_transaction_list,
            R.drawable.selector_tab_transaction_list,
            R.drawable.selector_tab_transaction_list,
            R.drawable.selector_tab_transaction_list};
    /**
     * Holds the page fragments in tab order; `finishRefreshing` walks it to refresh each page.
     */
    public ArrayList fragments;


    @Override
    public final int getLayoutId() {
        return R.layout.layout_transaction_list;
    }

    @Override
    @RequiresApi
    public final void initData(@Nullable Bundle savedInstanceState) {
        if (dataBinding != null) {
            // Every later step reads `binding`, including the pager and tab setup below this
            // block.
            binding = (LayoutTransactionListBinding) dataBinding;
            // Title count must equal the fragment count added below, because the tab loop reads
            // `tabTitles[i]` for each fragment; both use the same `isTargetCountry()` check,
            // giving four or three.
            if (OSTradeApp.instance.isTargetCountry()) {
                tabTitles = new String[]{getResources().getString(R.string.tv_all_low),
                        getResources().getString(R.string.tv_deposit_low),
                        getResources().getString(R.string.tv_withdrawal_low),
                        getResources().getString(R.string.tv_bonus)
                };
            } else {
                tabTitles = new String[]{getResources().getString(R.string.tv_all_low),
                        getResources().getString(R.string.tv_deposit_low),
                        getResources().getString(R.string.tv_withdrawal_low)
                };
            }
            if (OSTradeApp.instance.isTargetCountry()) {
                binding.balanceTitle.setVisibility(View.GONE);
                binding.balance.setVisibility(View.GONE);
                binding.accountHeadLayout.layoutBalance.setVisibility(View.VISIBLE);
            } else {
                binding.balanceTitle.setVisibility(View.VISIBLE);
                binding.balance.setVisibility(View.VISIBLE);
                binding.accountHeadLayout.layoutBalance.setVisibility(View.GONE);
            }
            // Shows the balance cached by an earlier `loadBalance`, if any, so the label is filled
            // before the new request returns.
            BalanceBean balanceBean = TempHolder.getInstance().balance;
            if (null != balanceBean) {
                String currency = CurrencyManage.getInstance().getCurrency();
                binding.balance.setText(String.format("%s %s", currency, StringUtil.decimalFormat(balanceBean.getTotalAmount())));
            }
        }
        // The field copy of the currency prefixes every label that `loadBalance` writes later; the
        // local variable above only serves the cached display.
        currency = CurrencyManage.getInstance().getCurrency();
        fragments = new ArrayList();
        AllTranFragment allTranFragment = new AllTranFragment();
        DepositTranFragment depositTranFragment = new DepositTranFragment();
        WithdrawalTranFragment withdrawalTranFragment = new WithdrawalTranFragment();
        BonusTranFragment bonusTranFragment = new BonusTranFragment();
        fragments.add(allTranFragment);
        fragments.add(depositTranFragment);
        fragments.add(withdrawalTranFragment);
        // The bonus page is added only in the four-tab case, matching the fourth title.
        if (OSTradeApp.instance.isTargetCountry()) {
            fragments.add(bonusTranFragment);
        }

        binding.transactionPager.setAdapter(new TransactionPageAdapter(getSupportFragmentManager(), fragments));
        binding.transactionPager.setScrollble(false);
        // Keeps up to three pages on each side of the current one alive, so with at most four
        // pages every fragment stays built and `finishRefreshing` can reach its binding.
        binding.transactionPager.setOffscreenPageLimit(3);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_009DFF));
        binding.tabLayout.setSelectedTabIndicatorHeight((int) getResources().getDimension(R.dimen.dp_3));
        binding.tabLayout.setupWithViewPager(binding.transactionPager);

        // Each tab gets an inflated title view; for four pages i runs 0–3, reading `tabTitles[i]`
        // and `tabBackgrounds[i]`.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            View customView = LayoutInflater.from(this).inflate(R.layout.view_tab_transaction_item, binding.tabLayout, false);
            TextView tvTitle = customView.findViewById(R.id.tv_title);
            tvTitle.setText(tabTitles[i]);
            // The first tab starts selected, but the selection listener is only attached after
            // this loop, so its bold white style is applied here by hand.
            if (i == 0) {
                tvTitle.setTextAppearance(this, R.style.style_text_bold);
                tvTitle.setTextColor(getResources().getColor(R.color.white));
            }
            Drawable background = getResources().getDrawable(tabBackgrounds[i]);
            tvTitle.setBackground(background);
            if (i != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                // Each tab after the first is shifted 2 pixels left so its background overlaps the
                // previous tab's edge.
                layoutParams.leftMargin = -2;
                tvTitle.setLayoutParams(layoutParams);
            }
            tab.setCustomView(customView);
        }
        binding.tabLayout.addOnTabSelectedListener(new TranTabListener(this));
        // The overlay stays up until `refreshIfCurrent`, `showRetryView` or a token error in
        // `loadBalance` removes it.
        showLoading(binding.layoutContainer);
        loadBalance();
        // Marks a notification prompt as pending; `onBackPressed` and `onRestart` act on that
        // state.
        MyNotificationManager.getInstance().updatePendingShow(true);
    }


    @Override
    public final void initEvent() {
        // Any exception while setting the title or the back listener is swallowed, leaving them
        // unset.
        try {
            binding.titleBarLayout.tvTitle.setText(getResources().getString(R.string.tv_transactions));
            binding.titleBarLayout.tvBack.setOnClickListener(this);
        } catch (Exception e) {
        }
    }

    //仅当前页时隐藏加载
    public final void refreshIfCurrent(int position) {
        if (binding == null || binding.transactionPager == null) {
            hideLoading();
            return;
        }
        // Pages report their position when they finish loading; only the page on screen removes
        // the overlay. For example, with item 1 showing, a call with position 0 keeps the overlay
        // up.
        if (position == binding.transactionPager.getCurrentItem()) {
            hideLoading();
        }
    }

    public final void loadBalance() {
        // The request goes through `fetchUserSettings` with the source set to "email"; only a
        // `BalanceBean` result updates the screen.
        OSUserPresent present = new OSTransactionPresent();
        ReqBalance reqBalance = new ReqBalance();
        reqBalance.setSource("email");
        present.fetchUserSettings(reqBalance, new DataResultCallback() {
            @Override
            public final <T> void onDataResultSuccess(T data) {
                if (data instanceof BalanceBean) {

                    BalanceBean balanceBean = (BalanceBean) data;
                    // Caching here is what lets a later `initData` show the balance at once.
                    TempHolder.getInstance().balance = balanceBean;

                    String cashBalance = StringUtil.decimalFormat(balanceBean.getTotalAmount()).toString();
                    // The plain balance label is written in both modes, even when it is hidden;
                    // only the target-country header below depends on the flag.
                    binding.balance.setText(currency + " " + cashBalance);
                    BuriedTool.getInstance().logEvent("real_account_balance", "transaction", "response", "real account balance:" + balanceBean.getTotalAmount());
                    if (!OSTradeApp.instance.isTargetCountry()) {
                        return;
                    }
                    binding.accountHeadLayout.tvTotalAmount.setText(String.format("%s%s", currency, StringUtil.decimalFormat(balanceBean.getTotalAmount())));
                    binding.accountHeadLayout.tvBalance.setText(String.format("%s%s", currency, StringUtil.decimalFormat(balanceBean.getBalance())));
                    binding.accountHeadLayout.tvBonus.setText(String.format("%s%s", currency, StringUtil.decimalFormat(balanceBean.getBonus())));
                    // Longer texts get smaller sizes in sp: 11–12 characters give 13, and 13 or
                    // more give 12. For example, a 14-character balance gets 12. Shorter text
                    // leaves whatever size the view already has.
                    if (binding.accountHeadLayout.tvBalance.getText().length() >= 11 && binding.accountHeadLayout.tvBalance.getText().length() < 13) {
                        binding.accountHeadLayout.tvBalance.setTextSize(13);
                    }

                    if (binding.accountHeadLayout.tvBalance.getText().length() >= 13) {
                        binding.accountHeadLayout.tvBalance.setTextSize(12);
                    }

                    if (binding.accountHeadLayout.tvBonus.getText().length() >= 11 && binding.accountHeadLayout.tvBonus.getText().length() < 13) {
                        binding.accountHeadLayout.tvBonus.setTextSize(13);
                    }

                    if (binding.accountHeadLayout.tvBonus.getText().length() >= 13) {
                        binding.accountHeadLayout.tvBonus.setTextSize(12);
                    }
                    return;
                }
            }

            // Failure results change nothing, so the loading overlay stays as it was.
            @Override
            public final <T> void onDataResultFailure(T data) {
            }

            @Override
            public final <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                // Only a token error removes the loading overlay here; every thrown error then
                // runs the service upgrade check.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
                ServiceFixUtils.getInstance(TranListActivity.this).checkServiceUpgrade();

            }
        });
    }


    public final void finishRefreshing() {
        // Pages whose view is not built yet have a null binding and are skipped. `autoRefresh`
        // starts each list's own pull-to-refresh load. Only the all, deposit and withdrawal types
        // are matched here, so a bonus page is not touched.
        for (Object fragment : fragments) {
            if (fragment instanceof AllTranFragment) {
                try {
                    LayoutFragmentTransListBinding fragmentBinding = ((AllTranFragment) fragment).binding;
                    if (fragmentBinding == null) {
                        continue;
                    }
                    SmartRefreshLayout refreshLayout = fragmentBinding.refreshLayout;
                    if (refreshLayout == null) {
                        continue;
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                }
            } else if (fragment instanceof DepositTranFragment) {
                try {
                    // The deposit page exposes its binding under the name `binding12`.
                    LayoutFragmentTransListBinding fragmentBinding = ((DepositTranFragment) fragment).binding12;
                    if (fragmentBinding == null) {
                        continue;
                    }
                    SmartRefreshLayout refreshLayout = fragmentBinding.refreshLayout;
                    if (refreshLayout == null) {
                        continue;
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                }
            } else if (fragment instanceof WithdrawalTranFragment) {
                try {
                    LayoutFragmentTransListBinding fragmentBinding = ((WithdrawalTranFragment) fragment).binding;
                    if (fragmentBinding == null) {
                        continue;
                    }
                    SmartRefreshLayout refreshLayout = fragmentBinding.refreshLayout;
                    if (refreshLayout == null) {
                        continue;
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Removes the overlay first, so the error layer is the only thing shown until retry. Each call
     * replaces the previous retry listener.
     */
    public final void showRetryView(boolean isNetError) {
        hideLoading();
        binding.layoutError.setVisibility(View.VISIBLE);
        // Retry hides the error layer, shows loading again, reloads the balance and refreshes
        // each page.
        binding.retry.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public final void onViewClick(View view) {
                binding.layoutError.setVisibility(View.GONE);
                showLoading(binding.layoutContainer);
                loadBalance();
                finishRefreshing();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result arriving while the screen is closing is ignored, so the notification manager
        // never acts on a dying activity.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        MyNotificationManager.getInstance().handleSettingsResult(requestCode);
    }


    @Override
    public final void onBackPressed() {
        // While a notification prompt is waiting, back shows it instead of leaving and then calls
        // `updatePendingShow(false)`. Otherwise it opens `MainActivity` and closes this screen.
        if (MyNotificationManager.getInstance().waitingForDisplay) {
            MyNotificationManager.getInstance().showNotificationDialog(this);
            MyNotificationManager.getInstance().updatePendingShow(false);
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title-bar back button follows the same path as the system back key.
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same guard as `onActivityResult`: permission results for a closing screen are dropped.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        MyNotificationManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Each return to this screen reloads the balance, refreshes the pages and offers the
        // notification dialog again.
        loadBalance();
        finishRefreshing();
        MyNotificationManager.getInstance().showNotificationDialog(this);
    }

    @Override
    public final void initView2() {
        // Uses the title-bar views from `binding`, so it relies on `initData` having set it.
        bindTouchEffect(binding.titleBarLayout.tvBack, binding.titleBarLayout.layoutBack);
    }

    /**
     * Shared by `refreshIfCurrent` and `showRetryView`; the overlay always lives in
     * `layoutContainer`.
     */
    public final void hideLoading() {
        hideLoading(binding.layoutContainer);
    }
}
