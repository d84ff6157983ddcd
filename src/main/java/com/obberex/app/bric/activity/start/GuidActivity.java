/*
 * Runs a step-by-step onboarding walkthrough made of Lottie animations. An intro animation leads
 * to a choice between a down button and an up button. Each choice plays an animation while a
 * countdown circle runs, then a result animation, then a final screen that shows a demo amount.
 * initData picks the asset file names by the user's country and language and starts the intro, so
 * it must run before initView2, which reads binding and those names. initView2 wires the clicks
 * and preloads later compositions on a background thread into fields that onClick and
 * AnimalTimeListener use when they are ready. The current image assets folder of the main view
 * doubles as the step marker that the listeners read.
 */
package com.obberex.app.bric.activity.start;

import helper.ErrorText;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieTask;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutGuideActivityBinding;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.GuideCircleView;

public class GuidActivity extends AppBaseActivity {


    /**
     * Cast from the base class's dataBinding at the start of initData; every view access in this
     * class goes through it.
     */
    public LayoutGuideActivityBinding binding;
    /**
     * Asset names for each walkthrough step. initData sets defaults and then overrides them by
     * country and language, and the preload thread and click handlers read them afterwards.
     */
    public String firstFile, nextFile, resultUpFile, resultDownFile, upFile, downFile, doneFile;
    public String secondFile, thirdFile, guideFourthFile;

    public static final int zeroValue = 0;
    /**
     * Filled in by the LottieTask listeners in initView2 and null until then. Each use checks for
     * null and falls back to setAnimation with the matching file name.
     */
    public LottieComposition secondComposition, thirdComposition, fourthComposition, resultUpComposition, resultDownComposition, doneComposition;

    /**
     * Layout whose generated binding class initData casts dataBinding to.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.layout_guide_activity;
    }


    /**
     * Reads the launching "action_name" extra, chooses asset names, sizes the placeholder and
     * starts the intro animations. Any exception in the setup is caught and logged with an error
     * tag instead of crashing the screen.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        String actionName = "";
        // With no extras the action name stays "". A missing key inside a present bundle yields
        // null from Bundle.getString.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            actionName = bundle.getString("action_name");
        }
        // The whole setup is guarded, so a failure part way leaves later steps undone, such as the
        // animations not being started.
        try {
            BuriedTool.getInstance().logSimpleEvent("guide", "guide", "loadStart");
            ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_main));
            // Must come before any binding use below, including adjustSmallPhoneLayout.
            binding = (LayoutGuideActivityBinding) dataBinding;
            // These defaults stay in effect when the user's country matches none of the three
            // checked below.
            firstFile = "guide_first.json";
            nextFile = "guide_next.json";
            upFile = "guide_up.json";
            downFile = "guide_down.json";
            resultUpFile = "guide_result_up.json";
            resultDownFile = "guide_result_down.json";
            doneFile = "guide_done.json";
            secondFile = "guide_second.json";
            thirdFile = "guide_third.json";
            guideFourthFile = "guide_fourths.json";

            CountryTool country = CountryTool.INDONESIA;
            // The constant's country is on the left of equals, so a null user country simply falls
            // through to the next check.
            if (country.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                //印度尼西亚
                firstFile = "guide_first_in.json";
                nextFile = "guide_next_in.json";
                upFile = "guide_up_in.json";
                downFile = "guide_down_in.json";
                resultUpFile = "guide_result_up_in.json";
                resultDownFile = "guide_result_down_in.json";
                doneFile = "guide_done_in.json";
                secondFile = "guide_second_in.json";
                thirdFile = "guide_third_in.json";
                guideFourthFile = "guide_fourths_in.json";

                // When the app language is not the country's own, the screens mix files: next,
                // second, up, down and done fall back to the shared defaults, while first, third,
                // fourth and both results use "_in_en" variants.
                if (!UserManager.getInstance().getUserEntity().getLanguage().equals(country.getLanguage())) {
                    //并且不是印尼文，展示英文版动画
                    firstFile = "guide_first_in_en.json";
                    nextFile = "guide_next.json";
                    secondFile = "guide_second.json";
                    upFile = "guide_up.json";
                    downFile = "guide_down.json";
                    doneFile = "guide_done.json";
                    thirdFile = "guide_third_in_en.json";
                    guideFourthFile = "guide_fourths_in_en.json";
                    resultUpFile = "guide_result_up_in_en.json";
                    resultDownFile = "guide_result_down_in_en.json";
                }
            } else if (CountryTool.BRAZIL.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                //巴西
                firstFile = "guide_first_pt.json";
                nextFile = "guide_next_pt.json";
                upFile = "guide_up_pt.json";
                downFile = "guide_down_pt.json";
                resultUpFile = "guide_result_up_pt.json";
                resultDownFile = "guide_result_down_pt.json";
                doneFile = "guide_done_pt.json";
                secondFile = "guide_second_pt.json";
                thirdFile = "guide_third_pt.json";
                guideFourthFile = "guide_fourths_pt.json";

                // Same mixing for Brazil: shared defaults for next, second, up, down and done, and
                // "_pt_en" variants for third, fourth and the results.
                if (!UserManager.getInstance().getUserEntity().getLanguage().equals(CountryTool.BRAZIL.getLanguage())) {
                    firstFile = "guide_first_pt_en.json";
                    nextFile = "guide_next.json";
                    secondFile = "guide_second.json";
                    upFile = "guide_up.json";
                    downFile = "guide_down.json";
                    doneFile = "guide_done.json";
                    thirdFile = "guide_third_pt_en.json";
                    guideFourthFile = "guide_fourths_pt_en.json";
                    resultUpFile = "guide_result_up_pt_en.json";
                    resultDownFile = "guide_result_down_pt_en.json";
                }
            } else if (CountryTool.MEXICO.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                //墨西哥
                firstFile = "guide_first_es.json";
                nextFile = "guide_next_es.json";
                upFile = "guide_up_es.json";
                downFile = "guide_down_es.json";
                resultUpFile = "guide_result_up_es.json";
                resultDownFile = "guide_result_down_es.json";
                doneFile = "guide_done_es.json";
                secondFile = "guide_second_es.json";
                thirdFile = "guide_third_es.json";
                guideFourthFile = "guide_fourths_es.json";
                // For Mexico the third and fourth steps keep the country's own files, and only the
                // results switch to "_es_en" variants.
                if (!UserManager.getInstance().getUserEntity().getLanguage().equals(CountryTool.MEXICO.getLanguage())) {
                    //不是西班牙文
                    firstFile = "guide_first_pt_en.json";
                    nextFile = "guide_next.json";
                    secondFile = "guide_second.json";
                    upFile = "guide_up.json";
                    downFile = "guide_down.json";
                    doneFile = "guide_done.json";
                    thirdFile = "guide_third_es.json";
                    guideFourthFile = "guide_fourths_es.json";
                    resultUpFile = "guide_result_up_es_en.json";
                    resultDownFile = "guide_result_down_es_en.json";
                }
            }

            // Done before sizing and showing views, so small screens get the repositioned skip and
            // top layouts from the start.
            adjustSmallPhoneLayout();

            // Placeholder height is screen width × 0.9734042 × 0.9, truncated by the int cast. For
            // a 1080 px width, 1080 × 0.9734042 ≈ 1051.28, and × 0.9 ≈ 946.15, giving 946.
            int height = (int) (ScreenUtil.Width(this) * 0.9734042f * 0.9f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            binding.ivPlaceholder.setLayoutParams(params);
            // Shown until the first composition loads; the loaded listener and onAnimationStart in
            // initView2 hide it.
            binding.ivPlaceholder.setVisibility(View.VISIBLE);

            // This amount fills the result description for now. The done click in onClick later
            // rewrites the same text with a country-specific amount.
            String amount = CurrencyManage.getInstance().getDefaultDemoAmount();

            binding.tvDemoDes.setText(String.format(getResources().getString(R.string.tv_guide_result_info), amount));
            binding.linearTop.setVisibility(View.VISIBLE);
            binding.linearResult.setVisibility(View.GONE);
            binding.ivPlaceholder.setVisibility(View.VISIBLE);
            // The folder is set before the animation so image layers resolve from it.
            // "guide/image0/" also marks the intro step for the listeners.
            binding.lottieGuideView.setImageAssetsFolder("guide/image0/");
            binding.lottieGuideView.setAnimation(firstFile);
            binding.lottieGuideView.playAnimation();
            // The next button runs its own animation; clicking it in onClick moves to the second
            // step.
            binding.viewLottieNext.setAnimation(nextFile);
            binding.viewLottieNext.playAnimation();
            setTouchEffect(binding.tvSkip, binding.tvGoTrade);
            // Closes the analytics action handed over by the launching screen and logs the intro
            // as loaded.
            String tagBean = TagBeanM.getInstance().endNormalToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction("guide_first", "guide", "loadComplete", "", tagBean);
        } catch (Exception e) {
            // Ends the same action as an error so the failure is tied to it.
            String errorBean = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction("guide_first", "guide", "response", ErrorText.withError(e, ErrorText.text("error:")), errorBean);
        }
    }

    @Override
    public final void initEvent() {

    }


    @Override
    public final void initView2() {
        binding.tvSkip.setOnClickListener(this);
        binding.tvGoTrade.setOnClickListener(this);
        binding.viewLottieNext.setOnClickListener(this);
        binding.viewLottieTabDown.setOnClickListener(this);
        binding.viewLottieTabUp.setOnClickListener(this);
        binding.viewLottieDone.setOnClickListener(this);

        LottieAnimationView guideView = binding.lottieGuideView;
        // Hides the placeholder once the main view has a composition to draw.
        LottieOnCompositionLoadedListener loadedListener = new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                binding.ivPlaceholder.setVisibility(View.GONE);
            }
        };
        // notify at once when a composition is already set
        if (guideView.getComposition() != null) {
            loadedListener.onCompositionLoaded(guideView.getComposition());
        }
        // Also registered for later loads, so each step's composition switch hides the placeholder
        // again; setting GONE twice has no further effect.
        guideView.addLottieOnCompositionLoadedListener(loadedListener);

        // onAnimationStart fires on each playAnimation of the main view.
        binding.lottieGuideView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                try {
                    binding.ivPlaceholder.setVisibility(View.GONE);
                    String animationFolder = binding.lottieGuideView.getImageAssetsFolder();
                    // Only the down step (image2) and the up step (image3) start the countdown.
                    // The result steps switch to image5 or image6, so replaying there never
                    // restarts it.
                    if ("guide/image2/".equals(animationFolder) || "guide/image3/".equals(animationFolder)) {
                        binding.guideCircle.startCountdown();
                    }
                } catch (Exception e) {
                    // Logged and swallowed so a failed countdown start does not break the
                    // animation.
                    BuriedTool.getInstance().logEvent("start_animal", "guide", "response", ErrorText.withError(e, ErrorText.text("error:")));
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Builds a LottieTask for each later asset off the main thread and adds a success listener
        // that stores the composition in a field. Only success listeners are added, so a failed
        // load leaves its field null and that step loads by file name instead.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Reads the names initData chose, so the preloaded files match the user's country
                // and language.
                LottieTask<LottieComposition> secondLottie = LottieCompositionFactory.fromAsset(GuidActivity.this, secondFile);
                LottieTask<LottieComposition> thirdLottie = LottieCompositionFactory.fromAsset(GuidActivity.this, thirdFile);
                LottieTask<LottieComposition> fourthLottie = LottieCompositionFactory.fromAsset(GuidActivity.this, guideFourthFile);
                // The down and up results are not stored; the tab views in onClick always load
                // those files by name.
                LottieTask<LottieComposition> downLottie = LottieCompositionFactory.fromAsset(GuidActivity.this, downFile);
                LottieTask<LottieComposition> upLottie = LottieCompositionFactory.fromAsset(GuidActivity.this, upFile);
                LottieTask<LottieComposition> doneLottie = LottieCompositionFactory.fromAsset(GuidActivity.this, doneFile);
                LottieTask<LottieComposition> resultUpLottie = LottieCompositionFactory.fromAsset(GuidActivity.this, resultUpFile);
                LottieTask<LottieComposition> resultDownLottie = LottieCompositionFactory.fromAsset(GuidActivity.this, resultDownFile);

                // The second composition is used by the next click in onClick.
                secondLottie.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        secondComposition = lottieComposition;
                    }
                });

                // Used by the down click, which also sets folder image2.
                thirdLottie.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        thirdComposition = lottieComposition;
                    }
                });

                // Used by the up click, which also sets folder image3.
                fourthLottie.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        fourthComposition = lottieComposition;
                    }
                });

                downLottie.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        // only preloaded, the result is not kept
                    }
                });

                upLottie.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        // only preloaded, the result is not kept
                    }
                });

                // Used by onTimeUp to start the done button's animation.
                doneLottie.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        doneComposition = lottieComposition;
                    }
                });

                // The up result is played by onTimeUp after the image3 countdown ends.
                resultUpLottie.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        resultUpComposition = lottieComposition;
                    }
                });

                // The down result is played by onTimeUp after the image2 countdown ends.
                resultDownLottie.addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        resultDownComposition = lottieComposition;
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Pauses only the main guide view and only while it is running. Each step calls it before
     * swapping compositions, and the null check covers calls that come before initData has set
     * binding.
     */
    public final void pauseAnimation() {
        if (binding != null && binding.lottieGuideView.isAnimating()) {
            binding.lottieGuideView.pauseAnimation();
        }
    }

    /**
     * On screens that ScreenUtil.isSmallPhone reports as small, moves the skip block below the
     * title, right-aligned with an 8dp top margin. It also stretches the top block to fill the
     * space below the title. Other screens keep the XML layout.
     */
    public final void adjustSmallPhoneLayout() {
        if (ScreenUtil.isSmallPhone(this)) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            relativeParams.topMargin = getAppResources().getDimensionPixelOffset(R.dimen.dp_8);
            binding.layoutSkip.setLayoutParams(relativeParams);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.tv_title);
            binding.linearTop.setLayoutParams(params);
        }
    }


    /**
     * 跳到主页
     *
     * @param source 来源
     */
    public final void skipToMain(int source) {
        // The type is only an analytics label; any id other than the two buttons keeps "skip".
        String type = "skip";
        switch (source) {
            case R.id.tv_skip:
                type = "skip";
                break;
            case R.id.tv_go_trade:
                type = "go_trade";
                break;
            default:
                break;
        }
        // Created outside the try so the catch can end the same action.
        String actionName = TagBeanM.getInstance().createBean("guide_skip");
        String tagBean = TagBeanM.getInstance().tagBeanToString(actionName);
        try {
            // Both new-user flags are cleared before leaving, the same as when the countdown
            // finishes in onTimeUp.
            SPUtils.putBoolean("user_is_new", false);
            SPUtils.putBoolean("first_open_app", false);
            BuriedTool.getInstance().logEventWithAction("ToMain", "guide", "click", type, tagBean);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isWelToMain", true);
            bundle.putString("action_name", actionName);
            // Passes the new action name so MainActivity can continue the analytics chain. finish
            // removes the guide from the back stack.
            startActivity(MainActivity.class, bundle);
            finish();
        } catch (Exception e) {
            // If the switch throws, the guide stays open and the failure is logged with the type.
            TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().logEvent("ToMain", "guide", "response", ErrorText.withError(e, ErrorText.join(type, ",error:")));
        }
    }


    /**
     * Back exits the whole app and clears TempHolder rather than returning to an earlier screen.
     * The superclass method is not called.
     */
    @Override
    public final void onBackPressed() {
        exitAppCompletely();
        TempHolder.getInstance().clear();
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs before the routing below.
        super.onClick(v);
        String actionName;
        String tagBean;
        switch (v.getId()) {
            case R.id.tv_skip:
            case R.id.tv_go_trade:
                skipToMain(v.getId());
                break;
            case R.id.view_lottie_next:
                //第一个图片跳转到第二个 买涨跌动画的提示
                actionName = TagBeanM.getInstance().createBean("guide_next");
                tagBean = TagBeanM.getInstance().tagBeanToString(actionName);
                // Each branch logs its click before its try, so the click is recorded even when
                // the transition fails.
                BuriedTool.getInstance().logEventWithAction("next", "guide", "click", "", tagBean);
                try {
                    // Stops the intro, hides the next button and shows the up/down buttons, then
                    // plays the second animation from folder image1.
                    pauseAnimation();
                    binding.viewLottieNext.setVisibility(View.GONE);
                    binding.linearRate.setVisibility(View.VISIBLE);
                    binding.lottieGuideView.setImageAssetsFolder("guide/image1/");
                    if (secondComposition != null) {
                        binding.lottieGuideView.setComposition(secondComposition);
                    } else {
                        binding.lottieGuideView.setAnimation(secondFile);
                    }
                    binding.lottieGuideView.playAnimation();
                    binding.viewLottieNext.pauseAnimation();
                    binding.viewLottieTabDown.setAnimation(downFile);
                    binding.viewLottieTabDown.playAnimation();
                    binding.viewLottieTabUp.setAnimation(upFile);
                    binding.viewLottieTabUp.playAnimation();

                    // Indonesian text gets 11sp and every other language 13sp. The constant is on
                    // the left, so a null language takes the 13sp branch.
                    if (CountryTool.INDONESIA.getLanguage().equals(UserManager.getInstance().getUserEntity().getLanguage())) {
                        binding.tvGuideDes.setTextSize(11f);
                    } else {
                        binding.tvGuideDes.setTextSize(13f);
                    }

                    binding.tvGuideDes.setText(R.string.tv_guide_rate_des);
                    String nextEnd = TagBeanM.getInstance().endNormalToStringJson(actionName);
                    BuriedTool.getInstance().logEventWithAction("guide_second", "guide", "loadComplete", "show put or call page animal", nextEnd);
                } catch (Exception e) {
                    TagBeanM.getInstance().endErrorToStringJson(actionName);
                    BuriedTool.getInstance().logEvent("guide_second", "guide", "response", ErrorText.withError(e, ErrorText.text("error:")));
                }
                break;
            case R.id.view_lottie_tab_down:
                //看跌
                actionName = TagBeanM.getInstance().createBean("guide_put");
                tagBean = TagBeanM.getInstance().tagBeanToString(actionName);
                BuriedTool.getInstance().logEventWithAction("down", "guide", "click", "put click", tagBean);
                try {
                    pauseAnimation();
                    binding.linearRate.setVisibility(View.GONE);
                    binding.viewLottieTabDown.pauseAnimation();
                    binding.viewLottieTabUp.pauseAnimation();

                    // Must be set before playAnimation, because onAnimationStart starts the
                    // countdown that ends in this listener's onTimeUp.
                    binding.guideCircle.setOnAnimationTimeListener(new AnimalTimeListener(actionName));

                    binding.guideCircle.setVisibility(View.VISIBLE);
                    // Cancels the running second animation before the composition is replaced.
                    binding.lottieGuideView.cancelAnimation();
                    // "guide/image2/" is what onAnimationStart and onTimeUp read to identify the
                    // down branch.
                    binding.lottieGuideView.setImageAssetsFolder("guide/image2/");
                    if (thirdComposition != null) {
                        binding.lottieGuideView.setComposition(thirdComposition);
                    } else {
                        binding.lottieGuideView.setAnimation(thirdFile);
                    }

                    binding.lottieGuideView.playAnimation();
                    binding.tvGuideDes.setText(R.string.tv_guide_progress);
                    tagBean = TagBeanM.getInstance().nextToStringJson(actionName);
                    BuriedTool.getInstance().logEventWithAction("guide_third", "guide", "loadComplete", "show order line move animal", tagBean);
                } catch (Exception e) {
                    TagBeanM.getInstance().endErrorToStringJson(actionName);
                    BuriedTool.getInstance().logEvent("guide_third", "guide", "response", ErrorText.withError(e, ErrorText.text("down error:")));
                }
                break;
            case R.id.view_lottie_tab_up:
                //看涨
                actionName = TagBeanM.getInstance().createBean("guide_call");
                tagBean = TagBeanM.getInstance().tagBeanToString(actionName);
                BuriedTool.getInstance().logEventWithAction("up", "guide", "click", "call click", tagBean);
                try {
                    pauseAnimation();
                    binding.guideCircle.setOnAnimationTimeListener(new AnimalTimeListener(actionName));
                    binding.linearRate.setVisibility(View.GONE);
                    binding.guideCircle.setVisibility(View.VISIBLE);
                    binding.viewLottieTabDown.pauseAnimation();
                    binding.viewLottieTabUp.pauseAnimation();
                    binding.lottieGuideView.cancelAnimation();
                    // "guide/image3/" selects the up result in onTimeUp.
                    binding.lottieGuideView.setImageAssetsFolder("guide/image3/");
                    if (fourthComposition != null) {
                        binding.lottieGuideView.setComposition(fourthComposition);
                    } else {
                        binding.lottieGuideView.setAnimation(guideFourthFile);
                    }
                    binding.lottieGuideView.playAnimation();
                    binding.tvGuideDes.setText(R.string.tv_guide_progress);
                    tagBean = TagBeanM.getInstance().nextToStringJson(actionName);
                    BuriedTool.getInstance().logEventWithAction("guide_third", "guide", "loadComplete", "", tagBean);
                } catch (Exception e) {
                    TagBeanM.getInstance().endErrorToStringJson(actionName);
                    BuriedTool.getInstance().logEvent("guide_third", "guide", "response", ErrorText.withError(e, ErrorText.text("up error:")));
                }
                break;
            case R.id.view_lottie_done:
                //最后一步
                actionName = TagBeanM.getInstance().createBean("guide_call");
                tagBean = TagBeanM.getInstance().tagBeanToString(actionName);
                BuriedTool.getInstance().logEventWithAction("done button", "guide", "click", "show guide forth view", tagBean);
                try {
                    CountryTool country = CountryTool.INDONESIA;
                    if (country.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                        //印尼
                        double amount = country.getDemoAmountRate() * 10000.0;
                        String dm = getResources().getString(R.string.tv_indonesia_currency) + StringUtil.decimalFormat(String.valueOf(amount));
                        binding.tvDemoAmount.setText(dm);
                        binding.tvDemoDes.setText(String.format(getResources().getString(R.string.tv_guide_trade_info), dm));
                    } else if (CountryTool.BRAZIL.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                        //巴西
                        String dm = getResources().getString(R.string.tv_brazil_currency) + StringUtil.decimalFormat(String.valueOf(10000.0));
                        binding.tvDemoAmount.setText(dm);
                        binding.tvDemoDes.setText(String.format(getResources().getString(R.string.tv_guide_trade_info), dm));

                    } else if (CountryTool.MEXICO.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                        //墨西哥
                        String dm = getResources().getString(R.string.tv_mexico_currency) + StringUtil.decimalFormat(String.valueOf(10000.0));
                        binding.tvDemoAmount.setText(dm);
                        binding.tvDemoDes.setText(String.format(getResources().getString(R.string.tv_guide_trade_info), dm));
                    } else {
                        String dm = getResources().getString(R.string.tv_indian_currency) + StringUtil.decimalFormat(String.valueOf(10000.0));
                        binding.tvDemoAmount.setText(dm);
                        binding.tvDemoDes.setText(String.format(getResources().getString(R.string.tv_guide_trade_info), dm));
                    }

                    // Swaps the animated top block for the result block.
                    binding.linearTop.setVisibility(View.GONE);
                    binding.linearResult.setVisibility(View.VISIBLE);
                    binding.tvSkip.setVisibility(View.GONE);
                    binding.viewLottieDone.pauseAnimation();
                    String endTag = TagBeanM.getInstance().endNormalToStringJson(actionName);
                    // Reads back the text just set so the logged amount matches what the user
                    // sees.
                    String amount = binding.tvDemoAmount.getText().toString();
                    BuriedTool.getInstance().logEventWithAction("guide_fifth", "guide", "loadComplete", "show demo amount:" + amount, endTag);
                } catch (Exception e) {
                    TagBeanM.getInstance().endErrorToStringJson(actionName);
                    BuriedTool.getInstance().logEvent("guide_fifth", "guide", "response", ErrorText.withError(e, ErrorText.text("error:")));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the countdown end from GuideCircleView. It holds the action name created by the tab
     * click that set it, so onTimeUp can close that same analytics action.
     */
    public class AnimalTimeListener implements GuideCircleView.OnAnimationTimeListener {

        public String tagBeanJson;

        public AnimalTimeListener(String tagBeanJson) {
            this.tagBeanJson = tagBeanJson;
        }

        @Override
        public final void onTimeUp() {
            try {
                BuriedTool.getInstance().logEvent("time_finish", "guide", "response", "guide_third");
                SPUtils.putBoolean("user_is_new", false);
                SPUtils.putBoolean("first_open_app", false);
                binding.tvGuideDes.setText(R.string.tv_guide_complete);
                pauseAnimation();
                // Read after pausing and before any folder change, so it still names the branch
                // the user chose.
                String folder = binding.lottieGuideView.getImageAssetsFolder();

                if ("guide/image2/".equals(folder)) {
                    binding.lottieGuideView.cancelAnimation();
                    binding.lottieGuideView.setImageAssetsFolder("guide/image6/");
                    if (resultDownComposition != null) {
                        binding.lottieGuideView.setComposition(resultDownComposition);
                    } else {
                        binding.lottieGuideView.setAnimation(resultDownFile);
                    }
                    binding.lottieGuideView.playAnimation();
                } else if ("guide/image3/".equals(folder)) {
                    binding.lottieGuideView.cancelAnimation();
                    binding.lottieGuideView.setImageAssetsFolder("guide/image5/");
                    if (resultUpComposition != null) {
                        binding.lottieGuideView.setComposition(resultUpComposition);
                    } else {
                        binding.lottieGuideView.setAnimation(resultUpFile);
                    }
                    binding.lottieGuideView.playAnimation();
                }
                // Hides the countdown circle once the result animation has started.
                binding.guideCircle.setVisibility(View.GONE);

                // Prefers the preloaded done composition and otherwise loads it by file name.
                if (doneComposition != null) {
                    binding.viewLottieDone.setComposition(doneComposition);
                } else {
                    binding.viewLottieDone.setAnimation(doneFile);
                }
                binding.viewLottieDone.playAnimation();
                // Closes the tab click's action as completed.
                String time = TagBeanM.getInstance().endNormalToStringJson(tagBeanJson);
                BuriedTool.getInstance().logEventWithAction("guide_forth", "guide", "loadComplete", "", time);
            } catch (Exception e) {
                // On failure that action is ended as an error instead.
                String endErrorJson = TagBeanM.getInstance().endErrorToStringJson(tagBeanJson);
                BuriedTool.getInstance().logEventWithAction("time_animal", "guide", "response", ErrorText.withError(e, ErrorText.text("error:")), endErrorJson);
            }
        }
    }

}
