/*
 * Shows the user's membership level page: a level description, a progress bar with a level icon,
 * and a five-row table of per-level limits. initData collects the six views of each level row into
 * level1Views to level5Views and then calls loadLeverData, which requests the user data through
 * OSUserPresent. A LeverDataBean result goes to updateUserLeverInfo. That method fills the
 * description, sizes the bar, brightens the row of the current level and writes each
 * MembershipGrade into its table row. Load failures show an error layout, and its retry button
 * hides the layout and loads again, while the deposit button picks a deposit screen by the user's
 * country.
 */
package com.obberex.app.bric.activity.customer;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.LeverDataBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.DepositActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositBrazilActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositINActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositMexicoActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.LayoutLeverActivityBinding;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.plib.net.user.OSUserPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户等级
 */
public class LeverActivity extends AppBaseActivity {

    public LayoutLeverActivityBinding binding;
    /**
     * Each list holds the six tvLeverNx views of one level row, and updateUserLeverInfo sets alpha
     * 1 on the list matching the user's level; the lists are raw ArrayLists, so those loops cast
     * them to ArrayList<View>.
     */
    public ArrayList level1Views;
    public ArrayList level2Views;
    public ArrayList level3Views;
    public ArrayList level4Views;
    public ArrayList level5Views;
    /**
     * Read once in initData; it is the prefix of the amounts in the description and the text of
     * every unit label in the table.
     */
    public String currency;

    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("statuses","statuses", "loadStart");
        binding = (LayoutLeverActivityBinding) dataBinding;
        currency = CurrencyManage.getInstance().getCurrency();
        // Each list is created only once and cleared before it is refilled, so running initData
        // again leaves exactly six views per list rather than duplicates.
        if (level1Views==null){
            level1Views = new ArrayList();
        }
        level1Views.clear();
        if (level2Views==null){
            level2Views = new ArrayList();
        }
        level2Views.clear();
        if (level3Views==null){
            level3Views = new ArrayList();
        }
        level3Views.clear();
        if (level4Views==null){
            level4Views = new ArrayList();
        }
        level4Views.clear();
        if (level5Views==null){
            level5Views = new ArrayList();
        }
        level5Views.clear();
        level1Views.add(binding.tvLever11);
        level1Views.add(binding.tvLever12);
        level1Views.add(binding.tvLever13);
        level1Views.add(binding.tvLever14);
        level1Views.add(binding.tvLever15);
        level1Views.add(binding.tvLever16);

        level2Views.add(binding.tvLever21);
        level2Views.add(binding.tvLever22);
        level2Views.add(binding.tvLever23);
        level2Views.add(binding.tvLever24);
        level2Views.add(binding.tvLever25);
        level2Views.add(binding.tvLever26);

        level3Views.add(binding.tvLever31);
        level3Views.add(binding.tvLever32);
        level3Views.add(binding.tvLever33);
        level3Views.add(binding.tvLever34);
        level3Views.add(binding.tvLever35);
        level3Views.add(binding.tvLever36);

        level4Views.add(binding.tvLever41);
        level4Views.add(binding.tvLever42);
        level4Views.add(binding.tvLever43);
        level4Views.add(binding.tvLever44);
        level4Views.add(binding.tvLever45);
        level4Views.add(binding.tvLever46);

        level5Views.add(binding.tvLever51);
        level5Views.add(binding.tvLever52);
        level5Views.add(binding.tvLever53);
        level5Views.add(binding.tvLever54);
        level5Views.add(binding.tvLever55);
        level5Views.add(binding.tvLever56);

        // Runs after all five lists are filled, so any response handled by updateUserLeverInfo
        // finds them populated.
        loadLeverData();

    }

    @Override
    public final void initEvent() {
        // Any exception while setting the back listener or the upper-cased title is swallowed,
        // leaving the title bar as inflated.
        try {
            binding.viewTitleBarLayout.tvBack.setOnClickListener(this);
            binding.viewTitleBarLayout.tvTitle.setText(getAppResources().getString(R.string.tv_statues).toUpperCase());
        } catch (Exception e) {
        }
    }

    @Override
    public final void initView2() {
        binding.tvDeposit.setOnClickListener(this);


        // Retry button of the error layout; onClick hides the layout and calls loadLeverData
        // again.
        binding.layoutError.tvRetryNow.setOnClickListener(this);
        bindTouchEffect(binding.viewTitleBarLayout.tvBack, binding.viewTitleBarLayout.layoutBack);
        BuriedTool.getInstance().logSimpleEvent("statuses","statuses", "loadComplete");
    }

    /**
     * 加载等级信息数据
     */
    public final void loadLeverData() {
        // Each call shows the loading view over rootLayout and creates a new presenter with an
        // empty BaseReqBean; every callback path hides the loading view again.
        showLoading(binding.rootLayout);
        OSUserPresent userPresent = new OSUserPresent<>();
        BaseReqBean reqBean = new BaseReqBean();
        userPresent.updateLoggedInUser(reqBean, new DataResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                hideLoading();
                setErrorVisible(true);
            }

            @Override
            public <T> void onDataResultSuccess(T data) {
                hideLoading();
                // A success whose payload is not a LeverDataBean is ignored, so the page keeps its
                // layout values and no error layout appears.
                if (data instanceof LeverDataBean) {
                    LeverDataBean leverDataBean = (LeverDataBean) data;
                    updateUserLeverInfo(leverDataBean);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType error, String errMsg) {
                hideLoading();
                setErrorVisible(true);
                // A token error also calls dismissLoading, on top of showing the error layout.
                if (error == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Shorthand that hides the loading view over rootLayout, the same container loadLeverData
     * shows it on.
     */
    public final void hideLoading() {
        hideLoading(binding.rootLayout);
    }


    /**
     * true puts the statuses error text into the error layout and shows it; false hides the whole
     * error container with GONE.
     */
    public final void setErrorVisible(boolean visible) {
        if (visible) {
            binding.layoutError.tvErrorInfo.setText(getAppResources().getString(R.string.tv_statuses_page_error));
            binding.layoutError.container.setVisibility(View.VISIBLE);
        } else {
            binding.layoutError.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The fast-double-click check runs before super.onClick, so a rapid second tap is dropped
        // entirely.
        if (ButtonClickUtil.isFastDoubleClick()) return;
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_deposit) {
            BuriedTool.getInstance().logSimpleEvent("deposit","statuses", "click");
            // The stored user's country picks the deposit screen: Indonesia, Brazil and Mexico
            // each have their own activity, and any other value, null included, goes to
            // DepositActivity because equals is called on the constant.
            String country = UserManager.getInstance().getUserEntity().getCountry();
            if (CountryTool.INDONESIA.getCountry().equals(country)) {
                startActivity(DepositINActivity.class);
            }else if (CountryTool.BRAZIL.getCountry().equals(country)) {
                startActivity(DepositBrazilActivity.class);
            }else if (CountryTool.MEXICO.getCountry().equals(country)) {
                startActivity(DepositMexicoActivity.class);
            } else {
                startActivity(DepositActivity.class);
            }
        }else if (id==R.id.tv_retry_now){
            setErrorVisible(false);
            loadLeverData();
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.layout_lever_activity;
    }


    /**
     * 更新当前用户的级别显示
     */
    private void updateUserLeverInfo(LeverDataBean leverData) {

        //更新当前用户的级别和净值
        String lv = "";
        // lv, nextLv, totalAmount and upgradeAmount stay empty unless a branch below fills them;
        // the sentence is then built from whatever they hold.
        String nextLv = "";
        String totalAmount = "";
        String upgradeAmount = "";
        // levelText labels the try block so that the level 5 branch can leave it with break. That
        // skips the upgrade sentence while the bar, icon and table code after the block still
        // runs, and any exception inside the block is swallowed by the empty catch with the same
        // effect.
        levelText:
        try {
            if (leverData != null) {
                // The description is left unchanged when the grade list is null or empty.
                if (leverData.getMembershipGradeList() != null && leverData.getMembershipGradeList().size() > 0) {
                    int userLevel=leverData.getUserLevel();
                    // Shows the raw level, for example LV0 for level 0.
                    binding.tvCurrentLevel.setText("LV" + userLevel);//用户当前等级
                    if (userLevel >= 1) {
                        // The four values are filled only when the grade list has more entries
                        // than the level number. With five grades this holds for levels 1 to 4; at
                        // level 5 they stay empty, but that level leaves the block before using
                        // them.
                        if (leverData.getMembershipGradeList().size() > userLevel) {
                            lv = "LV" + userLevel;//用户当前等级
                            nextLv = "LV" + (userLevel + 1);//用户下一等级
                            totalAmount = leverData.getTotalDepositAmount();//总存款金额
                            upgradeAmount = leverData.getUpgradeAmount();//距离下级别的升级金额
                        }

                        // At level 5 the description becomes the current-level text plus
                        // lv5_content, with only the LV5 part coloured blue through
                        // StringUtil.highlight.
                        if (userLevel == 5) {
                            List<String> highlightessage = new ArrayList<>();
                            String highlightlv = "LV" + userLevel;
                            highlightessage.add(highlightlv);
                            String levelSentence = getAppResources().getString(R.string.your_current_level) + " " + highlightlv   + ", "+getAppResources().getString(R.string.lv5_content);
                            SpannableStringBuilder spannableStringBuilder = StringUtil.highlight(levelSentence, highlightessage, getAppResources().getColor(R.color.color_blue));
                            binding.tvDes.setText(spannableStringBuilder);
                            //已是最高等级，跳过升级说明，继续更新图标和权益
                            break levelText;
                        }


                        // An upgrade amount equal to the string "0" hides the description and the
                        // warning icon; the sentence below is still built and set, only out of
                        // sight.
                        if ("0".equals(leverData.getUpgradeAmount())) {
                            binding.tvDes.setVisibility(View.GONE);
                            binding.ivMsgWarn.setVisibility(View.GONE);
                        }

                    } else {
                        // Below level 1 the values are taken without checking the grade list size,
                        // so level 0 gives lv LV0 and nextLv LV1.
                        lv = "LV" + leverData.getUserLevel();
                        nextLv = "LV" + (leverData.getUserLevel() + 1);
                        totalAmount = leverData.getTotalDepositAmount();
                        upgradeAmount = leverData.getUpgradeAmount();
                    }

                    // Amounts are formatted by StringUtil.decimalFormat and prefixed with currency
                    // with no space, so the blue spans below cover the currency as well.
                    String totalAmount_pre = currency + StringUtil.decimalFormat(totalAmount);
                    String upgradeAmount_pre = currency + StringUtil.decimalFormat(upgradeAmount);

                    //多颜色文字
                    String presupposition_one = getResources().getString(R.string.your_current_level) + " ";//你当前级别
                    String presupposition_two = ", " + getResources().getString(R.string.you_have_recharged) + " ";//，你已充值
                    String presupposition_three = ", " + getResources().getString(R.string.but_still)+ " ";
                    String presupposition_four = ", " + getResources().getString(R.string.you_can_upgrade_to) + " ";//您还可以提升到


                    // The order is fixed: prefix, lv, recharged text, total, but-still text,
                    // upgrade amount, can-upgrade text, next level; the span offsets below depend
                    // on this exact order.
                    String content = presupposition_one + lv + presupposition_two + totalAmount_pre + presupposition_three + upgradeAmount_pre + presupposition_four + nextLv;

                    SpannableStringBuilder builder = new SpannableStringBuilder(content);

                    ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_blue));
                    // Each span starts at the previous span's end plus the length of the joining
                    // text. For example, if presupposition_one is 19 characters and lv is LV2,
                    // blue covers 19 to 22. If presupposition_two is then 20 characters and
                    // totalAmount_pre is 7, the second span covers 42 to 49.
                    int startIndex1 = presupposition_one.length();
                    int endIndex1 = startIndex1 + lv.length();
                    builder.setSpan(blueSpan1, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.color_blue));
                    int startIndex2 = endIndex1 + presupposition_two.length();
                    int endIndex2 = startIndex2 + totalAmount_pre.length();
                    builder.setSpan(blueSpan2, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    ForegroundColorSpan blueSpan3 = new ForegroundColorSpan(getResources().getColor(R.color.color_blue));
                    int startIndex3 = endIndex2 + presupposition_three.length();
                    int endIndex3 = startIndex3 + upgradeAmount_pre.length();
                    builder.setSpan(blueSpan3, startIndex3, endIndex3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan blueSpan4 = new ForegroundColorSpan(getResources().getColor(R.color.color_blue));
                    int startIndex4 = endIndex3 + presupposition_four.length();
                    int endIndex4 = startIndex4 + nextLv.length();
                    builder.setSpan(blueSpan4, startIndex4, endIndex4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    binding.tvDes.setText(builder);
                }
            }
        }catch (Exception e){

        }

        //根据级别更新图标的位置
        int ww = binding.tvLevelDefaultBg.getWidth() / 5;
        // ww is one fifth of the default bar's width, one step per level; the current bar gets ww
        // times the level, and its label sits 8 pixels left of the bar's end. For example, a
        // 500-pixel bar gives ww 100, so level 3 yields width 300 and leftMargin 292. The width is
        // read when the response arrives, so it is 0 if the bar has not been laid out yet.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvCurrentLevelBg.getLayoutParams();
        RelativeLayout.LayoutParams lp_icon = (RelativeLayout.LayoutParams) binding.tvCurrentLevel.getLayoutParams();
        // Level 0 only swaps the title icon; the bar size and the row alphas keep their layout
        // values.
        if (leverData.getUserLevel()==0){
            binding.imgIconTitle.setImageResource(R.mipmap.icon_lever_0);
        }else {
            int currentWidth = ww * leverData.getUserLevel();
            lp.width = currentWidth;
            lp_icon.leftMargin = currentWidth - 8;

            // Only the row matching the level gets alpha 1, and the other rows keep the alpha from
            // the layout; a level above 5 resizes the bar but sets no icon or row.
            if (leverData.getUserLevel() == 1) {
                for (View view : (ArrayList<View>) level1Views) {
                    view.setAlpha(1f);
                }
                binding.imgIconTitle.setImageResource(R.mipmap.icon_lever_1_big);
            } else if (leverData.getUserLevel() == 2) {
                for (View view : (ArrayList<View>) level2Views) {
                    view.setAlpha(1f);
                }
                binding.imgIconTitle.setImageResource(R.mipmap.icon_lever_2_big);
            } else if (leverData.getUserLevel() == 3) {
                for (View view : (ArrayList<View>) level3Views) {
                    view.setAlpha(1f);
                }
                binding.imgIconTitle.setImageResource(R.mipmap.icon_lever_3_big);
            } else if (leverData.getUserLevel() == 4) {
                for (View view : (ArrayList<View>) level4Views) {
                    view.setAlpha(1f);
                }
                binding.imgIconTitle.setImageResource(R.mipmap.icon_lever_4_big);
            } else if (leverData.getUserLevel() == 5) {
                for (View view : (ArrayList<View>) level5Views) {
                    view.setAlpha(1f);
                }
                binding.imgIconTitle.setImageResource(R.mipmap.icon_lever_5_big);
            }
        }

        //更新级别权益
        List<LeverDataBean.MembershipGrade> list = leverData.getMembershipGradeList();

        // Every unit label in the five table rows shows the currency string, whether or not the
        // grade list is present.
        binding.viewDepositUnitText01.setText(currency);
        binding.viewDepositUnitText02.setText(currency);
        binding.viewDepositUnitText03.setText(currency);
        binding.viewDepositUnitText04.setText(currency);
        binding.viewDepositUnitText05.setText(currency);


        binding.viewUnitAmount01.setText(currency);
        binding.viewUnitAmount02.setText(currency);
        binding.viewUnitAmount03.setText(currency);
        binding.viewUnitAmount04.setText(currency);
        binding.viewUnitAmount05.setText(currency);


        binding.viewUnitTransaction01.setText(currency);
        binding.viewUnitTransaction02.setText(currency);
        binding.viewUnitTransaction03.setText(currency);
        binding.viewUnitTransaction04.setText(currency);
        binding.viewUnitTransaction05.setText(currency);

        // Grade i fills table row i+1, so only the first five grades are shown, and a null list
        // leaves the numbers as in the layout. Amounts go through StringUtil.decimalFormat2, while
        // the open-position and withdrawal-count values are set directly.
        for (int i = 0; list != null && i < list.size(); i++) {
            LeverDataBean.MembershipGrade bean = leverData.getMembershipGradeList().get(i);
            if (i == 0) {
                if (binding.tvLever11 != null)
                    binding.viewAmount01.setText(StringUtil.decimalFormat2(bean.getMaxInvestmentAmount()));
                if (binding.viewPositions01 != null)
                    binding.viewPositions01.setText(bean.getMaxOpenPositions());
                if (binding.viewTransaction01 != null)
                    binding.viewTransaction01.setText(StringUtil.decimalFormat2(bean.getMaxWithdrawAmount()));
                if (binding.viewDay01 != null)
                    binding.viewDay01.setText(bean.getMaxWithdrawNumber());
                if (binding.viewDepositText01 != null)
                    binding.viewDepositText01.setText(StringUtil.decimalFormat2(bean.getMinInputAmount()));
            }
            if (i == 1) {
                if (binding.viewAmount02 != null)
                    binding.viewAmount02.setText(StringUtil.decimalFormat2(bean.getMaxInvestmentAmount()));
                if (binding.viewPositions02 != null)
                    binding.viewPositions02.setText(bean.getMaxOpenPositions());
                if (binding.viewTransaction02 != null)
                    binding.viewTransaction02.setText(StringUtil.decimalFormat2(bean.getMaxWithdrawAmount()));
                if (binding.viewDay02 != null)
                    binding.viewDay02.setText(bean.getMaxWithdrawNumber());
                if (binding.viewDepositText02 != null)
                    binding.viewDepositText02.setText(StringUtil.decimalFormat2(bean.getMinInputAmount()));
            }

            if (i == 2) {
                if (binding.viewAmount03 != null)
                    binding.viewAmount03.setText(StringUtil.decimalFormat2(bean.getMaxInvestmentAmount()));
                if (binding.viewPositions03 != null)
                    binding.viewPositions03.setText(bean.getMaxOpenPositions());
                if (binding.viewTransaction03 != null)
                    binding.viewTransaction03.setText(StringUtil.decimalFormat2(bean.getMaxWithdrawAmount()));
                if (binding.viewDay03 != null)
                    binding.viewDay03.setText(bean.getMaxWithdrawNumber());
                if (binding.viewDepositText03 != null)
                    binding.viewDepositText03.setText(StringUtil.decimalFormat2(bean.getMinInputAmount()));
            }


            if (i == 3) {
                if (binding.viewAmount04 != null)
                    binding.viewAmount04.setText(StringUtil.decimalFormat2(bean.getMaxInvestmentAmount()));
                if (binding.viewPositions04 != null)
                    binding.viewPositions04.setText(bean.getMaxOpenPositions());
                if (binding.viewTransaction04 != null)
                    binding.viewTransaction04.setText(StringUtil.decimalFormat2(bean.getMaxWithdrawAmount()));
                if (binding.viewDay04 != null)
                    binding.viewDay04.setText(bean.getMaxWithdrawNumber());
                if (binding.viewDepositText04 != null)
                    binding.viewDepositText04.setText(StringUtil.decimalFormat2(bean.getMinInputAmount()));
            }


            // Row five sets the same five fields as the other rows, only in a different order.
            if (i == 4) {
                if (binding.viewAmount05 != null)
                    binding.viewAmount05.setText(StringUtil.decimalFormat2(bean.getMaxInvestmentAmount()));
                if (binding.viewPositions05 != null)
                    binding.viewPositions05.setText(bean.getMaxOpenPositions());
                if (binding.viewDay05 != null)
                    binding.viewDay05.setText(bean.getMaxWithdrawNumber());
                if (binding.viewDepositText05 != null)
                    binding.viewDepositText05.setText(StringUtil.decimalFormat2(bean.getMinInputAmount()));
                if (binding.viewTransaction05 != null)
                    binding.viewTransaction05.setText(StringUtil.decimalFormat2(bean.getMaxWithdrawAmount()));
            }
        }

    }
}
