/*
 * Shows the user's membership level. loadLevelData asks OSUserPresent for a LeverDataBean. The
 * success callback fills the level icon, a coloured tip sentence, a five-step progress bar and
 * five LeverFragment cards in a ViewPager. initData creates the cards and pager before starting
 * the load, because the callback writes straight into those fragments' view bindings. Once the
 * cards are filled, a SelectCurrentLevelTask is posted to the pager to show the user's card and
 * end loading, while LeverPageChangeListener keeps the dot indicator in step with swipes. Failures
 * show an error panel whose retry button repeats the load.
 */
package com.obberex.app.bric.activity.customer;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_user.LeverDataBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.lever.LeverFragment;
import com.obberex.app.bric.activity.customer.lever.ShadowTransformer;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.LayoutLeverNActivityBinding;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.page.TransactionPageAdapter;
import com.obberex.app.plib.net.user.OSUserPresent;

import common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class LeverNActivity extends AppBaseActivity {
    public static final int DEFAULT_PAGE = 0;
    /**
     * Typed view of the base class's dataBinding, assigned in initData. The page listener and the
     * posted task also read it, so it must be set before the pager is wired.
     */
    public LayoutLeverNActivityBinding binding;
    /**
     * Currency prefix read once when the screen is created and placed directly before every
     * formatted amount in the tip sentence.
     */
    public String currency;
    /**
     * Five LeverFragment cards in level order, where index i shows level i+1. The list is declared
     * raw, so elements are cast back to LeverFragment when read.
     */
    public ArrayList fragments;

    /**
     * Marks one indicator child by disabling it and enabling all the others, so exactly one dot
     * carries the disabled state. An index past the end is clamped to the last child, e.g. index 7
     * with 5 dots marks index 4. With no children the clamp gives -1 and getChildAt returns null,
     * so nothing is marked.
     */
    public static void highlightIndicator(LeverNActivity activity, int index) {
        int count = activity.binding.layoutIndicator.getChildCount();
        if (index > count - 1) {
            index = count - 1;
        }
        // Every child is re-enabled first so the previously selected dot loses its state.
        for (int i = 0; i < count; i++) {
            View child = activity.binding.layoutIndicator.getChildAt(i);
            if (child != null) {
                child.setEnabled(true);
            }
        }
        View selectedView = activity.binding.layoutIndicator.getChildAt(index);
        if (selectedView != null) {
            selectedView.setEnabled(false);
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Starts the network load only after the pager and fragments exist, because the success
        // callback writes into those fragments.
        BuriedTool.getInstance().logSimpleEvent("statuses", "statuses", "loadStart");

        this.binding = (LayoutLeverNActivityBinding) dataBinding;
        this.currency = CurrencyManage.getInstance().getCurrency();
        fragments = new ArrayList();
        // One card is created for each level from 1 to 5, regardless of the server data. The grade
        // list later fills only as many cards as both lists have.
        for (int i = 0; i < 5; i++) {
            LeverFragment fragment = new LeverFragment();
            fragments.add(fragment);
        }
        TransactionPageAdapter adapter = new TransactionPageAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        ShadowTransformer mCardShadowTransformer = new ShadowTransformer();
        binding.viewPager.setPageTransformer(true, mCardShadowTransformer);
        int margin = ScreenUtil.dip2px(20.0F);
        binding.viewPager.setPageMargin(margin);
        // An offscreen limit equal to the card count keeps every card's fragment attached instead
        // of dropping distant ones. The success callback skips any fragment that is not resumed.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Keeps the indicator in step with swipes. The first selection is made later by
        // SelectCurrentLevelTask.
        binding.viewPager.addOnPageChangeListener(new LeverPageChangeListener(this));
        loadLevelData();
    }

    @Override
    public final void initView2() {
        // Retry and back both route to onClick below.
        binding.errorView.tvRetryNow.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);

        BuriedTool.getInstance().logSimpleEvent("statuses", "statuses", "loadComplete");
    }

    @Override
    public final void initEvent() {
        // Any exception while wiring the title bar is swallowed, so the title may stay unset but
        // screen setup continues.
        try {
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_statues));
        } catch (Exception ex) {

        }
    }

    /**
     * Shows the numeric level and its small icon. Levels outside 1 to 5 keep the level-0 icon.
     * Level 5 also hides the next-level view, since no higher level exists.
     */
    public final void showLevel(int level) {
        binding.tvLevel.setText("Lv" + level);
        // 修改图标
        int imgId = R.mipmap.icon_lever_0_middle;
        switch (level) {
            case 1:
                imgId = R.mipmap.icon_lever_1_small;
                break;
            case 2:
                imgId = R.mipmap.icon_lever_2_small;
                break;
            case 3:
                imgId = R.mipmap.icon_lever_3_small;
                break;
            case 4:
                imgId = R.mipmap.icon_lever_4_small;
                break;
            case 5:
                imgId = R.mipmap.icon_lever_5_small_light;
                binding.nextLevelView.setVisibility(View.INVISIBLE);
                break;
        }
        binding.ivLevel.setImageResource(imgId);
    }

    /**
     * 最高等级提示，点击可跳转到首页的第三个标签
     */
    public final void showLevelFiveHint(String level) {
        // The text is assembled as text1, a space, the level, text2, a space and text3. The span
        // offsets below depend on this exact order and on both single spaces.
        String text1 = getAppResources().getString(R.string.your_current_level);
        String text2 = ", " + getAppResources().getString(R.string.lv5_content_bt);
        String text3 = getAppResources().getString(R.string.lv5_content_bt_click);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text1);
        builder.append(" ");
        builder.append(level);
        builder.append(text2);
        builder.append(" ");
        builder.append(text3);

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Ignores rapid repeat taps so the home screen is not started twice.
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle data = new Bundle();
                data.putInt("tab_position", 2);
                // Starts MainActivity with tab_position 2 in its extras, then finishes this screen
                // so that back does not return here.
                startNewTaskActivity(MainActivity.class, data);
                finish();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The underline marks the clickable part. Its colour comes from a separate
                // ForegroundColorSpan.
                ds.setUnderlineText(true);
            }
        };
        // Blue span on the level only. For example, a text1 of 20 chars and level LV5 give the
        // range 21 to 24, which skips the space at index 20.
        int beginIndex = text1.length() + 1;
        int endIndex = text1.length() + 1 + level.length();
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_blue)), beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Click and colour spans over text3. With a text1 of 20 chars, LV5 and a text2 of 12
        // chars, the range starts at 20+1+3+12+1 = 37 and runs for the length of text3.
        beginIndex = text1.length() + 1 + level.length() + text2.length() + 1;
        endIndex = text1.length() + 1 + level.length() + text2.length() + 1 + text3.length();
        builder.setSpan(span2, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_blue)), beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan. Without it the link
        // text would not respond.
        binding.tvLevelTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLevelTips.setText(builder);
    }

    /**
     * Shows the loading view and requests the user's level data with an empty request bean. All
     * view updates happen in the callback. It is called from initData and from the retry button.
     */
    public final void loadLevelData() {
        showLoading(binding.loadingView);
        OSUserPresent<BaseReqBean> osUserPresent = new OSUserPresent<>();
        BaseReqBean baseReqBean = new BaseReqBean();
        osUserPresent.updateLoggedInUser(baseReqBean, new DataResultCallback() {
            @Override
            public final <T> void onDataResultFailure(T dataT) {
                hideLoading();
                showError(true);
            }

            @Override
            public final <T> void onDataResultSuccess(T dataT) {
                if (dataT instanceof LeverDataBean) {
                    LeverDataBean dataBean = (LeverDataBean) dataT;
                    try {
                        // Labelled block: break levelText leaves the tip-sentence building for
                        // level 5 and goes on to the progress bar and cards.
                        levelText:
                        if (dataBean != null && dataBean.getMembershipGradeList() != null && dataBean.getMembershipGradeList().size() > 0) {
                            String levelStr;  // 当前等级
                            String levelStr2; // 升级到的等级
                            String totalDeposit;// 充值的钱
                            String upgradeAmount;// 升级需要充值的钱
                            int userLevel = dataBean.getUserLevel();// 当前等级
                            showLevel(userLevel);
                            // Levels from 1 up use the bean's values only when the grade list
                            // holds more than userLevel entries, e.g. level 2 needs at least 3
                            // grades. Otherwise all four strings are empty.
                            if (userLevel >= 1) {
                                if (dataBean.getMembershipGradeList().size() > userLevel) {
                                    levelStr = "LV" + userLevel;
                                    levelStr2 = "LV" + (userLevel + 1);
                                    totalDeposit = dataBean.getTotalDepositAmount();
                                    upgradeAmount = dataBean.getUpgradeAmount();
                                } else {
                                    levelStr = "";
                                    levelStr2 = "";
                                    totalDeposit = "";
                                    upgradeAmount = "";
                                }
                                // At the top level the clickable hint replaces the tip, and the
                                // normal sentence below is skipped.
                                if (userLevel == 5) {
                                    // 最高等级
                                    ArrayList<String> values = new ArrayList<>();
                                    levelStr = "LV" + userLevel;
                                    values.add(levelStr);
                                    showLevelFiveHint(levelStr);
                                    break levelText;
                                } else {
                                    // 升级金额为0时隐藏提示
                                    if ("0".equals(dataBean.getUpgradeAmount())) {
                                        binding.tvLevelTips.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // A level below 1 always takes its values from the bean and
                                // describes the step to the next level.
                                levelStr = "LV" + dataBean.getUserLevel();
                                levelStr2 = "LV" + (dataBean.getUserLevel() + 1);
                                totalDeposit = dataBean.getTotalDepositAmount();
                                upgradeAmount = dataBean.getUpgradeAmount();
                            }
                            // StringUtil.decimalFormat formats the raw amount strings. The
                            // currency is prefixed with no separator.
                            String rechargestr = currency + StringUtil.decimalFormat(totalDeposit);
                            String upgradestr = currency + StringUtil.decimalFormat(upgradeAmount);
                            // Your current level is LV1, you have recharged $100, but still $100, you can upgrade to LV2.
                            String text1 = getAppResources().getString(R.string.your_current_level) + " ";
                            String text2 = ", " + getAppResources().getString(R.string.you_have_recharged) + " ";
                            String text3 = ", " + getAppResources().getString(R.string.but_still) + " ";
                            String text4 = ", " + getAppResources().getString(R.string.you_can_upgrade_to) + " ";
                            String content = text1 + levelStr + text2 + rechargestr + text3 + upgradestr + text4 + levelStr2;
                            SpannableStringBuilder builder = new SpannableStringBuilder(content);
                            ForegroundColorSpan span2 = new ForegroundColorSpan(getAppResources().getColor(R.color.color_blue));
                            // Each blue span starts right after the fixed text before it and
                            // covers one value. For example, a text1 of 22 chars and LV1 give 22
                            // to 25; with a text2 of 21 chars, the recharge amount then starts at
                            // 46. The offsets chain, so the pieces must stay in the order used to
                            // build content.
                            int beginIndex = text1.length();
                            int endIndex = beginIndex + levelStr.length();
                            builder.setSpan(span2, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            beginIndex = endIndex + text2.length();
                            endIndex = beginIndex + rechargestr.length();
                            builder.setSpan(new ForegroundColorSpan(getAppResources().getColor(R.color.color_blue)), beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            beginIndex = endIndex + text3.length();
                            endIndex = beginIndex + upgradestr.length();
                            builder.setSpan(new ForegroundColorSpan(getAppResources().getColor(R.color.color_blue)), beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            beginIndex = endIndex + text4.length();
                            endIndex = beginIndex + levelStr2.length();
                            builder.setSpan(new ForegroundColorSpan(getAppResources().getColor(R.color.color_blue)), beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            binding.tvLevelTips.setText(builder);
                        }
                    } catch (Exception ex) {
                        // A failure while building the tip is only printed. It does not stop the
                        // progress bar and card updates below.
                        ex.printStackTrace();
                    }

                    try {
                        // The progress area is split into five equal steps. A width of 500 gives
                        // 100 per level, so level 3 fills 300 and the label's left margin grows by
                        // 300 minus half its width, centring it on the bar's end.
                        int viewWidth = binding.layoutProgress.getWidth();
                        int eachWidth = viewWidth / 5;
                        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) binding.viewProgress.getLayoutParams();
                        RelativeLayout.LayoutParams txt2Params = (RelativeLayout.LayoutParams) binding.tvProgressLabel.getLayoutParams();
                        int level = dataBean.getUserLevel();
                        int txtWidth = binding.tvProgressLabel.getWidth();
                        // Level 0 ends loading here and does not reveal the bar.
                        if (level == 0) {
                            hideLoading();
                        } else {
                            // The top level fills the whole width and drops the label.
                            if (level == 5) {
                                // 最后一个，隐藏文字
                                binding.tvProgressLabel.setVisibility(View.GONE);
                                imgParams.width = viewWidth;
                            } else {
                                imgParams.width = eachWidth * dataBean.getUserLevel();
                                txt2Params.leftMargin = txt2Params.leftMargin + imgParams.width - txtWidth / 2;
                            }
                            binding.viewProgress.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        // A failure here, such as layout params of another type, only hides the
                        // loading view.
                        hideLoading();
                    }

                    if (dataBean != null) {
                        // Grade i fills fragment i as level i+1. Grades beyond the five fragments
                        // are skipped.
                        List<LeverDataBean.MembershipGrade> gradeList = dataBean.getMembershipGradeList();
                        if (gradeList != null) {// 更新页面每个等级的数据
                            for (int i = 0; i < gradeList.size(); i++) {
                                LeverDataBean.MembershipGrade grade = dataBean.getMembershipGradeList().get(i);
                                if (fragments != null && fragments.size() > i) {
                                    LeverFragment leverFragment = (LeverFragment) fragments.get(i);
                                    int userLevel = dataBean.getUserLevel();
                                    int levelNumber = i + 1;
                                    // Fragments that are not yet resumed are left unfilled, since
                                    // their view binding may not be ready.
                                    if (leverFragment.isResumed()) {
                                        String countryCode = CommonUtil.getCountryCode();
                                        // The extra-info block is hidden only for the India
                                        // country code.
                                        leverFragment.mViewBinding.layoutExtraInfo.setVisibility(CountryTool.INDIA.getCountry().equals(countryCode) ? View.GONE : View.VISIBLE);
                                        if (grade != null) {
                                            String levelName = "Lv" + levelNumber;
                                            String minInputAmount = grade.getMinInputAmount();
                                            leverFragment.mViewBinding.tvLevelName.setText(levelName);
                                            // An empty or missing value leaves that field's
                                            // existing text unchanged.
                                            if (!TextUtils.isEmpty(minInputAmount)) {
                                                leverFragment.mViewBinding.tvMinDeposit.setText(String.format("/%s %s%s",
                                                        leverFragment.getAppResources().getString(R.string.tv_from), leverFragment.currency,
                                                        StringUtil.decimalFormat2(minInputAmount)));
                                            }
                                            String maxInvestmentAmount = grade.getMaxInvestmentAmount();
                                            if (!TextUtils.isEmpty(maxInvestmentAmount)) {
                                                leverFragment.mViewBinding.tvMaxInvestment.setText(String.format("%s%s", leverFragment.currency,
                                                        StringUtil.decimalFormat2(maxInvestmentAmount)));
                                            }
                                            String maxOpenPositions = grade.getMaxOpenPositions();
                                            if (!TextUtils.isEmpty(maxOpenPositions)) {
                                                leverFragment.mViewBinding.tvMaxOpenPositions.setText(maxOpenPositions);
                                            }
                                            String maxWithdrawAmount = grade.getMaxWithdrawAmount();
                                            if (!TextUtils.isEmpty(maxWithdrawAmount)) {
                                                leverFragment.mViewBinding.tvMaxWithdraw.setText(String.format("%s%s", leverFragment.currency,
                                                        StringUtil.decimalFormat2(maxWithdrawAmount)));
                                            }
                                            // 各等级的处理优先级、到账时间和图标
                                            String priority;
                                            String arrivalTime;
                                            int iconId;
                                            // Priority text, arrival-time text and icon are chosen
                                            // by level number. Any other number gets empty texts
                                            // and the level 1 icon.
                                            if (levelNumber == 0 || levelNumber == 1) {
                                                priority = leverFragment.getAppResources().getString(R.string.tv_normal_priority);
                                                arrivalTime = leverFragment.getAppResources().getString(R.string.tv_receive_24_hours);
                                                iconId = R.mipmap.icon_lever_1_middle;
                                            } else if (levelNumber == 2) {
                                                priority = leverFragment.getAppResources().getString(R.string.tv_medium_priority);
                                                arrivalTime = leverFragment.getAppResources().getString(R.string.tv_receive_fast);
                                                iconId = R.mipmap.icon_lever_2_middle;
                                            } else if (levelNumber == 3) {
                                                priority = leverFragment.getAppResources().getString(R.string.tv_major_priority);
                                                arrivalTime = leverFragment.getAppResources().getString(R.string.tv_fast_previlige);
                                                iconId = R.mipmap.icon_lever_3_middle;
                                            } else if (levelNumber == 4) {
                                                priority = leverFragment.getAppResources().getString(R.string.tv_high_priority);
                                                arrivalTime = leverFragment.getAppResources().getString(R.string.tv_faster_approval);
                                                iconId = R.mipmap.icon_lever_4_middle;
                                            } else if (levelNumber == 5) {
                                                priority = leverFragment.getAppResources().getString(R.string.tv_top_priority);
                                                arrivalTime = leverFragment.getAppResources().getString(R.string.tv_receive_in_few);
                                                iconId = R.mipmap.icon_lever_5_middle;
                                            } else {
                                                priority = "";
                                                arrivalTime = "";
                                                iconId = R.mipmap.icon_lever_1_middle;
                                            }
                                            leverFragment.mViewBinding.tvPriority.setText(priority);
                                            leverFragment.mViewBinding.tvArrivalTime.setText(arrivalTime);
                                            leverFragment.mViewBinding.ivLevelIcon.setImageResource(iconId);
                                            // 已达到的等级正常显示，未达到的半透明
                                            if (userLevel >= levelNumber && userLevel != 0) {
                                                leverFragment.mViewBinding.tvLevelName.setAlpha(1.0F);
                                                leverFragment.mViewBinding.tvMinDeposit.setAlpha(1.0F);
                                                leverFragment.mViewBinding.layoutLevelInfo.setAlpha(1.0F);
                                                leverFragment.mViewBinding.ivLevelIcon.setAlpha(1.0F);
                                            } else {
                                                leverFragment.mViewBinding.tvLevelName.setAlpha(0.5F);
                                                leverFragment.mViewBinding.tvMinDeposit.setAlpha(0.5F);
                                                leverFragment.mViewBinding.layoutLevelInfo.setAlpha(0.5F);
                                                leverFragment.mViewBinding.ivLevelIcon.setAlpha(0.5F);
                                            }
                                            // The minimum deposit is formatted for the button
                                            // text. If it is empty it stays empty, and the button
                                            // shows only the label and currency.
                                            String depositAmount = grade.getMinInputAmount();
                                            if (!TextUtils.isEmpty(depositAmount)) {
                                                depositAmount = StringUtil.decimalFormat2(depositAmount).toString();
                                            }
                                            // Tag and button depend on the card's position
                                            // relative to the user's level. Higher levels show
                                            // upgrade with a deposit button for the minimum
                                            // amount. The user's own level shows current with the
                                            // button disabled. Lower levels show achieved with
                                            // deposit still enabled. For example, with userLevel
                                            // 2, card 1 is achieved, card 2 is current and cards 3
                                            // to 5 offer an upgrade.
                                            if (levelNumber > userLevel) {
                                                leverFragment.mViewBinding.tvLevelTag.setBackgroundResource(R.drawable.view_card_tag_gray);
                                                leverFragment.mViewBinding.tvLevelTag.setText(leverFragment.getAppResources().getString(R.string.tv_upgrade));
                                                leverFragment.mViewBinding.btnDeposit.setEnabled(true);
                                                leverFragment.mViewBinding.btnDeposit.setText(String.format("%s %s%s",
                                                        leverFragment.getAppResources().getText(R.string.tv_deposit_low), leverFragment.currency,
                                                        depositAmount));
                                            } else if (levelNumber == userLevel) {
                                                leverFragment.mViewBinding.tvLevelTag.setBackgroundResource(R.drawable.view_card_tag);
                                                leverFragment.mViewBinding.tvLevelTag.setText(leverFragment.getAppResources().getString(R.string.tv_current));
                                                leverFragment.mViewBinding.btnDeposit.setEnabled(false);
                                                leverFragment.mViewBinding.btnDeposit.setText(leverFragment.getAppResources().getString(R.string.tv_active_low));
                                            } else {
                                                leverFragment.mViewBinding.tvLevelTag.setBackgroundResource(R.drawable.view_card_tag);
                                                leverFragment.mViewBinding.tvLevelTag.setText(leverFragment.getAppResources().getString(R.string.tv_achieved));
                                                leverFragment.mViewBinding.btnDeposit.setEnabled(true);
                                                leverFragment.mViewBinding.btnDeposit.setText(String.format("%s %s%s",
                                                        leverFragment.getAppResources().getText(R.string.tv_deposit_low), leverFragment.currency,
                                                        depositAmount));
                                            }
                                        }
                                    }
                                }
                            }
                            int userLevel = dataBean.getUserLevel();
                            // With fewer cards than the user's level, no card is selected and
                            // loading simply ends. Otherwise the pager is sized and the selection
                            // is posted.
                            if (fragments == null || fragments.size() < userLevel) {
                                hideLoading();
                            } else {
                                if (fragments.size() > 0) {
                                    // 按国家设置卡片区域的高度
                                    LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) binding.viewPager.getLayoutParams();
                                    String countryCode = CommonUtil.getCountryCode();
                                    // The card area is 458 dp for India, matching the extra-info
                                    // block hidden above for the same country, and 538 dp
                                    // elsewhere.
                                    pagerParams.height = ScreenUtil.dip2px(CountryTool.INDIA.getCountry().equals(countryCode) ? 458 : 538);
                                    binding.viewPager.setLayoutParams(pagerParams);
                                }
                                // Posted rather than run now, so it executes after this callback
                                // has finished. The task selects the user's card and ends loading.
                                binding.viewPager.post(new SelectCurrentLevelTask(LeverNActivity.this, userLevel));
                            }
                        }
                    }
                }
            }

            @Override
            public final <T> void onDataResultThrowable(T t, ErrorType type, String msg) {
                // Token errors additionally call dismissLoading, besides hiding this screen's
                // loading view and showing the error panel.
                hideLoading();
                showError(true);
                if (type == ErrorType.USER_TOKEN_ERROR) {// userToken error
                    dismissLoading();
                }
            }
        });

    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_lever_n_activity;
    }

    /**
     * Hides this screen's own loading view. It is used by the callback and by
     * SelectCurrentLevelTask.
     */
    public final void hideLoading() {
        hideLoading(binding.loadingView);
    }

    /**
     * true shows the error panel with the status-page message; false hides it before a retry.
     */
    public final void showError(boolean show) {
        if (show) {
            String errorMessage = getAppResources().getString(R.string.tv_statuses_page_error);
            binding.errorView.tvErrorInfo.setText(errorMessage);
            binding.errorView.container.setVisibility(View.VISIBLE);
        } else {
            binding.errorView.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, then rapid repeat clicks are ignored.
        super.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_retry_now) {
            // Retry hides the error panel and repeats the whole load.
            showError(false);
            loadLevelData();
        }
    }
}
