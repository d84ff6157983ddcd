/*
 * Shows one deposit order, parsed from the intent's "detail" JSON extra, so the user can file a
 * ticket about it. initData fills the summary texts and the sample-image area, then requests
 * per-app sample images. DropSampleImagesCallback stores that result in dropImgList and builds the
 * app chooser, whose rows call selectPayApp. A picked image comes back through onActivityResult to
 * loadPickedImage, which compresses it and hands it to CompressedImageShowTask or
 * ImageTooLargeTask. Submit checks the image, then the email, then the mobile number before
 * uploading. DropImageUploadCallback then calls createTicket. Shared state such as imagePath,
 * successBigList and selectedAppName is read by these helper classes.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.GlideTool;
import com.obberex.app.baselib.tool.GsonTools;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.DropImgBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.bean.TicketRejectedBean;
import com.obberex.app.bric.databinding.ActivityDepositOrderDropDetailBinding;
import com.obberex.app.bric.req.ReqDepositCrop;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogImage;
import com.obberex.app.bric.ui.view.dialog.UpiAppGuideDialog;
import com.obberex.app.bric.ui.view.dialog.UpiAppGuideTouchListener;
import com.obberex.app.bric.ui.view.dialog.UpiAppGuideViewFactory;
import com.obberex.app.bric.ui.view.recycle.SpaceItemDecoration;
import com.obberex.app.bric.util.PictureCompressUtils;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.TransactionPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值单放单 详情界面
 */
public class DepositOrderDropDetailActivity extends DepositOrderDropBaseActivity {

    /**
     * Assigned from dataBinding in initData; every view access here and in the helper classes
     * depends on initData having run first.
     */
    public ActivityDepositOrderDropDetailBinding binding;
    /**
     * Stays null when the intent has no "detail" extra; showDefaultPayApp and the sample-images
     * callback read it without checking, so they expect it to be set.
     */
    public DepositOrderDetailBean orderDetail;

    /**
     * URI string of the picked image that is currently shown; null or empty makes submit fail the
     * image check, and the clear button sets it back to null.
     */
    public String imagePath;
    /**
     * Latest photo chooser popup; onClick uses it to avoid opening a second one while it is
     * showing, and dismissPopup and the cancel listener close it.
     */
    public WidgetCommonPopupWindow popupWindow;
    /**
     * Created on the first loadPickedImage and reused after that.
     */
    public PictureCompressUtils pictureCompressUtils;
    /**
     * Created on the first submit that gets as far as the upload.
     */
    public OSUserPresent userPresent;
    public String currency;

    /**
     * Backing list shared with rejectedAdapter; fillRejectedItems clears and refills this same
     * instance, so the adapter never needs a new list.
     */
    public ArrayList rejectedList;
    public QuickAdapter<TicketRejectedBean> rejectedAdapter;
    public int marginOffset = 15;
    /**
     * Full-size URLs that match the success samples on screen; the two demo image taps preview
     * entries 0 and 1, and selectPayApp replaces the list when it finds the chosen app.
     */
    public List<String> successBigList;
    public List<String> errorBigList;
    /**
     * Cached size of demoFirstImage; 0 means it has not been measured yet, and showSuccessImages
     * fills it in once the view has a size.
     */
    public int imageHeight;
    public int imageWidth;
    /**
     * Name of the app whose samples are shown; PayAppListAdapter marks the row with the same name
     * as selected.
     */
    public String selectedAppName;
    /**
     * app列表的数据源
     */
    public List<DropImgBean> dropImgList;
    /**
     * Set by DropSampleImagesCallback when the app list arrives and null before that, which is why
     * toggleAppList checks it.
     */
    public QuickAdapter<DropImgBean> appListAdapter;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initView2() {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("deposit_drop_edit", "deposit_drop_edit", "loadStart");
        ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_main));
        // Must come before any binding access below.
        binding = (ActivityDepositOrderDropDetailBinding) dataBinding;
        currency = CurrencyManage.getInstance().getCurrency();
        binding.titleBar3Binding.tvTitle.setText(getString(R.string.tv_create_ticket));
        // The list and adapter are created only once, so fillRejectedItems always refills the list
        // instance the adapter already holds.
        if (rejectedList == null) {
            rejectedList = new ArrayList();
        }
        if (rejectedAdapter == null) {
            rejectedAdapter = new RejectedSampleAdapter(this, rejectedList);
        }
        // Four columns, one for each of the four rejected-sample slots that fillRejectedItems
        // builds.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        binding.rejectedImageRecycler.setLayoutManager(manager);
        binding.rejectedImageRecycler.addItemDecoration(new SpaceItemDecoration(4, 15));
        binding.rejectedImageRecycler.setAdapter(rejectedAdapter);

        // With no extras, orderDetail stays null and the whole order summary block below is
        // skipped.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            String json = extras.getString("detail");
            orderDetail = GsonTools.parseJsonToBean(json, DepositOrderDetailBean.class);
        }

        if (orderDetail != null) {

            String strAmount = orderDetail.getApplyAmount();
            // The currency string is placed directly before the formatted amount, with no
            // separator.
            strAmount = String.format("%s%s", currency, StringUtil.decimalFormat(strAmount));
            //日期
            String orderDate = TimeUtil.getDDMMMYYAndTime(orderDetail.getApplyTime());
            //订单号
            String orderNo = orderDetail.getOrderNo();
            //充值App name
            String payAppName = orderDetail.getPayAppName();

            if (!TextUtils.isEmpty(strAmount)) {
                binding.orderAmountText.setText(strAmount);
            }

            if (!TextUtils.isEmpty(orderDate)) {
                binding.orderDateText.setText(orderDate);
            }

            if (!TextUtils.isEmpty(orderNo)) {
                binding.orderNoText.setText(orderNo);
            }

            // An empty pay app name shows the "other" label instead.
            if (!TextUtils.isEmpty(payAppName)) {
                binding.orderStateText.setText(payAppName);
            } else {
                binding.orderStateText.setText(getString(R.string.tv_other));
                styleLinkText();
            }
            //设置图片
            List<String> smallList = orderDetail.getSuccessSmallList();
            // These are the order's own samples; selectPayApp replaces them if the sample-images
            // request later finds the app.
            if (smallList != null && smallList.size() > 0) {
                showSuccessImages(smallList);
            } else {
                showPlaceholderImage();
            }

            List<String> errorSmallList = orderDetail.getErrorSmallList();
            // A null or empty list still produces four slots, each with an empty message.
            fillRejectedItems(errorSmallList);
            // Kept for the preview taps until selectPayApp swaps them for the chosen app's lists.
            successBigList = orderDetail.getSuccessBigList();
            errorBigList = orderDetail.getErrorBigList();
            //顶部提示语
            String guide = orderDetail.getGuide();
            //长图
            String longPic = orderDetail.getLongPic();
            BuriedTool point = BuriedTool.getInstance();
            point.logEvent("deposit_drop_edit",
                    "deposit_drop_edit",
                    "loadComplete",
                    "pay app name:" + payAppName + ", " + "guide des:" + guide
                            + ", " + "long pic:" + longPic);

            styleLinkText();

            // With no app name, the literal "UPI App" is put into the description and highlighted.
            String appName = TextUtils.isEmpty(payAppName) ? "UPI App" : payAppName;
            String descStr = String.format(getString(R.string.tv_sample_des_full_payment), appName);
            SpannableStringBuilder builder = StringUtil.highlight(descStr, appName, ContextCompat.getColor(this, R.color.color_F4C17D));
            binding.imgLimitText.setText(builder);

            // Guide text from the server takes precedence; otherwise a local guide is used,
            // formatted with the app name when there is one.
            if (!TextUtils.isEmpty(guide)) {
                binding.imgDesText.setText(guide);
            } else {
                String remarkDesc = "";
                if (TextUtils.isEmpty(payAppName)) {
                    remarkDesc = getString(R.string.tv_other_payment_guide);
                } else {
                    remarkDesc = String.format(getString(R.string.tv_other_payment_guide_1), payAppName);
                }
                binding.imgDesText.setText(remarkDesc);
            }

        }
        //获取各支付App的示例图片列表
        BaseReqBean reqBean = new BaseReqBean();
        // The result goes to DropSampleImagesCallback, which selects the order's pay app, or falls back to placeholders
        // on failure.
        new TransactionPView().loadMessage(reqBean, new DropSampleImagesCallback(this));

        // All these taps go to onClick, which switches on the view id.
        binding.uploadBgView.setOnClickListener(this);
        binding.demoFirstImage.setOnClickListener(this);
        binding.demoSecondImage.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);
        binding.titleBar3Binding.leftLayout.setOnClickListener(this);
        binding.titleBar3Binding.tvBack.setOnClickListener(this);
        binding.clearImage.setOnClickListener(this);
        binding.showGuideText.setOnClickListener(this);
        binding.chooseAppLayout.setOnClickListener(this);
        bindTouchEffect(binding.titleBar3Binding.leftLayout, binding.titleBar3Binding.tvBack);
        setTouchEffect(binding.submitText);

        // DropEmailTextWatcher clears the shared error message and the email error background when
        // the email text changes.
        binding.editEmail.addTextChangedListener(new DropEmailTextWatcher(this));
        binding.editEmail.setOnFocusChangeListener(new DropEmailFocusListener(this));
        binding.editMobile.addTextChangedListener(new DropMobileTextWatcher(this));
        binding.editMobile.setOnFocusChangeListener(new DropMobileFocusListener(this));

        String orderNo = "";
        if (orderDetail != null) {
            orderNo = orderDetail.getOrderNo();
        }
        //进入详情页面
        BuriedTool.getInstance().logEvent("deposit_drop_edit", "deposit_drop_edit", "loadComplete", "order no:" + orderNo);
    }

    /**
     * 创建充值单工单
     *
     * @param activity      当前页面
     * @param orderNo       订单号
     * @param paymentTime   时间戳（支付时间）
     * @param contactEmail  email
     * @param contactMobile 手机号
     * @param remark        备注
     * @param payPic        图片地址
     */
    public static void createTicket(DepositOrderDropDetailActivity activity, String orderNo, long paymentTime, String contactEmail,
            String contactMobile, String remark, String payPic) {
        // Called from the upload callback once the image URL is known. Loading is still showing at
        // this point, and CreateTicketCallback hides it. The upload callback always passes paymentTime as 0.
        BuriedTool.getInstance().logEvent("create_ticket",
                "deposit_drop_edit",
                "request",
                "orderNo:" + orderNo + ", " + "contactEmail:" + contactEmail + ", " + "contactMobile:" + contactMobile);
        ReqDepositCrop reqDepositCrop = new ReqDepositCrop();
        reqDepositCrop.setOrderNo(orderNo);
        reqDepositCrop.setPaymentTime(paymentTime);
        reqDepositCrop.setContactEmail(contactEmail);
        reqDepositCrop.setContactMobile(contactMobile);
        reqDepositCrop.setRemark(remark);
        reqDepositCrop.setPayPic(payPic);

        // On success CreateTicketCallback opens the process page when it gets an applyNo, then finishes this
        // activity.
        CreateTicketCallback callback = new CreateTicketCallback(activity, orderNo, contactEmail, contactMobile);
        new TransactionPView().loadData(reqDepositCrop, callback);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden if isTouchOutsideEditText reports the touch
        // as outside the focused view; the event is always passed on to super, so the tap still
        // reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_order_drop_detail;
    }

    /**
     * 加载拍照或图片的图片
     * @param uri 图片的uri
     */
    public final void loadPickedImage(final Uri uri) {
        // Loading is shown first and hidden at once for a null URI. The compression results are
        // posted with runOnUiThread, so the view work runs on the UI thread whichever thread the
        // callback comes from. The catch hides loading if compressPicture throws straight away.
        try {
            showLoading(binding.loadingLayout);
            if (uri == null) {
                hideLoading();
                return;
            }
            if (pictureCompressUtils == null) {
                pictureCompressUtils = new PictureCompressUtils();
            }

            pictureCompressUtils.compressPicture(this, uri.toString(), new PictureCompressUtils.OnBitmapCallBack() {
                @Override
                public final void onBitmapReady(final Bitmap bitmap, byte[] bytes) {
                    // Once the activity is finishing or destroyed, the result is dropped.
                    if (!isDestroyed() && !isFinishing()) {
                        runOnUiThread(new CompressedImageShowTask(DepositOrderDropDetailActivity.this, uri, bitmap));
                    }
                }

                @Override
                public final void onBitmapFail(final long size) {
                    if (!isDestroyed() && !isFinishing()) {
                        // Passes the size reported by the compressor on to ImageTooLargeTask.
                        runOnUiThread(new ImageTooLargeTask(DepositOrderDropDetailActivity.this, size));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * 弹出框
     */
    private void showPopup() {
        // This inflated view only serves as the anchor for showAtLocation. The builder inflates
        // popup_choose_photo itself, and PhotoPopupViewBinder wires its buttons.
        View popupView = View.inflate(this, R.layout.popup_choose_photo, null);
        WidgetCommonPopupWindow.Builder builders = new WidgetCommonPopupWindow.Builder(this);
        builders.width(ViewGroup.LayoutParams.MATCH_PARENT);
        builders.layoutResource(R.layout.popup_choose_photo);
        builders.animationStyle(R.style.AnimUp);
        builders.dimBackground();
        builders.viewCallback = new PhotoPopupViewBinder(this);
        builders.focusable();
        // Replaces any earlier popup reference; the popup is placed at the bottom with a 50 px
        // vertical offset.
        popupWindow = builders.build();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * 加载App列表失败时显示订单的支付App
     */
    public final void showDefaultPayApp() {
        // Needs orderDetail to be set. It shows the order's app name or "other", the placeholder
        // sample and four empty rejected slots, and leaves dropImgList and selectedAppName
        // unchanged.
        String payAppName = orderDetail.getPayAppName();
        //为空时显示other
        String appName = TextUtils.isEmpty(payAppName) ? getString(R.string.tv_other) : payAppName;
        binding.chooseAppNameText.setText(appName);
        showPlaceholderImage();
        fillRejectedItems(new ArrayList<>());
    }

    /**
     * 填充拒绝理由列表
     *
     * @param errors 错误示例的小图列表
     */
    public final void fillRejectedItems(List<String> errors) {
        // When rejectedList exists, it always ends up with exactly four items. Slot i takes
        // errors.get(i) as its message when that entry exists and an empty message otherwise;
        // entries past the fourth are ignored. Title and icon come from errorTextIds[i] and
        // smallErrorIcons[i]. For example, a list of two messages gives the four messages first,
        // second, empty and empty. A null list behaves like an empty one.
        if (rejectedList != null) {
            rejectedList.clear();
            ArrayList retList = new ArrayList();
            if (errors != null && errors.size() != 0) {
                for (int i = 0; i < 4; i++) {
                    TicketRejectedBean data = new TicketRejectedBean();
                    if (errors.size() <= i) {
                        data.message = "";
                    } else {
                        data.message = errors.get(i);
                    }
                    data.title = getString(errorTextIds[i]);
                    data.code = smallErrorIcons[i];
                    retList.add(data);
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    TicketRejectedBean data = new TicketRejectedBean();
                    data.message = "";
                    data.title = getString(errorTextIds[i]);
                    data.code = smallErrorIcons[i];
                    retList.add(data);
                }
            }

            // Refilled in place after the clear above, so the adapter keeps the same list
            // reference.
            rejectedList.addAll(retList);
            rejectedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示成功的1或2张图片
     *
     * @param smallList 图片列表
     */
    public final void showSuccessImages(final List<String> smallList) {
        // With one URL, only the first view is shown, and the cached size is applied only once
        // both width and height are known. With two or more URLs, the first two are shown side by
        // side at a computed size. An empty list changes nothing.
        if (smallList.size() == 1) {
            //展示一张图片
            GlideTool.getInstance().loadImageByUrl(this, smallList.get(0), binding.demoFirstImage, R.mipmap.icon_other_s_right);
            binding.demoFirstImage.setVisibility(View.VISIBLE);
            binding.demoSecondImage.setVisibility(View.GONE);
            if (imageWidth == 0) {
                imageWidth = binding.demoFirstImage.getWidth();
            }

            if (imageHeight == 0) {
                imageHeight = binding.demoFirstImage.getHeight();
            }

            // Before layout both sizes read 0, so the view keeps its size from the layout file.
            if (imageHeight != 0 && imageWidth != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.demoFirstImage.getLayoutParams();
                params.width = imageWidth;
                params.height = imageHeight;
                binding.demoFirstImage.setLayoutParams(params);
            }

        } else if (smallList.size() > 1) {
            //展示两张图片
            binding.demoSecondImage.setVisibility(View.VISIBLE);
            GlideTool.getInstance().loadImageByUrl(this, smallList.get(0), binding.demoFirstImage, R.mipmap.icon_other_s_right);
            GlideTool.getInstance().loadImageByUrl(this, smallList.get(1), binding.demoSecondImage, R.mipmap.icon_other_s_right);
            // The width is cached, so a later retry reuses it instead of measuring again.
            if (imageWidth == 0) {
                imageWidth = binding.demoFirstImage.getWidth();
            }
            // Not laid out yet: size the views once the layout pass has run.
            if (imageWidth == 0) {
                binding.demoFirstImage.post(new Runnable() {
                    @Override
                    public final void run() {
                        // If the width is still zero after the post, there is no further retry and
                        // the views keep their layout sizes.
                        if (binding.demoFirstImage.getWidth() != 0) {
                            showSuccessImages(smallList);
                        }
                    }
                });
                return;
            }

            if (imageHeight == 0) {
                imageHeight = binding.demoFirstImage.getHeight();
            }

            //算出差值
            int diffValue = ScreenUtil.dip2px(this, 5.0F);
            int realWidth = imageWidth - diffValue;
            // Both views get the same size: the cached width minus 5 dp, with a height of
            // 0.6785714 times that width. For example, a cached width of 300 px with 5 dp equal to
            // 10 px gives 290 by 196 px.
            int realHeight = (int) (realWidth * 0.6785714F);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.demoFirstImage.getLayoutParams();
            params.width = realWidth;
            params.height = realHeight;
            binding.demoFirstImage.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.demoSecondImage.getLayoutParams();
            params1.width = realWidth;
            params1.height = realHeight;
            binding.demoSecondImage.setLayoutParams(params1);
        }
    }

    /**
     * 显示占位图
     */
    public final void showPlaceholderImage() {
        // Hides the second view; the first view keeps any size that showSuccessImages set earlier.
        binding.demoFirstImage.setImageResource(R.mipmap.icon_other_s_right);
        binding.demoSecondImage.setVisibility(View.GONE);
    }

    /**
     * 选择支付app并更新列表
     */
    public final void selectPayApp(String appName) {
        // Finds the first entry whose pay app name equals appName and shows its samples and
        // rejected slots. If no entry matches, the name text and selectedAppName still change, but
        // the images and rejected list keep their previous content. An empty list, a missing list
        // or an empty name falls back to "other" with the placeholder and four empty rejected
        // slots.
        if (dropImgList != null && dropImgList.size() != 0 && !TextUtils.isEmpty(appName)) {
            selectedAppName = appName;
            binding.chooseAppNameText.setText(appName);
            int i = 0;
            while (i < dropImgList.size()) {
                if (!appName.equals(dropImgList.get(i).getPayAppName())) {
                    i++;
                    continue;
                }
                //符合查询条件
                //更新成功的列表
                List<String> smallList = dropImgList.get(i).getSuccessSmallList();
                List<String> errorList = dropImgList.get(i).getErrorSmalllist();
                // The large lists are replaced only on a match, so the preview taps stay in step
                // with the samples on screen.
                successBigList = dropImgList.get(i).getSuccessBigList();
                errorBigList = dropImgList.get(i).getErrorBiglist();

                if (smallList != null && smallList.size() != 0) {
                    showSuccessImages(smallList);
                } else {
                    showPlaceholderImage();
                }
                //更新失败的列表
                fillRejectedItems(errorList);
                break;
            }
            return;
        } else {
            selectedAppName = getString(R.string.tv_other);
            binding.chooseAppNameText.setText(selectedAppName);
            showPlaceholderImage();
            fillRejectedItems(new ArrayList<>());
            return;
        }

    }

    /**
     * 切换listview
     */
    public final void toggleAppList() {
        // The recycler's visibility is the open/closed state: opening it shows the divider and the
        // selected background and turns the arrow 180 degrees, and closing it reverses all three.
        if (binding.appListRecycler.getVisibility() == View.VISIBLE) {
            binding.appListRecycler.setVisibility(View.GONE);
            binding.splitAppLine.setVisibility(View.GONE);
            binding.chooseAppLayout.setBackgroundResource(R.drawable.example_app_bg);
            binding.chooseAppImage.setRotation(0.0F);
        } else {
            binding.appListRecycler.setVisibility(View.VISIBLE);
            binding.splitAppLine.setVisibility(View.VISIBLE);
            binding.chooseAppLayout.setBackgroundResource(R.drawable.example_app_select_bg);
            binding.chooseAppImage.setRotation(180.0F);
        }
        // Refreshing here makes the highlighted row follow any selectedAppName change made just
        // before.
        if (appListAdapter != null) {
            appListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 loads the URI carried in the result Intent, and request 3 loads cameraUri. A
        // result that is not OK, or a request 2 with no Intent, does nothing.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                loadPickedImage(data.getData());
            }
        }
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            loadPickedImage(cameraUri);
        }
    }

    @Override
    public final void onBackPressed() {
        BuriedTool.getInstance().logSimpleEvent("back", "deposit_drop_edit", "click");
        finish();
    }

    @Override
    public final void onDateSelected(int eventWhat, int successCode, int failCode) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, so the base class sees every tap before the switch.
        switch (v.getId()) {
            case R.id.view_upload_bg:
                // Returns without any work when ButtonClickUtil.isFastDoubleClick reports a repeat
                // tap.
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                //更新该view的背景
                if (binding.imgErrorText.getVisibility() == View.VISIBLE) {
                    binding.uploadBgView.setBackgroundResource(R.mipmap.icon_drop_upload_bg_normal);
                    binding.imgErrorText.setVisibility(View.GONE);
                }

                //选择照片
                BuriedTool.getInstance().logSimpleEvent("open_photo", "deposit_drop_edit", "click");
                //防止重复弹出对话框
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        break;
                    }
                }
                BuriedTool.getInstance().logSimpleEvent("show_photo_dialog", "deposit_drop_edit", "loadStart");
                showPopup();
                BuriedTool.getInstance().logSimpleEvent("show_photo_dialog", "deposit_drop_edit", "loadComplete");
                break;
            case R.id.img_clear:
                //清理图片
                BuriedTool.getInstance().logSimpleEvent("image_clear", "deposit_drop_edit", "click");
                // With imagePath null, the next submit fails the image check until a new image is
                // picked.
                binding.uploadPicImage.setVisibility(View.GONE);
                binding.clearImage.setVisibility(View.GONE);
                imagePath = null;
                break;
            case R.id.tv_submit:
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                BuriedTool.getInstance().logSimpleEvent("submit", "deposit_drop_edit", "click");
                //校验参数和上传图片
                boolean bitmapValid = false;
                boolean emailValid = false;
                boolean mobileValid = false;
                // The email is trimmed, but the mobile number is used exactly as typed, so a
                // leading space fails the first-digit check.
                String email = binding.editEmail.getText().toString().trim();
                String mobile = binding.editMobile.getText().toString();

                if (TextUtils.isEmpty(imagePath)) {
                    BuriedTool.getInstance().logEvent("submit",
                            "deposit_drop_edit",
                            "click",
                            "error: bitmap is null");
                    //展示图片错误的ui
                    binding.uploadBgView.setBackgroundResource(R.mipmap.icon_drop_upload_bg_error);
                    binding.imgErrorText.setVisibility(View.VISIBLE);
                    bitmapValid = false;
                } else {
                    bitmapValid = true;
                }

                if (!bitmapValid) {
                    //滚动到图片区域
                    scrollToView(binding.imgAlertTitleText);
                } else {
                    if (email == null || "".equals(email)) {
                        BuriedTool.getInstance().logEvent("submit",
                                "deposit_drop_edit",
                                "click",
                                "error:email is null");
                        //改成错误背景
                        //邮箱不存在，显示提示语
                        binding.emailLayout.setBackgroundResource(R.drawable.shape_drop_edt_error);
                        //设置错误语
                        binding.errorMsgText.setVisibility(View.VISIBLE);
                        binding.errorMsgText.setText(getString(R.string.tv_email_input));
                        emailValid = false;
                    } else if (StringUtil.isEmail(email) && email.length() <= 40) {
                        emailValid = true;
                    } else {
                        //邮箱格式错误
                        BuriedTool.getInstance().logEvent("submit",
                                "deposit_drop_edit",
                                "click",
                                "error: email:" + email);
                        //改成错误背景
                        binding.emailLayout.setBackgroundResource(R.drawable.shape_drop_edt_error);
                        //设置错误语
                        binding.errorMsgText.setVisibility(View.VISIBLE);
                        binding.errorMsgText.setText(getString(R.string.tv_email_invalid_error));
                        emailValid = false;
                    }
                    //如果前面通过才检验手机号
                    if (!emailValid) {
                        scrollToView(binding.emailInputLayout);
                    } else {
                        // The mobile number must be non-empty, at least 10 characters long, and
                        // start with 6, 7, 8 or 9. For example, "9123456789" passes, "5123456789"
                        // fails on its first digit and "912345" fails on length. There is no upper
                        // length limit.
                        if (TextUtils.isEmpty(mobile)) {

                            //手机号码不存在，显示提示语
                            binding.mobileLayout.setBackgroundResource(R.drawable.shape_drop_edt_error);
                            //设置错误语
                            binding.errorMsgText.setVisibility(View.VISIBLE);
                            binding.errorMsgText.setText(getResources().getString(R.string.tv_mobile_empty));
                            mobileValid = false;
                            BuriedTool.getInstance().logEvent("submit",
                                    "deposit_drop_edit",
                                    "click",
                                    "error:mobile is empty");

                        } else if (mobile.length() < 10) {
                            //显示mobile不合法提示
                            binding.mobileLayout.setBackgroundResource(R.drawable.shape_drop_edt_error);
                            //设置错误语
                            binding.errorMsgText.setVisibility(View.VISIBLE);
                            binding.errorMsgText.setText(getResources().getString(R.string.tv_mobile_error));
                            mobileValid = false;
                            BuriedTool.getInstance().logEvent("submit",
                                    "deposit_drop_edit",
                                    "click",
                                    "error: mobile length <10:" + mobile);
                        } else if (mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8")
                                || mobile.startsWith("9")) {
                            mobileValid = true;
                        } else {
                            //显示mobile不合法提示
                            binding.mobileLayout.setBackgroundResource(R.drawable.shape_drop_edt_error);
                            //设置错误语
                            binding.errorMsgText.setVisibility(View.VISIBLE);
                            binding.errorMsgText.setText(getResources().getString(R.string.tv_mobile_error));
                            mobileValid = false;
                            BuriedTool.getInstance().logEvent("submit",
                                    "deposit_drop_edit",
                                    "click",
                                    "error:mobile is not valid:" + mobile);
                        }

                        if (!mobileValid) {
                            scrollToView(binding.mobileLayout);
                        }
                    }
                }

                // Because mobileValid is only true after every check has passed, this single test
                // stops any failed submit before the upload.
                if (!mobileValid) {
                    break;
                }

                // The image is uploaded first. DropImageUploadCallback then creates the ticket with the returned URL.
                if (orderDetail != null) {
                    //上传图片成功后回调
                    final String orderNo = orderDetail.getOrderNo();
                    // Reads the fields again; the values match what was just validated.
                    final String contactEmail = binding.editEmail.getText().toString().trim();
                    final String contactMobile = binding.editMobile.getText().toString();
                    //可选
                    final String remark = binding.editCommend.getText().toString();
                    // This loading view stays up through the upload and ticket requests until one
                    // of their callbacks hides it.
                    showLoading(binding.loadingLayout);
                    BuriedTool.getInstance().logSimpleEvent("up_load_img",
                            "deposit_drop_edit",
                            "request");
                    UserInfoBean user = UserManager.getInstance().getUserEntity();
                    if (userPresent == null) {
                        userPresent = new OSUserPresent();
                    }

                    if (user == null) {
                        return;
                    }

                    String country = user.getCountry();
                    if (!CountryTool.BRAZIL.getCountry().equals(country)) {
                        CountryTool.MEXICO.getCountry().equals(country);
                    }
                    // DropImageUploadCallback receives the fields captured above and uses them if
                    // the upload succeeds.
                    userPresent.uploadImage(this, false, "ou/user/apply/uploadPanImg", imagePath,
                            new DropImageUploadCallback(this, orderNo, contactEmail, contactMobile, remark));
                }

                break;
            case R.id.layout_back:
            case R.id.tv_back:
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                onBackPressed();
                break;
            case R.id.tv_show_guide:
                BuriedTool.getInstance().logSimpleEvent("tack_full_screenshot", "deposit_drop_edit", "click");
                //加载弹窗
                try {
                    BuriedTool.getInstance().logSimpleEvent("show_screen_shot_dialog",
                            "deposit_drop_edit", "loadStart");
                    // The guide images are set on the dialog only when upiGuideImages is non-null.
                    // Any exception while building or showing the dialog is caught and recorded
                    // with Crashlytics, so the tap cannot crash the page.
                    UpiAppGuideDialog dialog = new UpiAppGuideDialog(this);
                    int[] images = this.upiGuideImages;
                    if (images != null) {
                        dialog.images = images;
                        dialog.imageSwitcher.setFactory(new UpiAppGuideViewFactory(dialog, images));
                        dialog.imageSwitcher.setOnTouchListener(new UpiAppGuideTouchListener(dialog, images));
                    }
                    dialog.show();
                    BuriedTool.getInstance().logSimpleEvent("show_screen_shot_dialog",
                            "deposit_drop_edit", "loadComplete");
                } catch (Exception e) {
                    e.printStackTrace();
                    //上报错误
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                break;
            // When no large list is known, an empty URL is passed to the preview together with the
            // placeholder resource.
            case R.id.img_demo_first:
                BuriedTool.getInstance().logSimpleEvent("demo_1", "deposit_drop_edit", "click");
                String url = "";
                if (successBigList != null && successBigList.size() > 0) {
                    url = successBigList.get(0);
                }
                showPreviewDialog(url, R.mipmap.icon_other_right);
                break;
            case R.id.img_demo_second:
                BuriedTool.getInstance().logSimpleEvent("demo_2", "deposit_drop_edit", "click");
                // Needs at least two large URLs; otherwise an empty URL is previewed.
                String url1 = "";
                if (successBigList != null && successBigList.size() > 1) {
                    url1 = successBigList.get(1);
                }
                //预览
                showPreviewDialog(url1, R.mipmap.icon_other_right);
                break;
            case R.id.layout_choose_app:
                toggleAppList();
                break;
            default:
                break;
        }
    }

    /**
     * 关闭popupwindow
     */
    @Override
    public final void dismissPopup() {
        // Closes the photo chooser if one was created, whether or not it is showing.
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public final void styleLinkText() {

        binding.showGuideText.setVisibility(View.VISIBLE);
        // The text is rebuilt from its plain string on every call, so calling this again replaces
        // the underline and colour spans instead of adding more.
        SpannableString spannableString = new SpannableString(binding.showGuideText.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(),
                0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4C17D")), 0,
                spannableString.length(), 0);
        binding.showGuideText.setText(spannableString);
    }


    /**
     * 弹出图片预览
     *
     * @param imageUrl 图片地址
     * @param code     占位图
     */
    public final void showPreviewDialog(String imageUrl, int code) {
        // The image is loaded only when the dialog has an imageContent view; the dialog is shown
        // either way.
        DialogImage dialog = new DialogImage(this);
        if (dialog.imageContent != null) {
            //加载图片
            GlideTool.getInstance().loadImageByUrl(dialog.context, imageUrl, dialog.imageContent, code);
        }
        dialog.show();
    }

    /**
     * 隐藏loading view
     */
    public final void hideLoading() {
        // Hides this page's loadingLayout; the upload callback and the compressed-image task both
        // call this.
        hideLoading(binding.loadingLayout);
    }

    /**
     * 滚动到指定位置
     *
     * @param target 滚动位置的view
     */
    public final void scrollToView(final View target) {

        // Posted so the scroll runs after the error views that were just made visible have been
        // laid out; a null target is ignored.
        binding.scrollView.post(new Runnable() {
            @Override
            public final void run() {
                if (target == null) {
                    return;
                }
                // For the image title, the scroll position moves to the title's bottom edge; any
                // other target scrolls to the very bottom, wherever the target actually sits.
                if (target.getId() == R.id.tv_img_alert_title) {
                    binding.scrollView.scrollTo(0, target.getBottom());
                } else {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
    }


}
