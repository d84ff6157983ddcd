/*
 * Shows the progress of one withdrawal order and lets the user cancel it while it is still under
 * review. A detail request (modifyOrder) fills orderDetail. When the order's status has changed, a
 * balance request follows, and that redraws balances, payout account, fee, progress animation and
 * status text from orderDetail; an order passed in as JSON goes straight to the balance step.
 * After the first load, a Runnable on handler3 re-fetches the detail every 30 seconds while the
 * socket is down, coordinated through hasResponded and lastRefreshTime. The finished flag set by
 * each redraw decides whether the bottom button opens the country's detail screen or cancels the
 * order. An external event callback set in initData also triggers a silent reload and is cleared
 * in onDestroy.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.detail.TranDetailPIXActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionDetailActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionMexicoDetailActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.ActivityWithdrawProcessLayoutBinding;
import com.obberex.app.bric.iterface.EventOtherCallBack;
import com.obberex.app.bric.iterface.EventOtherManager;
import com.obberex.app.bric.req.ReqTranDetail;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogBonusDebitingExplain;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.socket.SocketPresent;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.gn.app.netlib.os_presenter.TransactionPView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现进度
 */
public class WithDrawProcessActivity extends AppBaseActivity {

    /**
     * Taken from the base class's dataBinding in initData; every UI update here goes through it,
     * so it must be set before any load starts.
     */
    public ActivityWithdrawProcessLayoutBinding binding;
    /**
     * The last order detail received, either parsed from the launch intent or returned by
     * loadOrderDetail; loadWithdrawProcess draws entirely from it and draws nothing while it is
     * null.
     */
    public OrderDetailBean orderDetail;
    //缓存上一次的数据
    public String orderNo,orderStatus,currency;
    /** 是否已到终态，是则按钮跳转详情，否则取消申请 */
    public boolean finished=false;
    /**
     * Built once, on the first loadOrderDetail call, from the orderNo known at that moment with
     * order type 2; later calls reuse it, so a later change to orderNo does not change which order
     * is polled.
     */
    public ReqTranDetail reqDetail;
    /**
     * Created lazily by whichever of onClick, loadWithdrawProcess or loadOrderDetail needs it
     * first; WithdrawProcessRunnable only polls once it is non-null.
     */
    public OSTransactionPresent transactionPresent;

    /**
     * Created with the no-argument constructor in initData, so it posts to the thread that ran
     * initData; it runs refreshTask and has it removed in onDestroy.
     */
    public Handler handler3;
    /**
     * The polling task reposts itself, so one post starts a chain that only onDestroy or its own
     * destroyed/finishing check stops.
     */
    public WithdrawProcessRunnable refreshTask;
    /**
     * 30 * 1000L = 30000 ms, the delay both before the first poll and between later polls.
     */
    public long refreshInterval=30*1000L;
    /**
     * Set true by the success, failure and throwable callbacks of both loads and reset to false
     * when a poll is sent, so the Runnable can tell whether the last poll answered.
     */
    public boolean hasResponded; // 标记当前轮询周期是否已收到后端响应
    /**
     * Starts at 0, so the first gap the Runnable measures is the whole current epoch time and
     * always exceeds its 20-second limit.
     */
    public long lastRefreshTime = 0; // 强制刷新间隔控制

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdraw_process_layout;
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initView2() {

    }

    /**
     * Back closes the screen, the question link opens the bonus explanation dialog, tips OK hides
     * the tips panel, the bottom button opens details or cancels depending on finished, and retry
     * hides the error view and reloads.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_back){
            finish();
        }else if(v.getId()==R.id.llt_withdraw_question_about){
            // The dialog is filled and shown inside a try block, so any exception while building
            // or showing it is only printed and the click has no other effect.
            try {
                DialogBonusDebitingExplain dialog=new DialogBonusDebitingExplain(this);
                String titleStr=getResources().getString(R.string.tv_can_i_withdraw_bonus);
                // Title and content replace the dialog's own text only when the resource text is
                // non-empty; otherwise the content view keeps whatever visibility it already had.
                if(!TextUtils.isEmpty(titleStr)){
                    dialog.titleView.setText(titleStr);
                }
                String content=getResources().getString(R.string.tv_withdraw_bonus_des);
                if(!TextUtils.isEmpty(content)){
                    dialog.contentView.setText(content);
                    dialog.contentView.setVisibility(View.VISIBLE);
                }
                dialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.tv_tips_ok) {
            binding.lltTips.setVisibility(View.GONE);
        }else if(v.getId()==R.id.tv_send_request){
            // finished is true only after a redraw saw status 01, 02, 03 or 08, so the button acts
            // as "view detail" for final orders and as "cancel" for orders still in review.
            if(finished){
                //跳转到详情界面
                if(orderDetail!=null){
                    // The detail screen is chosen by the logged-in user's country. For Brazil only
                    // order types 01 and 03 open a screen, and any other type makes the click do
                    // nothing. Every country other than Brazil or Mexico falls through to the
                    // generic detail screen.
                    String country = UserManager.getInstance().getUserEntity().getCountry();
                    Bundle bundle=new Bundle();
                    bundle.putString("OrderNo",orderNo);
                    bundle.putInt("OrderType",2);
                    if (CountryTool.BRAZIL.getCountry().equals(country)) {
                        if ("03".equals(orderDetail.getOrderType()) || "01".equals(orderDetail.getOrderType())) {
                            bundle.putString("OrderCollectionType", orderDetail.getOrderType());
                            startActivity(TranDetailPIXActivity.class, bundle);
                        }
                    }else if (CountryTool.MEXICO.getCountry().equals(country)) {
                        startActivity(TransactionMexicoDetailActivity.class,bundle);
                    } else {
                        startActivity(TransactionDetailActivity.class,bundle);
                    }
                }
            }else{
                // The same action name is carried into the cancel event, the failure events and
                // the withdraw screen opened after a successful cancel, linking those events into
                // one trace.
                String actionName= TagBeanM.getInstance().createBean("withdraw_process_cancel_order");
                //取消提现
                BuriedTool.getInstance().logEventWithAction("cancel",
                        "withdraw_process", "click","order No:"+orderNo,
                        TagBeanM.getInstance().tagBeanToString(actionName));
                // The loading view shown here is hidden again in each of the three callbacks
                // below.
                showLoading(binding.loadingView);
                if(transactionPresent==null){
                    transactionPresent = new OSTransactionPresent();
                }
                ReqTranDetail req=new ReqTranDetail();
                req.setOrderNo(orderNo);
                // The cancel is sent through listOrders with only the order number set; a fresh
                // request object is built on each click instead of reusing reqDetail.
                transactionPresent.listOrders(req, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        hideLoading(binding.loadingView);
                        // Clearing pendingMessage before the type check means any success reply
                        // clears it, even one that is not a DepositOrderDetailBean.
                        TempHolder.getInstance().pendingMessage="";
                        // Only a DepositOrderDetailBean counts as a completed cancel; any other
                        // success payload just hides the loading view and leaves the user on this
                        // screen.
                        if(data instanceof DepositOrderDetailBean){
                            String country = UserManager.getInstance().getUserEntity().getCountry();
                            // For India every open WithdrawalActivity in the tracked activity list
                            // is finished first, so the withdraw screen opened below does not sit
                            // on top of an older one.
                            if (CountryTool.INDIA.getCountry().equals(country)) {
                                for (Activity activity : ActivityUtil.activitys) {
                                    if (activity instanceof WithdrawalActivity) {
                                        activity.finish();
                                    }
                                }
                            }
                            // Without a login, pendingJson records where to go after logging in
                            // and the login screen opens instead of a withdraw screen; this
                            // activity is finished in both cases.
                            if (!UserManager.getInstance().isLogin()) {
                                TempHolder.getInstance().pendingJson="Me_toWithDraw";
                                startLoginActivity(null);
                            } else {
                                String currentCountry = UserManager.getInstance().getUserEntity().getCountry();
                                Bundle bundle=new Bundle();
                                bundle.putBoolean("isShowDialog",true);
                                bundle.putString("action_name",actionName);
                                // Indonesia, Brazil and Mexico each have their own withdraw
                                // screen; every other country gets WithdrawalActivity, always with
                                // isShowDialog set true.
                                if (CountryTool.INDONESIA.getCountry().equals(currentCountry)) {
                                    startActivity(WithdrawInniAtivity.class,bundle);
                                } else if (CountryTool.BRAZIL.getCountry().equals(currentCountry)) {
                                    startActivity(WithdrawBrazilAtivity.class,bundle);
                                }else if (CountryTool.MEXICO.getCountry().equals(currentCountry)) {
                                    startActivity(WithdrawalMexicoActivity.class,bundle);
                                } else {
                                    startActivity(WithdrawalActivity.class,bundle);
                                }
                            }
                            finish();
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        hideLoading(binding.loadingView);
                        // After a refused cancel the detail is reloaded silently, with no loading
                        // view, so the screen shows whatever state the server now reports; the
                        // toast and event follow only when the reply is a String.
                        loadOrderDetail(false,"");
                        if(data instanceof  String){
                            String msg=(String)data;
                            ToastUtil.getInstance().showToast(msg);
                            BuriedTool.getInstance().logEventWithAction("cancel_failure",
                                    "withdraw_process","response",msg,
                                    TagBeanM.getInstance().endErrorToStringJson(actionName));
                        }
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                        hideLoading(binding.loadingView);
                        // A token error only dismisses loading and shows no network toast; every
                        // other throwable shows the generic network-error toast. Both paths log
                        // the failure event.
                        if(errorType == ErrorType.USER_TOKEN_ERROR){
                            dismissLoading();
                        }else{
                            String errorMsg=getResources().getString(R.string.tv_net_operation_error);
                            ToastUtil.getInstance().showNormalToast(errorMsg);
                        }
                        BuriedTool.getInstance().logEventWithAction("cancel_failure",
                                "withdraw_process","response",msg,
                                TagBeanM.getInstance().endErrorToStringJson(actionName));
                    }

                });
            }
        }else if(v.getId() == R.id.tv_retry_now){
            // The error view is hidden before the reload so that a second failure can show it
            // again through the showLoading branch of the load callbacks.
            binding.includeError.container.setVisibility(View.GONE);
            String actionName= TagBeanM.getInstance().createBean("withdraw_process_retry_click");
            BuriedTool.getInstance().logEventWithAction("retry","withdraw_process",
                    "click","", TagBeanM.getInstance().tagBeanToString(actionName));
            // Reloads the balance and redraws from the cached orderDetail, or fetches the detail
            // first when none is cached.
            if(orderDetail==null){
                loadOrderDetail(true,actionName);
            }else{
                // With a cached detail only the balance is fetched again and the screen redrawn
                // from the cached order, so the order status is not requested again on this path.
                loadWithdrawProcess(true,actionName,true);
            }
        }
    }

    /**
     * Reads the order from the intent and starts the first load with the loading view shown, then
     * wires the click listeners, the polling task and the external event callback.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        binding= (ActivityWithdrawProcessLayoutBinding)dataBinding;
        binding.includeTitle.tvBack.setOnClickListener(this);
        binding.includeTitle.tvTitle.setText(getAppResources().getString(R.string.tv_withdraw_title));

        Intent intent=getIntent();
        if(intent!=null){
            // action_name is the trace id handed on to the loads' event logs; it is null when the
            // launcher did not set it.
            String actionName=intent.getStringExtra("action_name");
            String processJson=intent.getStringExtra("withdraw_process");
            // With a JSON order the detail request is skipped and only the balance request runs;
            // the JSON must decode to a non-null OrderDetailBean because its order number is read
            // right away.
            if(!TextUtils.isEmpty(processJson)){
                //处理外部数据
                orderDetail=GsonUtil.fromJson(processJson,OrderDetailBean.class);
                orderNo=orderDetail.getOrderNo();
                loadWithdrawProcess(true,actionName,true);
            }else {
                // Without JSON the order number comes from order_no, and loadOrderDetail builds
                // reqDetail from it, so orderNo must be assigned before that call.
                orderNo=intent.getStringExtra("order_no");
                String pendingMsg=intent.getStringExtra("applyAmount");
                // applyAmount is stored as the pending message only when present; a missing extra
                // leaves any earlier value in TempHolder.
                if(!TextUtils.isEmpty(pendingMsg)){
                    TempHolder.getInstance().pendingMessage=pendingMsg;
                }
                loadOrderDetail(true,actionName);
            }
        }
        // currency prefixes every amount that loadWithdrawProcess draws.
        currency = CurrencyManage.getInstance().getCurrency();

        binding.includeBalance.lltWithdrawQuestionAbout.setOnClickListener(this);
        binding.tvTipsOk.setOnClickListener(this);
        binding.tvSendRequest.setOnClickListener(this);
        binding.includeError.tvRetryNow.setOnClickListener(this);
        String errorHint = getResources().getString(R.string.tv_withdrawal_fail_load);
        binding.includeError.tvErrorInfo.setText(errorHint);

        // The load callbacks post refreshTask on handler3, so both must exist before any of those
        // callbacks runs.
        refreshTask=new WithdrawProcessRunnable();
        handler3=new Handler();
        // The callback lives in a static field of EventOtherManager; any event triggers a silent
        // detail reload unless this activity is finishing or destroyed, and the event value itself
        // is ignored.
        EventOtherManager.eventOtherCallBack =new EventOtherCallBack() {
            @Override
            public void onEventOther(int event) {
                if (isDestroyed() || isFinishing())return;
                loadOrderDetail(false,"");
            }
        };
        MyNotificationManager.getInstance().updatePendingShow(true);
        BuriedTool.getInstance().logSimpleEvent("withdraw_process","withdraw_process","loadComplete");
    }

    /**
     * Fetches the balance and, on success, stores it in TempHolder and redraws the whole screen
     * from orderDetail. showLoading controls the loading view, the error view on failure and the
     * start of polling; isDirect only controls whether the show_loading event is logged.
     */
    public final void loadWithdrawProcess(boolean showLoading,String actionName,boolean isDirect) {
        if(transactionPresent==null){
            transactionPresent = new OSTransactionPresent();
        }
        if(showLoading){
            showLoading(binding.loadingView);
            if(isDirect){
                BuriedTool.getInstance()
                        .logEventWithAction("show_loading","withdraw_process",
                                "loadComplete","",
                                TagBeanM.getInstance().nextToStringJson(actionName));
            }
        }
        // The balance is fetched with an empty base request through a new TransactionPView on
        // every call.
        new TransactionPView().loadBalance(new BaseReqBean(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Only a load that showed the loading view starts the polling chain, so silent
                // reloads from polls or events do not schedule further chains.
                if(showLoading){
                    hideLoading(binding.loadingView);
                    BuriedTool.getInstance().logEventWithAction("close_loading",
                            "withdraw_process","loadComplete","",
                            TagBeanM.getInstance().nextToStringJson(actionName));
                    handler3.postDelayed(refreshTask,refreshInterval);
                }
                //标记已收到响应
                hasResponded=true;
                // A success payload that is not a BalanceBean still marks the response but draws
                // nothing.
                if(data instanceof BalanceBean){
                    BalanceBean balanceBean=(BalanceBean) data;
                    TempHolder.getInstance().balance =balanceBean;
                    // Nothing is drawn when no detail is cached or the activity is going away,
                    // since the reply may arrive after the user has left.
                    if (orderDetail!=null && !isDestroyed() && !isFinishing()) {
                        // orderNo and orderStatus are refreshed from the drawn detail;
                        // loadOrderDetail compares later replies against this orderStatus to
                        // decide whether to redraw.
                        orderNo=orderDetail.getOrderNo();
                        orderStatus=orderDetail.getOrderStatus();
                        BalanceBean mBalance= TempHolder.getInstance().balance;
                        String withdrawAmountStr=orderDetail.getApplyAmount();
                        // Total, balance, bonus and the requested amount are each formatted by
                        // StringUtil.decimalFormat and shown with the currency and a space in
                        // front.
                        binding.includeBalance.tvTotalAmount.setText(currency+" "+StringUtil.decimalFormat(mBalance.getTotalAmount()));
                        binding.includeBalance.tvBalance.setText(currency + " "+StringUtil.decimalFormat(mBalance.getBalance()));
                        binding.includeBalance.tvBonus.setText(currency + " "+StringUtil.decimalFormat(mBalance.getBonus()));
                        binding.includeBalance.tvRequestWithdrawTitle.setVisibility(View.VISIBLE);
                        binding.includeBalance.tvWithdrawAmount.setVisibility(View.VISIBLE);
                        binding.includeBalance.tvWithdrawAmount.setText(currency + " "+StringUtil.decimalFormat(withdrawAmountStr));
                        binding.tvApplyAmount.setText(currency+" "+StringUtil.decimalFormat(withdrawAmountStr));

                        BuriedTool.getInstance().logEventWithAction("withdraw_process",
                                "withdraw_process","loadComplete",
                                "total_amount:"+mBalance.getTotalAmount()
                                        +"withdraw_amount:"+orderDetail.getApplyAmount(),
                                TagBeanM.getInstance().nextToStringJson(actionName));

                        String feeStr=orderDetail.getServiceFee();
                        // An empty service fee hides both the fee and received rows; INVISIBLE
                        // keeps their space in the layout so the rows below do not move.
                        if(TextUtils.isEmpty(feeStr)){
                            binding.tvServiceFee.setVisibility(View.INVISIBLE);
                            binding.tvReceivedAmount.setVisibility(View.INVISIBLE);
                        }else{
                            binding.tvServiceFee.setVisibility(View.VISIBLE);
                            binding.tvReceivedAmount.setVisibility(View.VISIBLE);
                            binding.tvServiceFee.setText(String.format(getResources().getString(R.string.tv_withdraw_show_fee),
                                    currency,StringUtil.decimalFormat(feeStr)));
                            // The received amount is the apply amount minus the fee, computed with
                            // BigDecimal to avoid floating-point rounding: apply "100.00" and fee
                            // "2.50" give 97.50. Both strings must parse as decimal numbers or the
                            // BigDecimal constructor throws NumberFormatException.
                            BigDecimal totalV=new BigDecimal(withdrawAmountStr);
                            BigDecimal feeV=new BigDecimal(feeStr);
                            BigDecimal realWithdrawNum=totalV.subtract(feeV);
                            binding.tvReceivedAmount.setText(String.format(getResources().getString(R.string.tv_withdraw_show_received),
                                    currency,StringUtil.decimalFormat(realWithdrawNum.toString())));
                        }
                        //丰富界面展示
                        UserInfoBean user=UserManager.getInstance().getUserEntity();
                        //订单类型：01:银行卡，03：pix
                        String orderType=orderDetail.getOrderType();
                        // The payout account section depends on the user's country and, for Brazil
                        // and Mexico, on the order type; a Brazilian order of a type other than 01
                        // or 03, or a country not listed here, leaves the section as it was.
                        if(CountryTool.BRAZIL.getCountry().equals(user.getCountry())){
                            if("03".equals(orderType)){
                                //显示PIX信息
                                binding.ivPayType.setImageResource(R.mipmap.icon_pix_detail);
                                binding.tvPayType.setText(getResources().getString(R.string.tv_deposit_pix));
                                String documentId=orderDetail.getDocumentId();
                                String pixType=orderDetail.getPixType();
                                // For PIX the label and value follow pixType: CPF shows the
                                // document id through StringUtil.compareCPF, while PHONE and EVP
                                // show the pix key; any other pixType shows an empty label and
                                // value.
                                String pixdes="";
                                String pixCont="";
                                if ("CPF".equals(pixType)) {
                                    pixdes = getAppResources().getString(R.string.tv_cpf);
                                    pixCont=StringUtil.compareCPF(documentId).toString();
                                } else if ("PHONE".equals(pixType)) {
                                    pixdes = getAppResources().getString(R.string.tv_cell_phone_number);
                                    pixCont=orderDetail.getPixKey();
                                } else if ("EVP".equals(pixType)) {
                                    pixdes = getAppResources().getString(R.string.tv_copy_des_title);
                                    pixCont=orderDetail.getPixKey();
                                }
                                binding.tvAccountLabel.setText(pixdes);
                                binding.tvAccountNo.setText(pixCont);
                            }else if("01".equals(orderType)){
                                //显示银行卡信息
                                binding.ivPayType.setImageResource(R.mipmap.icon_redict_card_2);
                                binding.tvPayType.setText(getResources().getString(R.string.tv_bank_card_big));
                                binding.tvAccountLabel.setText(orderDetail.getBankName());
                                binding.tvAccountNo.setText(orderDetail.getPaytmNo());
                            }
                        }else if(CountryTool.INDIA.getCountry().equals(user.getCountry())){
                            // For India an abnormal flag of "1" shows the abnormal tip; this
                            // method only ever shows it and never hides it.
                            String abnormal = orderDetail.getAbnormal();
                            if("1".equals(abnormal)){
                                binding.abnormalTip.setVisibility(View.VISIBLE);
                            }
                            //显示银行卡信息
                            binding.ivPayType.setImageResource(R.mipmap.icon_redict_card_2);
                            binding.tvPayType.setText(getResources().getString(R.string.tv_bank_card_big));
                            // India labels the account with orderDetail's ifsc value instead of
                            // the bank name used by the other countries.
                            binding.tvAccountLabel.setText(orderDetail.getIfsc());
                            binding.tvAccountNo.setText(orderDetail.getPaytmNo());
                        } else if (CountryTool.INDONESIA.getCountry().equals(user.getCountry())) {
                            //显示银行卡信息
                            binding.ivPayType.setImageResource(R.mipmap.icon_redict_card_2);
                            binding.tvPayType.setText(getResources().getString(R.string.tv_bank_card_big));
                            binding.tvAccountLabel.setText(orderDetail.getBankName());
                            binding.tvAccountNo.setText(orderDetail.getBankNum());
                        } else if (CountryTool.MEXICO.getCountry().equals(user.getCountry())) {
                            //显示银行卡信息
                            binding.includeBalance.relativeBonus.setVisibility(View.GONE);
                            String bankNum=orderDetail.getBankNum();
                            if ("04".equals(orderType)) {
                                binding.ivPayType.setImageResource(R.mipmap.icon_spei_details);
                                binding.tvPayType.setText(getResources().getString(R.string.tv_spei_up_case));
                                binding.tvAccountLabel.setText(orderDetail.getBankName());
                                binding.tvAccountNo.setText(formatDisplayMessage(TextUtils.isEmpty(bankNum)?"":bankNum));
                            } else {
                                binding.ivPayType.setImageResource(R.mipmap.icon_redict_card_2);
                                binding.tvPayType.setText(getResources().getString(R.string.tv_bank_card_big));
                                binding.tvAccountLabel.setText(orderDetail.getBankName());
                                binding.tvAccountNo.setText(formatDisplayCardSub(TextUtils.isEmpty(bankNum)?"":bankNum));
                            }
                        }

                        //显示订单状态
                        String statusStr = "";
                        // statusStr and statusDetailStr stay empty in any branch that does not
                        // assign them, and ssb, when set, replaces statusDetailStr as the detail
                        // text.
                        String statusDetailStr="";
                        SpannableString ssb=null;
                        /*订单状态：0:审核中、01：成功、02失败、03：取消、08：部分成功*/
                        String cancelTip=getResources().getString(R.string.tv_change_trans_detail);
                        orderStatus=orderDetail.getOrderStatus();
                        // The progress animation is made visible on the first redraw and stays
                        // visible after that.
                        if(binding.lottieProgress.getVisibility() != View.VISIBLE){
                            binding.lottieProgress.setVisibility(View.VISIBLE);
                        }
                        //设置动画宽度
                        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)binding.lottieProgress.getLayoutParams();
                        // The animation width is a fraction of the track's current width: with a
                        // 300 px track, status 0 gives 100 px, a payout status 200 px and a final
                        // status 300 px. If the track has not been laid out yet, getWidth returns
                        // 0 and so does every width.
                        int allWidth=binding.progressTrack.getWidth();
                        // Status 0 is the only state in which cancelling is offered, and the only
                        // one that keeps the apply amount as the pending message; every other
                        // status clears it.
                        if("0".equals(orderStatus)){
                            finished=false;
                            TempHolder.getInstance().pendingMessage=withdrawAmountStr;
                            layoutParams.width=allWidth/3;
                            // The animation file is set and played in a post on the view, so it
                            // starts after the current message on the main thread has finished.
                            binding.lottieProgress.post(() -> {
                                binding.lottieProgress.setAnimation("withdraw_part_one.json");
                                binding.lottieProgress.playAnimation();
                            });

                            statusStr=getResources().getString(R.string.tv_state_requested);
                            statusDetailStr=getResources().getString(R.string.tv_in_review_msg);
                            cancelTip=getResources().getString(R.string.tv_cancel_request_upper);
                            binding.tvSendRequest.setVisibility(View.VISIBLE);
                            // The pending tip is shown for status 0 in every country except India.
                            if(!CountryTool.INDIA.getCountry().equals(user.getCountry())){
                                binding.pendingTip.setVisibility(View.VISIBLE);
                            }
                        }else if("01".equals(orderStatus) || "02".equals(orderStatus)
                                ||"03".equals(orderStatus) || "08".equals(orderStatus)){
                            // Statuses 01, 02, 03 and 08 are final: finished turns true so the
                            // button opens the detail screen, the pending tip is hidden and the
                            // full-width animation plays.
                            TempHolder.getInstance().pendingMessage="";
                            finished=true;
                            layoutParams.width=allWidth;
                            binding.tvSendRequest.setVisibility(View.VISIBLE);
                            binding.pendingTip.setVisibility(View.GONE);
                            binding.lottieProgress.post(() -> {
                                binding.lottieProgress.setAnimation("withdraw_process.json");
                                binding.lottieProgress.playAnimation();
                            });
                            if("02".equals(orderStatus)){
                                statusStr=getResources().getString(R.string.tv_state_failed);
                                // For a failed order the message depends on the process step list.
                                // A non-null list of at most two steps picks the balance-lock
                                // message pair; a null list or one with three or more steps picks
                                // the process message pair. For example, two steps give the lock
                                // message.
                                List<OrderDetailBean.ProcessStatus> list=orderDetail.getProcessStatus();
                                String ms1="",ms2="";
                                if(list!=null && list.size()<=2){
                                    ms1=getResources().getString(R.string.tv_withdraw_balance_lock_msg);
                                    ms2=getResources().getString(R.string.tv_withdraw_balance_lock_sub_msg);
                                }else{
                                    ms1=getResources().getString(R.string.tv_withdraw_process_msg);
                                    ms2=getResources().getString(R.string.tv_withdraw_process_sub_msg);
                                }
                                // The two strings are joined and only the second part gets the
                                // fixed highlight color. If ms1 is 12 characters and ms2 is 8, the
                                // span covers indices 12 to 20. It is exclusive at both ends, so
                                // text inserted at either edge would not take the color.
                                SpannableString span=new SpannableString(ms1+ms2);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                                        Color.parseColor("#F4C17D"));
                                span.setSpan(foregroundColorSpan, ms1.length(), ms1.length() + ms2.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ssb=span;
                                // Only the failed state sets the status title color, here to the
                                // red text color.
                                binding.tvStatus.setTextColor(getResources().getColor(R.color.color_text_red));
                            }else if("03".equals(orderStatus)){
                                statusStr=getResources().getString(R.string.tv_state_cancelled);
                                statusDetailStr=getResources().getString(R.string.tv_canceled_msg);
                            }else if("08".equals(orderStatus)){
                                statusStr=getResources().getString(R.string.tv_state_partial_success);
                                statusDetailStr=getResources().getString(R.string.tv_part_success_process_msg);
                            }else if("01".equals(orderStatus)){
                                statusStr=getResources().getString(R.string.tv_state_success);
                                String ms1="",ms2="";
                                ms1=getResources().getString(R.string.tv_success_msg);
                                ms2=getResources().getString(R.string.tv_success_sub_msg);
                                SpannableString span=new SpannableString(ms1+ms2);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                                        Color.parseColor("#F4C17D"));
                                span.setSpan(foregroundColorSpan, ms1.length(), ms1.length() + ms2.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ssb=span;
                            }
                        }else{
                            // Any status not listed above, including an empty or unknown code, is
                            // treated as payout in progress: two-thirds width, no cancel button
                            // and no pending tip.
                            TempHolder.getInstance().pendingMessage="";
                            finished=false;
                            // Integer division runs first: a 100 px track gives 100/3 = 33, then
                            // 33*2 = 66 px.
                            layoutParams.width=allWidth/3*2;
                            binding.lottieProgress.post(() -> {
                                binding.lottieProgress.setAnimation("withdraw_part_two.json");
                                binding.lottieProgress.playAnimation();
                            });
                            statusStr=getResources().getString(R.string.tv_withdraw_payout_process);
                            statusDetailStr=getResources().getString(R.string.tv_withdraw_payout_msg);
                            binding.tvSendRequest.setVisibility(View.GONE);
                            binding.pendingTip.setVisibility(View.GONE);
                        }
                        binding.tvStatus.setText(statusStr);
                        if(ssb!=null){
                            binding.tvStatusDetail.setText(ssb);
                        }else{
                            binding.tvStatusDetail.setText(statusDetailStr);
                        }
                        binding.tvSendRequest.setText(cancelTip);
                        // The final event carries the amount and status and closes the trace
                        // started under actionName.
                        BuriedTool.getInstance().logEventWithAction("withdraw_process",
                                "withdraw_process","loadComplete",
                                "withdraw_amount:"+withdrawAmountStr+",status:"+orderStatus,
                                TagBeanM.getInstance().endNormalToStringJson(actionName));
                    }
                    handler3.sendEmptyMessage(1);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // A failure shows the error view with its retry button only when this load showed
                // the loading view; a failed silent poll changes nothing on screen, so the last
                // drawn state remains.
                hasResponded=true;//标记已收到响应
                if(showLoading){
                    binding.includeError.container.setVisibility(View.VISIBLE);
                    String errorHint = getAppResources().getString(R.string.tv_withdrawal_fail_load);
                    binding.includeError.tvErrorInfo.setText(errorHint);
                    String errorDescription="";
                    if(data instanceof String){
                        errorDescription=(String)data;
                    }
                    BuriedTool.getInstance().logEventWithAction("show_error_view",
                            "withdraw_process","loadComplete",errorDescription,
                            TagBeanM.getInstance().endErrorToStringJson(actionName));
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                hasResponded=true; // 标记已收到响应
                if(showLoading){
                    binding.includeError.container.setVisibility(View.VISIBLE);
                    String errorHint = getAppResources().getString(R.string.tv_withdrawal_fail_load);
                    binding.includeError.tvErrorInfo.setText(errorHint);
                    BuriedTool.getInstance().logEventWithAction("show_error_view",
                            "withdraw_process","loadComplete",msg,
                            TagBeanM.getInstance().endErrorToStringJson(actionName));
                }
                // After a throwable, ServiceFixUtils is asked to check for a service upgrade,
                // whatever showLoading was.
                ServiceFixUtils.getInstance(WithDrawProcessActivity.this).checkServiceUpgrade();
            }
        });
    }

    /**
     * Fetches the order detail for reqDetail and stores it in orderDetail, then decides whether
     * the screen needs a full redraw through loadWithdrawProcess. With showLoading, when no redraw
     * follows, the loading view is hidden again here and the polling chain started.
     */
    public final void loadOrderDetail(boolean showLoading,String actionName) {
        if(showLoading){
            showLoading(binding.loadingView);
            BuriedTool.getInstance().logEventWithAction("show_loading","withdraw_process",
                    "loadComplete","",TagBeanM.getInstance().nextToStringJson(actionName));
        }
        if(transactionPresent==null){
            transactionPresent = new OSTransactionPresent();
        }
        if(reqDetail==null){
            reqDetail=new ReqTranDetail();
            reqDetail.setNoNumber(orderNo);
            reqDetail.setOrderType(2);
        }
        transactionPresent.modifyOrder(reqDetail, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // A success payload that is not an OrderDetailBean is ignored, and hasResponded is
                // left unchanged.
                if(data instanceof OrderDetailBean){
                    OrderDetailBean bean=(OrderDetailBean)data;
                    // orderDetail is replaced before the redraw decision, so a later retry or
                    // redraw uses this reply even when this call skips the redraw.
                    orderDetail=bean;
                    String tempStatus=orderDetail.getOrderStatus();
                    //判断是否异常
                    String abnormal = orderDetail.getAbnormal();
                    // For an abnormal order, India always redraws so the abnormal tip can appear;
                    // other countries never redraw here and only end the loading cycle.
                    if("1".equals(abnormal)){
                        String currentCountry=UserManager.getInstance().getUserEntity().getCountry();
                        if(CountryTool.INDIA.getCountry().equals(currentCountry)){
                            loadWithdrawProcess(showLoading,actionName,false);
                        }else if(showLoading){
                            hideLoading(binding.loadingView);
                            handler3.postDelayed(refreshTask,refreshInterval);
                        }
                    }else {
                        // A redraw happens only when the new status is non-empty and differs from
                        // the last drawn one. With "0" drawn, a reply of "0" is skipped and "01"
                        // is drawn. On the first load orderStatus is null, so any non-empty status
                        // is drawn.
                        if(!TextUtils.isEmpty(tempStatus) && !tempStatus.equals(orderStatus)){
                            loadWithdrawProcess(showLoading,actionName,false);
                        }else {
                            //状态为空或未变化，不重复请求，但标记已收到响应
                            hasResponded=true;
                            if(showLoading){
                                hideLoading(binding.loadingView);
                                handler3.postDelayed(refreshTask,refreshInterval);
                            }
                        }
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                hasResponded=true;//标记已收到响应
                if(showLoading){
                    binding.includeError.container.setVisibility(View.VISIBLE);
                    String errorHint = getAppResources().getString(R.string.tv_withdrawal_fail_load);
                    binding.includeError.tvErrorInfo.setText(errorHint);
                    BuriedTool.getInstance().logEventWithAction("show_error_view",
                            "withdraw_process","loadComplete","",
                            TagBeanM.getInstance().endErrorToStringJson(actionName));
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                hasResponded=true;//标记已收到响应
                if(showLoading){
                    binding.includeError.container.setVisibility(View.VISIBLE);
                    String errorHint = getAppResources().getString(R.string.tv_withdrawal_fail_load);
                    binding.includeError.tvErrorInfo.setText(errorHint);
                    BuriedTool.getInstance()
                            .logEventWithAction("show_error_view","withdraw_process",
                                    "loadComplete","",
                                    TagBeanM.getInstance().endErrorToStringJson(actionName));
                }
                ServiceFixUtils.getInstance(WithDrawProcessActivity.this).checkServiceUpgrade();
            }
        });
    }

    /**
     * Inserts up to three hyphens after every four characters: "1234567890123456" becomes
     * "1234-5678-9012-3456". Each insert lengthens the text and the checks use the grown length,
     * so "1234" becomes "1234-" and "12345" becomes "1234-5".
     */
    private String formatDisplayCardSub(String cardNum) {
        if (TextUtils.isEmpty(cardNum)) return "";

        StringBuilder sb = new StringBuilder(cardNum);
        if (sb.length() >= 4) sb.insert(4, "-");
        if (sb.length() >= 9) sb.insert(9, "-");
        if (sb.length() >= 14) sb.insert(14, "-");
        return sb.toString();
    }


    /**
     * Inserts up to three hyphens, splitting the text into groups of 3, 3, 11 and the rest:
     * "012345678901234567" becomes "012-345-67890123456-7". Positions 7 and 19 already count the
     * hyphens inserted before them, and a 3-character input ends with a hyphen.
     */
    private String formatDisplayMessage(String fullText) {
        if (TextUtils.isEmpty(fullText)) return "";

        StringBuilder sb = new StringBuilder(fullText);
        if (sb.length() >= 3) sb.insert(3, "-");
        if (sb.length() >= 7) sb.insert(7, "-");
        if (sb.length() >= 19) sb.insert(19, "-");
        return sb.toString();
    }

    /**
     * Stops the polling chain and drops the static event callback so neither can reach this
     * activity after it is destroyed; the static field would otherwise keep a reference to it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        //移除轮询任务，防止内存泄漏和悬空回调
        if (handler3 != null && refreshTask != null) {
            handler3.removeCallbacks(refreshTask);
        }
        EventOtherManager.eventOtherCallBack=null;
    }

    /**
     * While the activity is alive, this fetches the order detail silently when the socket is not
     * connected, then schedules itself again after refreshInterval.
     */
    public class WithdrawProcessRunnable implements Runnable{
        @Override
        public void run() {
            if (isDestroyed() || isFinishing()) return;
            // SocketPresent.getInstance is called with null here; polling is also skipped until a
            // load has created transactionPresent.
            if (transactionPresent != null && !SocketPresent.getInstance(null).isConnected()) {
                //如果socket没连接，代表消息尚未被接收,主动拉去订单信息
                //若该周期已收到响应或距上次尝试已超过20秒，则发起新请求
                long gap = System.currentTimeMillis() - lastRefreshTime;
                // A new request is sent when the previous one answered or more than 20 seconds
                // have passed since the last send. With the 30-second interval, a send at time T
                // is followed by a check at T+30 s, where the gap already passes the limit.
                if (hasResponded || gap > 20000L) {
                    hasResponded = false;
                    lastRefreshTime = System.currentTimeMillis();
                    loadOrderDetail(false,"");
                }
            }
            // Rescheduling happens on every run that passes the lifecycle check, even when no
            // request was sent, so polling resumes by itself once the socket drops.
            handler3.postDelayed(this,refreshInterval);
        }
    }

}
