/*
 * Shows the progress of one deposit drop ticket as a four-row vertical timeline with order fields,
 * and lets the user cancel it, expedite it or resend payment proof. initData builds the adapter
 * over the shared processSteps list and passes the launch intent to handleIntent, which calls
 * loadOrderDetail. A successful load calls the static bindOrderDetail, which rebuilds the four
 * default rows, lays the server's process entries over them by position and refreshes the adapter.
 * The process button's label, set in bindOrderDetail, decides in onClick whether updateDropDetails
 * cancels or expedites. The edit path picks and compresses an image, uploads it on submit, then
 * calls createTicket and reloads the ticket.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GlideTool;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DropOrderDetailDataBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.ActivityDepositOrderDropProcessBinding;
import com.obberex.app.bric.req.ReqDepositCrop;
import com.obberex.app.bric.req.ReqDropDetails;
import com.obberex.app.bric.req.ReqUpdateDropDetails;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogDropEdit;
import com.obberex.app.bric.ui.view.dialog.DialogImage;
import com.obberex.app.bric.util.PictureCompressUtils;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.TransactionPView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses inherited members that are not declared here: dataBinding, cameraUri, choosePhoto,
 * isActivityDestroyed, startNewTaskActivity and the loading helpers that take a view.
 */
public class DepositOrderDropProcessActivity extends DepositOrderDropBaseActivity {
    /**
     * Cast from the inherited dataBinding in initData. Every view access goes through it, so
     * nothing that touches views may run before initData.
     */
    public ActivityDepositOrderDropProcessBinding binding;
    /**
     * The same object as this, kept so the adapter and the two static methods can reach this
     * screen's fields and views.
     */
    public DepositOrderDropProcessActivity self;
    /**
     * Holds exactly four rows after each resetProcessSteps. The adapter keeps this same list
     * instance, so it is cleared and refilled in place rather than replaced.
     */
    public ArrayList<DropOrderDetailDataBean.ProcessStatus> processSteps;
    public QuickAdapter<DropOrderDetailDataBean.ProcessStatus> adapter;

    /**
     * Read once in initData and put directly in front of the amount text.
     */
    public String currency;
    /**
     * The ticket id last passed to loadOrderDetail, stored even when empty. The process button
     * actions send it, and createTicket falls back to it.
     */
    public String applyNo;
    /**
     * Taken from the last loaded detail. createTicket uses it when it gets no order number of its
     * own.
     */
    public String orderNo;
    /**
     * Set to true only by a successful expedite in updateDropDetails and reset to false by every
     * successful detail load. The priority subtitles in bindOrderDetail therefore appear only
     * right after an expedite.
     */
    public boolean urgent;
    /**
     * The last detail returned by loadOrderDetail. updateDropDetails rebinds it when its reply is
     * not a detail object, and createTicket reads its applyNo.
     */
    public DropOrderDetailDataBean orderDetail;

    //edit
    public DialogDropEdit editDialog;
    /**
     * Recreated on each modify-info click and attached to the new editDialog.
     */
    public DialogDropEdit.DialogDropCall dialogCallback;
    /**
     * String form of the last picked image Uri, set once compression succeeds. submit uploads this
     * value, not the compressed bitmap.
     */
    public String picUrl;

    /**
     * Created on the first submit and reused for later uploads.
     */
    public OSUserPresent userPresent;
    /**
     * Created for the first picked image and reused afterwards.
     */
    public PictureCompressUtils pictureCompressor;


    /**
     * Evaluates to 0.
     */
    public static final int DEFAULT_POSITION = 1 - 1;

    /**
     * Layout resource behind the binding that initData casts.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_order_drop_process;
    }

    /**
     * Date selection has no effect on this screen.
     */
    @Override
    public final void onDateSelected(int position, int from, int to) {
    }

    /**
     * Left empty; all view setup happens in initData.
     */
    @Override
    public final void initView2() {
    }

    @Override
    public final void initEvent() {

    }

    /**
     * Setup runs in a fixed order: the binding, the four placeholder rows, the adapter over that
     * list, the click listeners, and only then the intent. Loading the detail writes into views
     * and the adapter, so it must come last. The two analytics events bracket the whole setup.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("drop_order_detail","drop_order_detail","loadStart");

        ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_main));
        self = this;
        binding = (ActivityDepositOrderDropProcessBinding) dataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.tv_info_ticket));
        // Read once, so a currency change while this screen is open does not change the amount
        // prefix.
        currency = CurrencyManage.getInstance().getCurrency();

        // Fills processSteps before the adapter exists, so the timeline shows four placeholder
        // rows while the detail request is in flight.
        resetProcessSteps();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvProcess.setLayoutManager(layoutManager);
        if ( processSteps == null ) {
            processSteps = new ArrayList<>();
        }
        // Each row draws one timeline node: a state image, a title, an optional subtitle, a date,
        // and connecting lines above and below. A row's state comes from comparing its position
        // with index, which bindOrderDetail sets to the same value on every row.
        adapter = new QuickAdapter<DropOrderDetailDataBean.ProcessStatus>(processSteps) {
            @Override
            public int getLayoutRes() {
                return R.layout.view_order_drop_process_item;
            }

            @Override
            public void onItemClick(DropOrderDetailDataBean.ProcessStatus t, int position) {

            }

            @Override
            public void bindItem(VH holder, DropOrderDetailDataBean.ProcessStatus t, int position) {
                if ( t != null ) {
                    String title = t.getTitle();
                    // Before any detail is bound, the sorts are 1 to 4, so each row's index equals
                    // its own position. After bindOrderDetail, every row's sort is the server
                    // entry count. With 3 entries, index is 2 on all rows: rows 0 and 1 draw as
                    // done, row 2 by its status, and row 3 as waiting.
                    int index =  t.getSort() - 1;//-1是为了数据的对齐
                    String status =  t.getStatus();

                    View top = holder.findView(R.id.tv_top_line);
                    View bottom = holder.findView(R.id.tv_bottom_line);
                    TextView content = holder.findTextView(R.id.tv_content);

                    // Both lines are reset to the neutral color on every bind, because holders are
                    // reused; the branches below repaint them green where needed.
                    top.setBackgroundColor(ContextCompat.getColor(self, R.color.color_5F65A8));
                    bottom.setBackgroundColor(ContextCompat.getColor(self, R.color.color_5F65A8));


                    String sub_title = t.getSubTitle();
                    // Every whitespace character, including line breaks, becomes a plain space, so
                    // a multi-line remark shows as one run of text. An empty subtitle hides its
                    // view.
                    if(!TextUtils.isEmpty(sub_title)){
                        sub_title = sub_title.replaceAll("\\s"," ");
                        holder.findTextView(R.id.tv_content_sub).setText(sub_title);
                        holder.findTextView(R.id.tv_content_sub).setVisibility(View.VISIBLE);
                    }else{
                        holder.findTextView(R.id.tv_content_sub).setVisibility(View.GONE);
                    }

                    content.setText(title);

                    // The first row has no line above and the last row has none below, so the
                    // nodes join into a single vertical line.
                    if ( position == 0 ) {
                        top.setVisibility(View.GONE);
                    } else {
                        top.setVisibility(View.VISIBLE);
                    }

                    if ( position == processSteps.size() - 1 ) {
                        bottom.setVisibility(View.GONE);
                    } else {
                        bottom.setVisibility(View.VISIBLE);
                    }

                    // A time of 0 or less leaves the date view unchanged.
                    long updateTime = t.getCreateTime() ;
                    if ( updateTime > 0 ) {
                        String timeStr = TimeUtil.getMM_DDAndTime(updateTime) ;
                        holder.findTextView(R.id.tv_process_date).setText(timeStr);
                    }

                    // Rows before the current one draw as done and hide their subtitle, even if
                    // bindOrderDetail wrote one.
                    if ( position < index ) {
                        holder.setImage(R.id.img_state, R.mipmap.icon_transaction_detail_success);
                        top.setBackgroundColor(ContextCompat.getColor(self, R.color.color_view_bg_green));
                        bottom.setBackgroundColor(ContextCompat.getColor(self, R.color.color_view_bg_green));
                        content.setTextColor(ContextCompat.getColor(self, R.color.colorTextWhite));
                        holder.findTextView(R.id.tv_content_sub).setVisibility(View.GONE);
                    } else if ( index == position ) {
                        // The current row always gets a green line above. Its icon, title color
                        // and lower line depend on the status copied from the server entry. Codes
                        // outside the three lists, such as the placeholder values 1 to 4, set no
                        // icon here.
                        top.setBackgroundColor(ContextCompat.getColor(self, R.color.color_view_bg_green));
                        if ( "02".equals(status) || "04".equals(status) || "07".equals(status) || "09".equals(status) || "03".equals(status) ) {//审核失败,关闭
                            // Fail icon, red title and a muted line below, since the rows after it
                            // are not reached.
                            holder.setImage(R.id.img_state, R.mipmap.icon_transaction_detail_fail);
                            content.setTextColor(ContextCompat.getColor(self, R.color.color_FF0000));
                            bottom.setBackgroundColor(ContextCompat.getColor(self, R.color.color_5B6B9F));
                        } else if ( "06".equals(status) || "08".equals(status) || "00".equals(status)) {//审核中
                            // Processing icon with both lines green.
                            holder.setImage(R.id.img_state, R.mipmap.icon_transaction_detail_processing);
                            top.setBackgroundColor(ContextCompat.getColor(self, R.color.color_view_bg_green));
                            bottom.setBackgroundColor(ContextCompat.getColor(self, R.color.color_view_bg_green));
                            content.setTextColor(ContextCompat.getColor(self, R.color.white));
                        } else if ( "01".equals(status) || "0".equals(status)) {//success
                            // Success icon, with the same green lines as processing but the white
                            // text color.
                            holder.setImage(R.id.img_state, R.mipmap.icon_transaction_detail_success);
                            top.setBackgroundColor(ContextCompat.getColor(self, R.color.color_view_bg_green));
                            bottom.setBackgroundColor(ContextCompat.getColor(self, R.color.color_view_bg_green));
                            content.setTextColor(ContextCompat.getColor(self, R.color.colorTextWhite));
                        }
                    } else {//还没到达
                        // Rows after the current one show the waiting icon, a muted title and no
                        // subtitle.
                        holder.setImage(R.id.img_state, R.mipmap.icon_transaction_detail_waiting);
                        content.setTextColor(ContextCompat.getColor(self, R.color.color_5B6B9F));
                        holder.findTextView(R.id.tv_content_sub).setVisibility(View.GONE);
                    }
                }
            }
        };
        binding.rvProcess.setAdapter(adapter);
        // Turns off the cross-fade RecyclerView plays when a row is rebound after a change, so the
        // repeated refreshes from bindOrderDetail redraw in place. The cast relies on the default
        // item animator, which is a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.rvProcess.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // All four views route to onClick, which chooses the action by view id.
        binding.titleBar.leftLayout.setOnClickListener(this);
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.layoutProcessButton.setOnClickListener(this);
        binding.tvModifyInfo.setOnClickListener(this);


        // Reads applyNo from the launch intent and starts the detail request.
        handleIntent(getIntent());
        BuriedTool.getInstance().logSimpleEvent("drop_order_detail","drop_order_detail","loadComplete");
    }

    /**
     * Rebuilds the four placeholder rows with statuses "1" to "4", sorts 1 to 4, localized titles
     * and empty subtitles. It creates the list only when it is null, so the adapter's reference
     * stays valid. Callers must notify the adapter afterwards.
     */
    public void resetProcessSteps() {
        if ( processSteps == null ) {
            processSteps = new ArrayList<>();
        }
        processSteps.clear();

        DropOrderDetailDataBean.ProcessStatus processStatus1 = new DropOrderDetailDataBean.ProcessStatus();
        processStatus1.setStatus("1");
        processStatus1.setSort(1);
        processStatus1.setTitle(getString(R.string.tv_ticket_submitted));
        processStatus1.setSubTitle("");
        processStatus1.setSubContent("");
        processSteps.add(processStatus1);

        DropOrderDetailDataBean.ProcessStatus processStatus2 = new DropOrderDetailDataBean.ProcessStatus();
        processStatus2.setStatus("2");
        processStatus2.setSort(2);
        processStatus2.setTitle(getString(R.string.tv_payment_info_review));
        processStatus2.setSubTitle("");
        processStatus2.setSubContent("");
        processSteps.add(processStatus2);

        DropOrderDetailDataBean.ProcessStatus processStatus3 = new DropOrderDetailDataBean.ProcessStatus();
        processStatus3.setStatus("3");
        processStatus3.setSort(3);
        processStatus3.setTitle(getString(R.string.tv_bank_review_in_process));
        processStatus3.setSubTitle("");
        processStatus3.setSubContent("");
        processSteps.add(processStatus3);

        DropOrderDetailDataBean.ProcessStatus processStatus4 = new DropOrderDetailDataBean.ProcessStatus();
        processStatus4.setStatus("4");
        processStatus4.setSort(4);
        processStatus4.setTitle(getString(R.string.tv_completed));
        processStatus4.setSubTitle("");
        processStatus4.setSubContent("");
        processSteps.add(processStatus4);
    }

    /**
     * A missing intent or missing extras does nothing. A missing applyNo still reaches
     * loadOrderDetail, which stores the null and returns without a request.
     */
    public void handleIntent(Intent intent) {
        if ( intent != null ) {
            Bundle bundle = intent.getExtras();
            if ( bundle != null ) {
                String applyNo = bundle.getString("applyNo");
                boolean showToast = bundle.getBoolean("showToast",false);
                if ( showToast ) {
                    // The success notice is posted 500 ms later, after the screen has appeared. It
                    // is shown whether or not the detail request succeeds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OSTradeApp.instance.showNotificationInGroup(getString(R.string.tv_success_ticket_submission),true,null);
                        }
                    },500);
                }
                loadOrderDetail(applyNo);
            }
        }
    }

    /**
     * When an existing instance receives a new intent, its extras replace the shown ticket through
     * the same path as a fresh launch.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Sends one detail request for the given ticket. On a detail object it clears urgent, caches
     * the detail and its order number, and binds it; bindOrderDetail then hides the loading view.
     * Any other success result only hides loading.
     */
    public void loadOrderDetail(String applyNo) {
        // Stored before the empty check, so an empty id also clears the previous one.
        this.applyNo = applyNo;
        if ( TextUtils.isEmpty(applyNo) ) {
            return;
        }

        BuriedTool.getInstance().logEvent("detail", "drop_order_detail", "request","applyNo:"+applyNo);
        // The loading view stays up until one of the callbacks, or the image load inside
        // bindOrderDetail, hides it.
        showLoading();
        ReqDropDetails req = new ReqDropDetails();
        req.setApplyNo(applyNo);

        DataResultCallback resultCallback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                BuriedTool.getInstance().logEvent("detail", "drop_order_detail","response","applyNo:" + applyNo);
                if ( result instanceof DropOrderDetailDataBean ) {
                    urgent = false;
                    DropOrderDetailDataBean orderDtl = (DropOrderDetailDataBean) result;
                    orderDetail = orderDtl;
                    orderNo = orderDetail.getOrderNo();
                    bindOrderDetail(DepositOrderDropProcessActivity.this,orderDtl);
                } else {
                    hideLoading();
                }
            }

            @Override
            public <T> void onDataResultFailure(T errMsg) {
                if (isActivityDestroyed()) {
                    return;
                }
                hideLoading();
                if (errMsg instanceof Throwable) {
                    Throwable e = (Throwable) errMsg;
                    BuriedTool.getInstance().logEvent("detail", "drop_order_detail", "response", "failed: " + errMsg + ", applyNo:" + applyNo);
                } else if (errMsg instanceof String) {
                    String errMsgStr = (String) errMsg;
                    OSTradeApp.instance.showNotificationInGroup(errMsgStr, false, null);
                    BuriedTool.getInstance().logEvent("detail", "drop_order_detail", "response", "failed: " + errMsgStr + ", applyNo:" + applyNo);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                if (isActivityDestroyed()) {
                    return;
                }
                hideLoading();
                if (t instanceof Throwable) {
                    BuriedTool.getInstance().logEvent("detail", "drop_order_detail", "response", "failed: " + t + ", applyNo:" + applyNo);
                }

                String errMsg = getResources().getString(R.string.tv_net_error);
                OSTradeApp.instance.showNotificationInGroup(errMsg, false, null);

            }
        };
        // A new presenter is created for each request; the callback above is its only link back to
        // this screen.
        TransactionPView tradePView = new TransactionPView();
        tradePView.loadOrderInfo(req, resultCallback);
    }


    /**
     * Static; the activity is passed in explicitly. It resets the timeline, sets the button and
     * text fields from the detail, then lays the server's process entries over the four rows and
     * refreshes the adapter. A null detail leaves only the placeholder rows.
     */
    public static void bindOrderDetail(DepositOrderDropProcessActivity self, DropOrderDetailDataBean orderDtl) {
        self.resetProcessSteps();
        if ( self.adapter != null ) {
            // Shows the placeholder rows at once. The fields below are filled only when non-empty,
            // so an empty value keeps the text from a previous bind.
            self.adapter.notifyDataSetChanged();
        }
        if ( orderDtl != null ) {
            String amount = orderDtl.getAmount();
            String orderNo = orderDtl.getOrderNo();
            String orderStatus = orderDtl.getOrderStatus();
            String payPic = orderDtl.getPayPic();
            long orderTime = orderDtl.getOrderTime();
            String contactEmail = orderDtl.getContactEmail();
            String contactMobile = orderDtl.getContactMobile();
            String remark = orderDtl.getRemark();
            String payAppName = orderDtl.getPayAppName();
            String orderDtlStatus = orderDtl.getStatus();

            // getStatus chooses the process button. 01, 02 and 03 hide it and the modify link; 09
            // labels it online support; 07 and 04 label it cancel and show the modify link; 0
            // labels it ticket list; every other code labels it expedite and shows its icon.
            // onClick reads this label back to pick the action.
            if("01".equals(orderDtlStatus) || "03".equals(orderDtlStatus) || "02".equals(orderDtlStatus) ){
                self.binding.layoutProcessButton.setVisibility(View.GONE);
                self.binding.tvModifyInfo.setVisibility(View.GONE);
            }else if("09".equals(orderDtlStatus)){
                self.binding.tvProcessButton.setText(self.getString(R.string.tv_online_support));
                self.binding.imgExpedite.setVisibility(View.GONE);
                self.binding.tvModifyInfo.setVisibility(View.GONE);
            }else if("07".equals(orderDtlStatus) || "04".equals(orderDtlStatus)){
                self.binding.tvProcessButton.setText(self.getString(R.string.tv_cancel_ticket));
                self.binding.imgExpedite.setVisibility(View.GONE);
                self.binding.tvModifyInfo.setVisibility(View.VISIBLE);
            }else if("0".equals(orderDtlStatus)){
                self.binding.tvProcessButton.setText(self.getString(R.string.tv_to_ticket_list));
                self.binding.imgExpedite.setVisibility(View.GONE);
                self.binding.tvModifyInfo.setVisibility(View.GONE);
            }else{
                self.binding.tvProcessButton.setText(self.getString(R.string.tv_expedite));
                self.binding.imgExpedite.setVisibility(View.VISIBLE);
                self.binding.tvModifyInfo.setVisibility(View.GONE);
            }

            // For example, currency "X" and amount "500" show "X500". An empty amount leaves the
            // view untouched.
            if(!TextUtils.isEmpty(amount)){
                self.binding.tvAmount.setText(String.format("%s%s",self.currency,amount));
            }
            if(orderTime > 0 ){
                String createTime = TimeUtil.getDDMMMYYAndTime(orderTime);
                self.binding.tvOrderTime.setText(createTime);
            }
            // An empty app name shows the localized text for other.
            if(TextUtils.isEmpty(payAppName)){
                payAppName = self.getString(R.string.tv_other);
            }
            self.binding.tvPayAppName.setText(payAppName);
            if(!TextUtils.isEmpty(orderNo)){
                self.binding.tvOrderNo.setText(orderNo);
            }

            // getOrderStatus is separate from getStatus above. It controls only the status label,
            // its color and, for 01, swapping the timeline for the success layout. Codes not
            // listed below show an empty label.
            if(!TextUtils.isEmpty(orderStatus)){
                int stateColor = self.getStatusColor(orderStatus);
                self.binding.tvOrderStatus.setTextColor(stateColor);

                if("01".equals(orderStatus)){
                    self.binding.rvProcess.setVisibility(View.GONE);
                    self.binding.layoutSuccess.setVisibility(View.VISIBLE);
                    self.binding.layoutProcessButton.setVisibility(View.GONE);
                    self.binding.tvModifyInfo.setVisibility(View.GONE);
                }
                String status = "";
                if("0".equals(orderStatus) || "00".equals(orderStatus) ){
                    status = self.getString(R.string.tv_pending);
                }else if("01".equals(orderStatus)){
                    status = self.getString(R.string.tv_success);
                }else if("02".equals(orderStatus) || "04".equals(orderStatus) || "07".equals(orderStatus)){
                    status = self.getString(R.string.tv_state_failed);
                }else if("03".equals(orderStatus)) {
                    status = self.getString(R.string.tv_closed);
                }else if("06".equals(orderStatus)){
                    status = self.getString(R.string.tv_pending);
                }
                self.binding.tvOrderStatus.setText(status);
            }
            // The loading view stays up until the payment image finishes or fails to load. With no
            // image it is hidden right away. This is where a successful detail load hides loading.
            if(!TextUtils.isEmpty(payPic)){
                GlideTool.getInstance().downImgNotCircle(self, payPic, R.mipmap.icon_drop_upload_bg_normal,self.binding.imgPayPic, new GlideTool.OnLoadImageCallBack() {
                    @Override
                    public void onBitMapSuccess() {
                        self.hideLoading();
                    }

                    @Override
                    public void onBitmapFail() {
                        self.hideLoading();
                    }
                });
            }else{
                self.hideLoading();
            }

            if(!TextUtils.isEmpty(contactEmail)){
                self.binding.tvContactEmail.setText(contactEmail);
            }
            if(!TextUtils.isEmpty(contactMobile)){
                self.binding.tvContactMobile.setText(contactMobile);
            }
            if(!TextUtils.isEmpty(remark)){
                self.binding.tvRemark.setText(remark);
            }

            // Lays the server entries over the four local rows by position. passStatus is the last
            // server entry; its remark, and for row 2 its status, feed the subtitles below.
            // Entries past the fourth are ignored.
            List<DropOrderDetailDataBean.ProcessStatus> processStatusList = orderDtl.getProcessStatusList();
            if ( processStatusList != null ) {
                int processStatus = processStatusList.size();
                if ( processStatus > 0 ) {
                    DropOrderDetailDataBean.ProcessStatus passStatus = processStatusList.get(processStatusList.size() - 1);
                    for ( int i = 0; i < self.processSteps.size(); i++ ) {
                        DropOrderDetailDataBean.ProcessStatus ps = self.processSteps.get(i);
                        //最后一个状态
                        if(passStatus != null){
                            // Every row gets the server entry count as its sort, so bindItem's
                            // index is that count minus one on all rows. With 5 or more entries,
                            // index is 4 or more and all four rows draw as done.
                            ps.setSort(processStatus);
                        }
                        // Rows beyond the entry count keep their placeholder status and time, and
                        // draw as waiting.
                        if ( i < processStatus ) {
                            DropOrderDetailDataBean.ProcessStatus psOrigin = processStatusList.get(i);
                            String status = psOrigin.getStatus();
                            ps.setStatus(status);
                            ps.setCreateTime(psOrigin.getCreateTime());

                            // The three conditions reduce to i being 3 and the server list having
                            // exactly four entries.
                            if(i >= processStatusList.size() - 1 && i == 3 && i == processStatusList.size() - 1){
                                ps.setTitle(self.getString(R.string.tv_order_processing_completed));
                            }
                            // One chain, checked in order and keyed on row index and the row's own
                            // status, sets specific titles for rows 1, 2 and 3. Subtitles come
                            // from the last entry's remark. In several branches they are replaced
                            // by the priority text when the detail's urgent is "1" and this screen
                            // has just expedited.
                            if ( "02".equals(status)  && i == 1 ) {//审核失败,关闭
                                ps.setTitle(self.getString(R.string.tv_ticket_closed));
                                ps.setSubTitle(passStatus.getRemark());
                                if( "1".equals(orderDtl.getUrgent()) && self.urgent ){
                                    ps.setSubTitle(self.getString(R.string.tv_processing_it_for_you_with_priority));
                                }
                            } else if ( "04".equals(status) && i == 1 ) {
                                ps.setTitle(self.getString(R.string.tv_payment_verification_failed));
                                // An empty remark falls back to the priority text whatever the
                                // urgent flags are.
                                String mark = passStatus.getRemark() ;
                                if(TextUtils.isEmpty(mark)){
                                    mark = self.getString(R.string.tv_processing_it_for_you_with_priority);
                                }
                                ps.setSubTitle(mark);
                            } else if ("06".equals(status) && i == 1 ) {//审核中
                                ps.setTitle(self.getString(R.string.tv_bank_review_in_process));
                                ps.setSubTitle(self.getString(R.string.tv_takes_up_to_5_days));
                            } else if ( "03".equals(status) && i == 1 ) {
                                ps.setTitle(self.getString(R.string.tv_ticket_cancelled_by_user));
                                String mark = passStatus.getRemark() ;
                                if(!TextUtils.isEmpty(mark)){
                                    ps.setSubTitle(mark);
                                }
                            }else if ("00".equals(status) && i == 1 ) {
                                // A remark wins. With no remark, the priority text appears only
                                // after a fresh expedite; otherwise the subtitle stays empty.
                                String nemo = passStatus.getRemark();
                                if(TextUtils.isEmpty(nemo)){
                                    String mark = self.getString(R.string.tv_processing_it_for_you_with_priority);
                                    if( "1".equals(orderDtl.getUrgent()) && self.urgent ){
                                        ps.setSubTitle(mark);
                                    }
                                }else{
                                    ps.setSubTitle(nemo);
                                }
                            }else if(i == 2 && ("06".equals(status) || "08".equals(status))){
                                ps.setTitle(self.getString(R.string.tv_bank_review_in_process));
                                ps.setSubTitle(self.getString(R.string.tv_takes_up_to_5_days));
                                // When the last entry's status is 01, the five-day note is
                                // cleared. Otherwise the priority text may replace it after an
                                // expedite.
                                String status2 = passStatus.getStatus();
                                if ("01".equals(status2)) {//最后一个节点成功
                                    ps.setSubTitle("");
                                }else{
                                    if( "1".equals(orderDtl.getUrgent()) && self.urgent ){
                                        String dec = self.getString(R.string.tv_processing_it_for_you_with_priority);
                                        ps.setSubTitle(dec);
                                    }
                                }
                            }else if ("09".equals(status) && i == 2) {
                                ps.setTitle(self.getString(R.string.tv_bank_rejected));
                                ps.setSubTitle(passStatus.getRemark());
                                if( "1".equals(orderDtl.getUrgent()) && self.urgent ){
                                    String dec = self.getString(R.string.tv_processing_it_for_you_with_priority);
                                    ps.setSubTitle(dec);
                                }
                            }else if(i == 2 && "07".equals(status)){//审核失败,关闭
                                // Unlike the neighbouring branches, this one never uses the
                                // priority text.
                                ps.setTitle(self.getString(R.string.tv_bank_review_not_pass));
                                ps.setSubTitle(passStatus.getRemark());
                            } else if ( "02".equals(status)  && i == 2) {//审核失败,关闭
                                ps.setTitle(self.getString(R.string.tv_ticket_closed));
                                ps.setSubTitle(passStatus.getRemark());
                                if( "1".equals(orderDtl.getUrgent()) && self.urgent ){
                                    String dec = self.getString(R.string.tv_processing_it_for_you_with_priority);
                                    ps.setSubTitle(dec);
                                }
                            } else if ( "03".equals(status) &&   i == 2) {
                                ps.setTitle(self.getString(R.string.tv_ticket_cancelled_by_user));
                                String mark = passStatus.getRemark() ;
                                if(!TextUtils.isEmpty(mark)){
                                    ps.setSubTitle(mark);
                                }
                            }else if ( i == 3 && i == processStatusList.size() - 1 ) {
                                if ( "02".equals(status) ) {//审核失败,关闭
                                    ps.setTitle(self.getString(R.string.tv_ticket_closed));
                                    ps.setSubTitle(passStatus.getRemark());
                                } else if ( "01".equals(status) ) {
                                    // A completed order writes "at " plus the formatted time of
                                    // row 3 to the completion view and replaces the timeline with
                                    // the success layout.
                                    ps.setTitle(self.getString(R.string.tv_order_processing_completed));
                                    long time = ps.getCreateTime();
                                    if ( time > 0 ) {
                                        String timeRm = TimeUtil.getDDMMMYYAndTime(time);
                                        String timeConcat = "at "+ timeRm;
                                        self.binding.tvCompleteTime.setText(timeConcat);
                                    }
                                    self.binding.rvProcess.setVisibility(View.GONE);
                                    self.binding.layoutSuccess.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    // Rebinds all rows with the merged statuses, titles and shared sort.
                    self.adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Both wrappers pass this screen's loading layout to the inherited helpers.
     */
    public void showLoading() {
        showLoading(binding.layoutLoading);
    }

    public void hideLoading() {
        hideLoading(binding.layoutLoading);
    }


    /**
     * A status of "03" asks to cancel the ticket and an urgent of "1" asks to expedite it; onClick
     * passes exactly one of them. Empty values are left out of the request. Nothing is sent
     * without an applyNo.
     */
    public void updateDropDetails(String applyNo,String status,String urgent) {
        if ( TextUtils.isEmpty(applyNo) ) {
            return;
        }
        showLoading();
        ReqUpdateDropDetails req = new ReqUpdateDropDetails();
        req.setApplyNo(applyNo);
        req.setApplyNo(applyNo);
        if(!TextUtils.isEmpty(status)){
            req.setStatus(status);
        }
        if(!TextUtils.isEmpty(urgent)){
            req.setUrgent(urgent);
        }
        BuriedTool.getInstance().logEvent("update_detail","drop_order_detail","request","applyNo:" + applyNo +", status:"+status +", urgent:"+urgent);
        DataResultCallback resultCallback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                // In the expedite branch, status is redeclared from the reply. The cancel branch
                // further down checks the status passed into this method.
                if(result instanceof DropOrderDetailDataBean){
                    DropOrderDetailDataBean orderDetail = (DropOrderDetailDataBean) result;
                    // An expedite sets urgent before rebinding, so the priority subtitles show.
                    // The success notice is skipped when the returned status is 07 or 04.
                    if(!TextUtils.isEmpty(urgent)){
                        DepositOrderDropProcessActivity.this.urgent = true;
                        bindOrderDetail(DepositOrderDropProcessActivity.this,orderDetail);
                        String status = orderDetail.getStatus();
                        if(!"07".equals(status) && !"04".equals(status)){
                            String urgentSuccess = DepositOrderDropProcessActivity.this.getString(R.string.tv_urgent_success);
                            OSTradeApp.instance.showNotificationInGroup(urgentSuccess,true,null);
                        }
                    }else{
                        // A successful cancel closes the screen through onBackPressed.
                        DepositOrderDropProcessActivity.this.urgent = false;
                        if(!TextUtils.isEmpty(status)){
                            if("03".equals(status)){//关闭订单成功
                                onBackPressed();
                            }
                        }
                    }
                }else{
                    // With a non-detail reply, the cached orderDetail field is rebound instead of
                    // a new one, and loading is also hidden here.
                    if(!TextUtils.isEmpty(urgent)){
                        DepositOrderDropProcessActivity.this.urgent = true;
                        bindOrderDetail(DepositOrderDropProcessActivity.this,orderDetail);
                        String urgentSuccess = getString(R.string.tv_urgent_success);
                        OSTradeApp.instance.showNotificationInGroup(urgentSuccess,true,null);
                    }else{
                        DepositOrderDropProcessActivity.this.urgent = false;
                        if(!TextUtils.isEmpty(status)){
                            if("03".equals(status)){//关闭订单成功
                                onBackPressed();
                            }
                        }
                    }
                    hideLoading();
                }
            }

            @Override
            public <T> void onDataResultFailure(T errMsg) {
                if (isActivityDestroyed()) {
                    return;
                }
                hideLoading();
                if (errMsg instanceof Throwable) {
                    BuriedTool.getInstance().logEvent("update_detail","drop_order_detail","response","failed: " + errMsg +", applyNo:" + applyNo);
                }else if(errMsg instanceof String){
                    String errMsgStr = (String) errMsg;
                    OSTradeApp.instance.showNotificationInGroup(errMsgStr,false,null);
                    BuriedTool.getInstance().logEvent("update_detail","drop_order_detail","response","failed: " + errMsgStr +", applyNo:" + applyNo);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                if (isActivityDestroyed()) {
                    return;
                }
                hideLoading();
                if (t instanceof Throwable) {
                    BuriedTool.getInstance().logEvent("update_detail","drop_order_detail","response","failed: " + t +", applyNo:" + applyNo);
                }

                String errMsg = getResources().getString(R.string.tv_net_error);
                OSTradeApp.instance.showNotificationInGroup(errMsg, false, null);

            }
        };
        // Uses its own presenter instance; results come back only through the callback above.
        new TransactionPView().loadDetailResult(req, resultCallback);
    }

    //////////////////////////////////////////////////    edit    //////////////////////////////////////////////////////////////

    public WidgetCommonPopupWindow photoPopup;


    /**
     * Closes the photo chooser popup if one has been built.
     */
    @Override
    public final void dismissPopup() {
        if (photoPopup != null) {
            photoPopup.dismiss();
        }
    }

    /**
     * Hides only the edit dialog's popup background; the dialog itself stays open.
     */
    @Override
    public final void dismissEditDialog() {
        if (editDialog != null) {
            editDialog.hidePopBg();
        }
    }

    /**
     * Shows the dialog's loading animation, compresses the picked image, and on success puts the
     * bitmap into the edit dialog and records picUrl. Dialog updates in the callbacks are posted
     * with runOnUiThread. Any exception thrown while starting compression is swallowed.
     */
    public void handlePickedImage(Uri uri) {
        try {
            if (editDialog!=null && editDialog.isShowing()){
                editDialog.loadingLayout.setVisibility(View.VISIBLE);
                editDialog.loadingAnimation.playAnimation();
            }
            if (uri == null) {
                return;
            }
            if (pictureCompressor == null) {
                pictureCompressor = new PictureCompressUtils();
            }
            // The compressor receives the Uri as a string and answers through this callback only.
            pictureCompressor.compressPicture(
                    this,
                    uri.toString(),
                    new PictureCompressUtils.OnBitmapCallBack() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap, byte[] imageBytes) {
                            // Results that arrive while the screen is finishing or destroyed are
                            // dropped.
                            if (!isDestroyed() && !isFinishing()) {
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                if (editDialog!=null && editDialog.isShowing()){
                                                    editDialog.hideLoading();
                                                }
                                                // Set before the dialog is updated, so submit later
                                                // uploads this image even if filling the dialog
                                                // throws.
                                                picUrl = uri.toString();

                                                try {
                                                    if (editDialog!=null){
                                                        View picLayout = editDialog.bgView;
                                                        if (picLayout != null) {
                                                            picLayout.setBackgroundResource(R.mipmap.icon_pic_edit_bg);
                                                        }
                                                        // A null bitmap leaves the dialog's preview and
                                                        // picPath unchanged, although picUrl is already set.
                                                        if (bitmap != null) {
                                                            editDialog.picPath = picUrl;
                                                            editDialog.bitmap = bitmap;
                                                            ImageView imgPic = editDialog.uploadPic;
                                                            if (imgPic != null) {
                                                                imgPic.setImageBitmap(bitmap);
                                                            }
                                                            editDialog.hidePopBg();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    // Any error while filling the dialog is reported
                                                    // with the image-too-large notice.
                                                    if (editDialog!=null && editDialog.isShowing()){
                                                        editDialog.hideLoading();
                                                    }
                                                    OSTradeApp.instance.showNotificationInGroup(getString(R.string.tv_image_too_large), false, null);
                                                    BuriedTool.getInstance().logEvent("choose_pic","change_withdraw_account","response","too large");
                                                }
                                            }
                                        });
                            }
                        }

                        // byteSize is only logged; the user sees the image-too-large notice and
                        // the dialog's loading is hidden.
                        @Override
                        public void onBitmapFail(long byteSize) {
                            if (isActivityDestroyed()) {
                                return;
                            }
                            runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            if (editDialog!=null && editDialog.isShowing()){
                                                editDialog.hideLoading();
                                            }
                                        }
                                    });
                            OSTradeApp.instance.showNotificationInGroup(getString(R.string.tv_image_too_large), false, null);
                            BuriedTool.getInstance().logEvent("choose_pic","change_withdraw_account","response","too large:" + byteSize);
                        }
                    });
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Request code 2 carries the picked image's Uri in data. Request code 3 ignores data and reads
     * cameraUri instead. Both require RESULT_OK.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ( requestCode == 2 && resultCode == Activity.RESULT_OK && data != null ) {
            Uri uri = data.getData();
            handlePickedImage(uri);
        }
        if( requestCode == 3 && resultCode == Activity.RESULT_OK ){
            handlePickedImage(cameraUri);
        }
    }

    /**
     * Handles the back views, the process button and the modify link; the superclass handler runs
     * first.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
            case R.id.tv_back: {
                onBackPressed();
                break;
            }
            case R.id.layout_process_button:{

                // The action is chosen by comparing the button's current text with these localized
                // strings, so the labels set in bindOrderDetail must come from the same resources.
                // Any other label, including expedite, sends an expedite request.
                String cancel = getString(R.string.tv_cancel_ticket);
                String to_ticket = getString(R.string.tv_to_ticket_list);
                String service = getString(R.string.tv_online_support);


                String btnText = binding.tvProcessButton.getText().toString();
                if(cancel.equals(btnText)){
                    updateDropDetails(applyNo,"03",null);
                }else if(to_ticket.equals(btnText)){
                    // Opens the ticket list and finishes this screen.
                    startActivity(TransactionDepositDropListActivity.class);
                    onBackPressed();
                }else if(service.equals(btnText)){
                    // Opens the main screen on tab_position 1 as a new task.
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab_position", 1);
                    startNewTaskActivity(MainActivity.class, bundle);
                }else{
                    updateDropDetails(applyNo,null,"1");
                }
                break;
            }
            case R.id.tv_modify_info:{
                // The app name shown on screen pre-fills the edit dialog.
                String payAppName = binding.tvPayAppName.getText().toString();

                // A new dialog is built on every click, so an earlier picture or earlier fields
                // are not carried over.
                editDialog = new DialogDropEdit(DepositOrderDropProcessActivity.this);
                dialogCallback = new DialogDropEdit.DialogDropCall() {

                    @Override
                    public void selectImage(View view) {
                        BuriedTool.getInstance().logSimpleEvent("call_photo","edit_dialog","click");

                        // Builds a new bottom popup unless one is already showing. It offers the
                        // photo picker and a cancel option.
                        if ( photoPopup == null || !photoPopup.isShowing() ) {
                            View.inflate(DepositOrderDropProcessActivity.this, R.layout.popup_choose_photo, null);
                            BuriedTool.getInstance().logSimpleEvent("show_photo_dialog","edit_dialog","loadStart");
                            WidgetCommonPopupWindow.Builder builder = new WidgetCommonPopupWindow.Builder(DepositOrderDropProcessActivity.this);
                            builder.width(ViewGroup.LayoutParams.MATCH_PARENT);
                            builder.layoutResource(R.layout.popup_choose_photo);
                            builder.animationStyle(R.style.AnimUp);
                            builder.dimBackground();
                            builder.viewCallback = new WidgetCommonPopupWindow.ViewInterface() {
                                @Override
                                public void onViewReady(View view) {
                                    TextView tv_photo = (TextView) view.findViewById(R.id.tv_choose_photo);
                                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_avatar_cancel);
                                    tv_photo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            BuriedTool.getInstance().logSimpleEvent("photo","photo_dialog","click");
                                            DepositOrderDropProcessActivity.this.choosePhoto();
                                        }
                                    });
                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            BuriedTool.getInstance().logSimpleEvent("cancel","photo_dialog","click");
                                            if ( photoPopup != null ) {
                                                photoPopup.dismiss();
                                            }
                                        }
                                    });
                                }
                            };
                            builder.focusable();
                            photoPopup = builder.build();
                            // Dismissing the popup in any way also hides the edit dialog's
                            // background overlay.
                            photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    if (editDialog!=null){
                                        editDialog.hidePopBg();
                                    }
                                }
                            });
                            BuriedTool.getInstance().logSimpleEvent("show_photo_dialog","edit_dialog","loadComplete");
                            // Anchored to the view passed in by the dialog, at the bottom of the
                            // window.
                            photoPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        }
                    }

                    // Opens the bitmap in a separate preview dialog, sized to fit the screen
                    // width.
                    @Override
                    public void uploadImage(Bitmap bitmap) {
                        BuriedTool.getInstance().logSimpleEvent("big_image","edit_dialog","click");

                        if (!isDestroyed() && !isFinishing()) {
                            if ( bitmap != null ) {
                                BuriedTool.getInstance().logSimpleEvent("big_image_dialog","big_image_dialog","loadStart");
                                DialogImage dialogImage = new DialogImage(DepositOrderDropProcessActivity.this);
                                if (dialogImage.imageContent!=null) {
                                    try {
                                        int w = bitmap.getWidth();
                                        int h = bitmap.getHeight();
                                        int sw = ScreenUtil.Width(dialogImage.getContext());

                                        // Only images wider than the screen are resized. rate is
                                        // the image width over the screen width minus 40dp, and
                                        // the height is divided by it. For example, w=2160,
                                        // h=3840, sw=1080 and 40dp=120 px give rate 2160/960.1 ≈
                                        // 2.2498 and height 1706. The added 0.1 keeps the divisor
                                        // above zero.
                                        if (sw < w) {
                                            float rate = (float) w / (float) (sw - dialogImage.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40) + 0.1f);
                                            int dHeight = (int) (h / rate);
                                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogImage.imageContent.getLayoutParams();
                                            layoutParams.height = dHeight;
                                        }
                                    } catch (Exception e) {
                                        BuriedTool.getInstance().logEvent("load_image", "big_image_dialog", "loadComplete", "error:" + e.getMessage());
                                    }

                                    dialogImage.imageContent.setImageBitmap(bitmap);
                                }
                                dialogImage.show();

                                BuriedTool.getInstance().logSimpleEvent("big_image_dialog","big_image_dialog","loadComplete");
                            }
                        }
                    }

                    // Uploads the picked image first and creates the ticket only with the returned
                    // URL. The upload starts only when a user entity exists.
                    @Override
                    public void submit(String email, String mobile,String uri) {
                        BuriedTool.getInstance().logSimpleEvent("submit","edit_dialog","click");
                        showLoading();

                        BuriedTool.getInstance().logSimpleEvent("up_load_img","drop_order_detail","request");
                        UserInfoBean userInfoObj = UserManager.getInstance().getUserEntity();
                        if ( userPresent == null ) {
                            userPresent = new OSUserPresent();
                        }
                        if ( userInfoObj != null ) {
                            userInfoObj.getCountry();
                            // Uploads picUrl, the picked image's Uri string, not the uri argument
                            // of this callback.
                            userPresent.uploadImage(DepositOrderDropProcessActivity.this,false,"ou/user/apply/uploadPanImg",picUrl, new DataResultCallback() {
                                @Override
                                public <T> void onDataResultSuccess(T result) {
                                    if (DepositOrderDropProcessActivity.this.isActivityDestroyed()) {
                                        return;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ( result instanceof String) {
                                                String errMsg = getResources().getString(R.string.tv_net_error);
                                                String json = (String) result;

                                                BuriedTool.getInstance().logEvent("up_load_img","drop_order_detail","response","respone:" + json);

                                                try {
                                                    JSONObject jsonObject = new JSONObject(json);
                                                    // Status "0" with a data object passes data_url to
                                                    // createTicket and returns without hiding loading,
                                                    // since createTicket's callbacks do that. Any other
                                                    // status shows the server's msg. A parse error or a
                                                    // missing data object shows the generic network
                                                    // error.
                                                    String status = jsonObject.optString("status");
                                                    if ("0".equals(status)) {
                                                        JSONObject jsonObj = jsonObject.optJSONObject("data");
                                                        if ( jsonObj != null ) {
                                                            String objData = jsonObj.optString("data_url");
                                                            // A null order number and a time of 0 make
                                                            // createTicket use the screen's own values; the
                                                            // dialog's third value becomes the remark.
                                                            createTicket(DepositOrderDropProcessActivity.this,null,0,email,mobile,uri,objData);
                                                            return;
                                                        }
                                                    } else {
                                                        errMsg = jsonObject.optString("msg");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                hideLoading();
                                                OSTradeApp.instance.showNotificationInGroup(errMsg, false, null);

                                            }
                                        }
                                    });
                                }

                                @Override
                                public <T> void onDataResultFailure(T errMsg) {
                                    // Upload failures of either kind hide loading and show the
                                    // generic network error on the main thread.
                                    if (DepositOrderDropProcessActivity.this.isActivityDestroyed()) {
                                        return;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            String errMsg = getResources().getString(R.string.tv_net_error);
                                            OSTradeApp.instance.showNotificationInGroup(errMsg, false, null);
                                        }
                                    });
                                }

                                @Override
                                public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                                    if (DepositOrderDropProcessActivity.this.isActivityDestroyed()) {
                                        return;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            String errMsg = getResources().getString(R.string.tv_net_error);
                                            OSTradeApp.instance.showNotificationInGroup(errMsg, false, null);
                                        }
                                    });
                                }
                            });

                        }
                    }
                };
                // Only a non-empty label is copied into the dialog.
                if (!TextUtils.isEmpty(payAppName)){
                    editDialog.upiAppNameText.setText(payAppName);
                }

                editDialog.callback = dialogCallback;
                editDialog.show();
                break;
            }
        }
    }

    /**
     * Static. It posts the edited contact details and the uploaded picture URL for this ticket.
     * The order number falls back from the argument to the cached orderNo, then to the text on
     * screen; the ticket id falls back from the cached detail to applyNo. On success it reloads
     * the ticket and closes the edit dialog.
     */
    public static void createTicket(DepositOrderDropProcessActivity self,String orderNo,long paymentTime,String email,String mobile,String remark,String objData) {


        BuriedTool.getInstance().logEvent("create_ticket","drop_order_detail","request","orderNo:" +orderNo +", contactEmail:" +email+", contactMobile:" +mobile );
        if(TextUtils.isEmpty(orderNo)){
            orderNo = self.orderNo;
        }
        if(TextUtils.isEmpty(orderNo)){
            orderNo = self.binding.tvOrderNo.getText().toString();
        }
        String tempApplyNo = null;
        if(self.orderDetail != null){
            tempApplyNo = self.orderDetail.getApplyNo();
        }
        if(TextUtils.isEmpty(tempApplyNo)){
            tempApplyNo = self.applyNo;
        }

        // The payment time is sent as given, so the edit flow sends 0.
        ReqDepositCrop reqDepositCrop = new ReqDepositCrop();
        reqDepositCrop.setOrderNo(orderNo);

        reqDepositCrop.setPaymentTime(paymentTime);

        reqDepositCrop.setContactEmail(email);
        reqDepositCrop.setContactMobile(mobile);
        reqDepositCrop.setApplyNo(tempApplyNo);
        reqDepositCrop.setRemark(remark);
        reqDepositCrop.setPayPic(objData);
        // A copy is needed because orderNo is reassigned above, and the callback can capture only
        // an effectively final variable.
        String finalOrderNo = orderNo;
        DataResultCallback callback = new DataResultCallback() {

            @Override
            public <T> void onDataResultSuccess(T result) {
                // Loading is hidden first; loadOrderDetail below shows it again while the ticket
                // reloads.
                self.hideLoading();
                BuriedTool.getInstance().logEvent("create_ticket","drop_order_detail","response","orderNo:" +finalOrderNo +", contactEmail:" +email+", contactMobile:" +mobile );
                if(result instanceof DropOrderDetailDataBean){
                    DropOrderDetailDataBean dropOrderDetailDataBean = (DropOrderDetailDataBean) result;
                    String applyNo = dropOrderDetailDataBean.getApplyNo();
                    // A reply without an applyNo still shows the success notice, but does not
                    // reload the ticket or close the dialog.
                    if(!TextUtils.isEmpty(applyNo)){
                        self.loadOrderDetail(applyNo);
                        if(self.editDialog != null){
                            self.editDialog.cancel();
                        }
                    }
                    OSTradeApp.instance.showNotificationWithDetail(self.getString(R.string.tv_success_modify),self.getString(R.string.tv_success_modify_des),true);

                }
            }

            @Override
            public <T> void onDataResultFailure(T errMsg) {
                // Failures after the screen is gone are ignored. Otherwise the log includes the
                // contact details and the user sees the generic network error.
                if (self.isDestroyed() || self.isFinishing()) {
                    return;
                }
                String finalLog ="failed:" + errMsg +", orderNo:" +finalOrderNo +", contactEmail:" +email+", contactMobile:" +mobile;
                BuriedTool.getInstance().logEvent("create_ticket","drop_order_detail","response",finalLog);
                self.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        self.hideLoading();
                        String errMsg1 = self.getResources().getString(R.string.tv_net_error);
                        OSTradeApp.instance.showNotificationInGroup(errMsg1, false, null);
                    }

                });
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                // Same handling as the failure path, with the throwable's text in the log.
                if (self.isDestroyed() || self.isFinishing()) {
                    return;
                }
                String finalLog ="failed:" + t +", orderNo:" +finalOrderNo +", contactEmail:" +email+", contactMobile:" +mobile;
                BuriedTool.getInstance().logEvent("create_ticket","drop_order_detail","response",finalLog);

                self.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        self.hideLoading();
                        String errMsg2 = self.getResources().getString(R.string.tv_net_error);
                        OSTradeApp.instance.showNotificationInGroup(errMsg2, false, null);
                    }
                });
            }
        };

        // A fresh presenter posts the request; all results arrive through the callback above.
        TransactionPView transactionPView = new TransactionPView();
        transactionPView.loadData(reqDepositCrop, callback);
    }

    /**
     * Finishes directly instead of calling the superclass. The back views, a successful cancel and
     * the ticket-list action all end the screen this way.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
}
