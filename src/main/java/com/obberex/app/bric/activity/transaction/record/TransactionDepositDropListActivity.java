/*
 * Shows the user's deposit drop orders in a pull-to-refresh list and opens a detail screen for a
 * tapped order. initData builds a QuickAdapter over the shared dropOrders list, wires the refresh
 * layout to loadDropList, and starts a first refresh; onRestart starts another. loadDropList
 * requests the orders through TransactionPView. A successful list response refills dropOrders in
 * place and notifies the adapter, and that path, the failure path and the error path all end the
 * refresh through stopRefreshing. Analytics events mark setup start and end, each request and
 * response, and back presses.
 */
package com.obberex.app.bric.activity.transaction.record;

import util.MessageBuilder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.net.os_transaction.DropOrderDetailDataBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.ActivityDepositDropListBinding;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.gn.app.netlib.os_presenter.TransactionPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class TransactionDepositDropListActivity extends AppBaseDateActivity {
    public static final int DEFAULT_CODE = 0x0;
    public ActivityDepositDropListBinding binding;
    public QuickAdapter<DropOrderDetailDataBean> adapter;
    /**
     * Created on first use, then only cleared and refilled, never reassigned, so the instance
     * handed to QuickAdapter in initData is the one loadDropList updates.
     */
    public List<DropOrderDetailDataBean> dropOrders;
    /**
     * Read once in initData and put before every amount; loadDropList does not read it again, so
     * rows keep the currency from when the screen was built.
     */
    public String currency;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_drop_list;
    }

    @Override
    public final void onDateCancel() {

    }

    @Override
    public final void initView2() {

    }


    @Override
    public final void initData(Bundle savedInstanceState) {

        BuriedTool.getInstance().logSimpleEvent("deposit_drop_list", "deposit_drop_list", "loadStart");

        // The cast matches the layout from getLayoutId; binding must be set before stopRefreshing
        // or onRestart reach the refresh layout.
        binding = (ActivityDepositDropListBinding) dataBinding;


        currency = CurrencyManage.getInstance().getCurrency();

        binding.titleBar.tvTitle.setText(getString(R.string.tv_tickets));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.recycleDrop.setLayoutManager(linearLayoutManager);


        // Keeps a list that a response already created, so the adapter and loadDropList share one
        // instance.
        if (dropOrders == null) {

            dropOrders = new ArrayList<>();

        }

        adapter = new QuickAdapter<DropOrderDetailDataBean>(dropOrders) {
            @Override
            public int getLayoutRes() {

                return R.layout.view_deposit_drop_item;
            }

            @Override
            public void bindItem(VH holder, DropOrderDetailDataBean bean, int position) {

                long updateTime = bean.getUpdateTime();

                // tv_date shows the time above the date, both from updateTime; tv_create_time uses
                // createTime instead.
                final String dropTime = TimeUtil.getHourMinuteSecond(updateTime);

                final String dropDate = TimeUtil.getDateDDMMM(updateTime);

                TextView tv_date = holder.findTextView(R.id.tv_date);

                tv_date.setText(String.format("%s \n %s", dropTime, dropDate));

                final String amount = bean.getAmount();

                holder.findTextView(R.id.tv_amount).setText(
                        String.format("%s %s", currency, amount)
                );

                final String createTime = TimeUtil.getDDMMMYYAndTime(bean.getCreateTime());

                holder.findTextView(R.id.tv_create_time).setText(createTime);

                final String status = bean.getStatus();

                final int color = getStatusColor(status);

                holder.findTextView(R.id.tv_status).setTextColor(color);

                final Context context = TransactionDepositDropListActivity.this;

                // Both "06" and "08" fall to the last branch and show bank review in process.
                // Example: "08" fails every equals test, the negated test is then false, and the
                // else branch runs. Any other code, null included, gets an empty label but still
                // the color from getStatusColor.
                final String validStatus;

                if ("0".equals(status)) {
                    validStatus = context.getString(R.string.tv_ticket_submitted);
                } else if ("00".equals(status)) {
                    validStatus = context.getString(R.string.tv_payment_info_review);
                } else if ("01".equals(status)) {
                    validStatus = context.getString(R.string.tv_order_processing_completed);
                } else if ("02".equals(status)) {
                    validStatus = context.getString(R.string.tv_ticket_closed);
                } else if ("04".equals(status)) {
                    validStatus = context.getString(R.string.tv_payment_verification_failed);
                } else if ("07".equals(status)) {
                    validStatus = context.getString(R.string.tv_bank_review_not_pass);
                } else if ("09".equals(status)) {
                    validStatus = context.getString(R.string.tv_ticket_rejected);
                } else if ("03".equals(status)) {
                    validStatus = context.getString(R.string.tv_ticket_cancelled_by_user);
                } else if (!"06".equals(status) && !"08".equals(status)) {
                    validStatus = "";
                } else {
                    validStatus = context.getString(R.string.tv_bank_review_in_process);
                }

                holder.findTextView(R.id.tv_status).setText(validStatus);

                // Status "03" hides the arrow and gets only setTouchEffectViews; every other
                // status gets both touch calls and a visible arrow. Both branches set the arrow
                // because rows are recycled.
                if ("03".equals(status)) {

                    holder.findView(R.id.img_arrow).setVisibility(View.INVISIBLE);

                    setTouchEffectViews(holder.itemView);

                } else {

                    setTouchEffectViews(holder.itemView);

                    setTouchEffect(holder.itemView);

                    holder.findView(R.id.img_arrow).setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onItemClick(DropOrderDetailDataBean dropOrderDetailDataBean, int position) {

                // Opens the detail screen only for a row with a non-empty applyNo, passed under
                // the "applyNo" key; the status is not checked here.
                if (dropOrderDetailDataBean != null) {

                    final String applyNo = dropOrderDetailDataBean.getApplyNo();

                    if (TextUtils.isEmpty(applyNo)) {

                        return;
                    }

                    final Bundle bundle = MessageBuilder.bundleOf("applyNo", applyNo);

                    startActivity(DepositOrderDropProcessActivity.class, bundle);

                }
            }
        };

        binding.recycleDrop.setAdapter(adapter);

        ((SimpleItemAnimator) binding.recycleDrop.getItemAnimator()).setSupportsChangeAnimations(false);

        // Pull-to-refresh is the reload path; load more is off because loadDropList replaces the
        // whole list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadDropList());

        binding.refreshLayout.setEnableRefresh(true);

        binding.refreshLayout.setEnableLoadMore(false);

        binding.titleBar.layoutBack.setOnClickListener(this);

        binding.titleBar.tvBack.setOnClickListener(this);

        bindTouchEffect(binding.titleBar.layoutBack, binding.titleBar.tvTitle);

        // If autoRefresh throws, the list is loaded directly and the exception goes to
        // Crashlytics, so the first load still happens. The loadComplete event below marks the end
        // of setup, not the arrival of data.
        try {

            binding.refreshLayout.autoRefresh();

        } catch (Exception e) {

            loadDropList();

            FirebaseCrashlytics.getInstance().recordException(e);

        }

        BuriedTool.getInstance().logSimpleEvent("deposit_drop_list", "deposit_drop_list", "loadComplete");

    }

    @Override
    public final void initEvent() {

    }


    /**
     * Sends a newly built BaseReqBean without setting any of its fields; the callback decides what
     * reaches the screen.
     */
    public final void loadDropList() {

        BuriedTool.getInstance().logSimpleEvent("drop_list", "deposit_drop_list", "request");

        final BaseReqBean reqBean = new BaseReqBean();

        final DataResultCallback dataResultCallback =
                new DataResultCallback() {

                    @Override
                    public <T> void onDataResultSuccess(T t) {

                        BuriedTool.getInstance().logSimpleEvent("drop_list", "deposit_drop_list", "response");

                        // Only a List result replaces the rows; any other success value changes
                        // nothing and is not followed by stopRefreshing. The cast does not check
                        // the element type.
                        if (t instanceof List) {

                            List<DropOrderDetailDataBean> datas = (List<DropOrderDetailDataBean>) t;

                            if (datas != null) {

                                if (dropOrders == null) {

                                    dropOrders = new ArrayList<>();

                                }

                                // Clear then addAll replaces rather than appends, so repeated
                                // refreshes never duplicate rows.
                                dropOrders.clear();

                                dropOrders.addAll(datas);

                                if (adapter != null) {

                                    adapter.notifyDataSetChanged();

                                }

                                stopRefreshing(TransactionDepositDropListActivity.this);

                            }

                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T t) {

                        BuriedTool.getInstance().logEvent("drop_list", "deposit_drop_list", "response", "failed:".concat(String.valueOf(t)));

                        stopRefreshing(TransactionDepositDropListActivity.this);

                        // Starts from the generic network error text and uses t only when the
                        // failure value is a String.
                        String message = getResources().getString(R.string.tv_net_error);

                        if (t instanceof String) {

                            message = (String) t;

                        }

                        OSTradeApp.instance.showNotificationInGroup(message, false, null);
                    }

                    @Override
                    public <T> void onDataResultThrowable(T t, ErrorType type, String s) {

                        BuriedTool.getInstance().logEvent("drop_list", "deposit_drop_list", "response", "failed:".concat(String.valueOf(t)));

                        stopRefreshing(TransactionDepositDropListActivity.this);

                        // The user always sees the generic network message here, whatever t, type
                        // or s hold.
                        String message = getResources().getString(R.string.tv_net_error);

                        OSTradeApp.instance.showNotificationInGroup(message, false, null);

                    }

                };


        new TransactionPView().loadResult(reqBean, dataResultCallback);

    }


    /**
     * 停止刷新
     **/
    public static void stopRefreshing(TransactionDepositDropListActivity activity) {

        // Ends both the refresh and the load-more states. Callers run after initData has set
        // binding.
        activity.binding.refreshLayout.finishRefresh();

        activity.binding.refreshLayout.finishLoadMore();

    }


    @Override
    public final void onBackPressed() {

        BuriedTool.getInstance().logSimpleEvent("back", "deposit_drop_list", "click");

        finish();
    }

    @Override
    public void onClick(View v) {

        // super.onClick runs first for every view. Only the two title-bar back ids are handled
        // here, and both go through onBackPressed so its analytics event is logged.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.layout_back:
            case R.id.tv_back:
                onBackPressed();
                break;

        }

    }

    @Override
    public final void onRestart() {
        super.onRestart();

        // Coming back to the screen reloads the list; the null checks cover a restart before
        // initData has set binding.
        if (binding != null && binding.refreshLayout != null) {

            binding.refreshLayout.autoRefresh();

        }
    }
}
