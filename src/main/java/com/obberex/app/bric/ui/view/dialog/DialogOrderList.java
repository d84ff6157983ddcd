/*
 * Shows a user's deposit and withdrawal orders as a scrolling list inside a cancelable dialog.
 * initView binds the background view and the RecyclerView, and setOrders copies the given orders
 * into a reused list, then builds a fresh adapter around it. For each row, the adapter turns the
 * order type, status and the user's country into a title, a status text and colour, a date line
 * and a signed amount. A tap on a row's send view hands that order to the public listener.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogOrderList extends BaseNormalDialog {

	public View popBgView;
	public RecyclerView recyclerView;

	public ArrayList<DepositOrderDetailBean> orders;
	public QuickAdapter<DepositOrderDetailBean> adapter;

	public DialogOrderList(Context context) {
		super(context, R.style.style_dialog);
		setCancelable(true);
	}

	@Override
	public final int getLayout() {
		return R.layout.dialog_order_list_layout;
	}

	@Override
	public final void initView() {
		popBgView = findViewById(R.id.view_pop_bg);
		recyclerView = findViewById(R.id.rlv);
		// Tapping the background view dismisses the dialog through cancel, in the same way as the
		// back key allowed by setCancelable(true).
		popBgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}

	/**
	 * recyclerView is only assigned in initView, so this needs initView to have run first. A null
	 * list throws from addAll after the old contents are already cleared. Each call replaces the
	 * adapter and layout manager instead of updating the existing adapter.
	 */
	public final void setOrders(List<DepositOrderDetailBean> orders) {
		if (this.orders == null) {
			this.orders = new ArrayList<>();
		} else {
			this.orders.clear();
		}
		this.orders.addAll(orders);
		if (this.orders != null) {
			adapter = new QuickAdapter<DepositOrderDetailBean>(this.orders) {
				final DialogOrderList dialog = DialogOrderList.this;

				@Override
				public void bindItem(VH vh, DepositOrderDetailBean bean, int i) {
					TextView tv_order_title = (TextView) vh.findView(R.id.tv_order_title);
					TextView tv_order_date = (TextView) vh.findView(R.id.tv_order_date);
					TextView tv_order_no = (TextView) vh.findView(R.id.tv_order_no);
					TextView tv_order_total = (TextView) vh.findView(R.id.tv_deposit_amount);
					TextView tv_order_status = (TextView) vh.findView(R.id.tv_order_status);
					TextView tv_order_send = (TextView) vh.findView(R.id.tv_send);
					// Only type "01" gets the deposit title; every other type, null included, is
					// titled as a withdrawal.
					tv_order_title.setText(("01".equals(bean.getOrderType()) ? dialog.context.getString(R.string.tv_deposit_str) : dialog.context.getString(R.string.tv_withdraw_str)));
					tv_order_no.setText("Order ID:" + bean.getOrderNo());

					String orderStatus = bean.getOrderStatus();
					String orderType = bean.getOrderType();
					String statusStr = "";

					String country = "";
					// Any failure while reading the user's country leaves it empty, so the
					// non-"10" pending states fall through to the bank-processing text.
					try {
						country = UserManager.getInstance().getUserEntity().getCountry();
					} catch (Exception ignored) {
					}

					// a missing status shows no text
					switch (orderStatus == null ? "" : orderStatus) {
						// For "00", type "10" shows the payout text, and otherwise India users see
						// "pending" and everyone else "bank is processing". For example, status
						// "06" with type "01" and an Indian account shows the pending string.
						case "00":
							if ("10".equals(orderType))
								statusStr = dialog.context.getString(R.string.tv_withdraw_payout_process);
							else if (TextUtils.equals(country, CountryTool.INDIA.getCountry())) {
								statusStr = dialog.context.getString(R.string.tv_pending);
							} else {
								statusStr = dialog.context.getString(R.string.tv_bank_is_processing);
							}
							break;
						case "01":
							statusStr = dialog.context.getString(R.string.tv_success);
							break;
						case "02":
							statusStr = dialog.context.getString(R.string.failed);
							break;
						case "03":
							statusStr = dialog.context.getString(R.string.tv_cancel);
							break;
						case "04":
						case "07":
						case "09":
						case "06":
							if ("10".equals(orderType)) {
								statusStr = dialog.context.getString(R.string.tv_withdraw_payout_process);
							} else if (TextUtils.equals(country, CountryTool.INDIA.getCountry())) {
								statusStr = dialog.context.getString(R.string.tv_pending);
							} else {
								statusStr = dialog.context.getString(R.string.tv_bank_is_processing);
							}
							break;
						case "0":
							statusStr = dialog.context.getString(R.string.requested);
							break;
						case "05":
							statusStr = dialog.context.getString(R.string.failed);
							break;
						case "08":
							statusStr = dialog.context.getString(R.string.partial_success);
							// A status not listed here, or a null one, leaves statusStr empty.
							break;
					}
					tv_order_status.setText(statusStr);

					String orderStatus1 = bean.getOrderStatus();
					// The colour switch is separate from the text switch. "03", "04", "0", "08",
					// null and unknown codes get the default colour.
					switch (orderStatus1 == null ? "" : orderStatus1) {
						case "00": // 处理中
						case "06": // 处理中
						case "07": // 处理中
						case "09": // 处理中
							tv_order_status.setTextColor(ContextCompat.getColor(dialog.context, R.color.color_00B154));
							break;
						case "01": // 已完成
							tv_order_status.setTextColor(ContextCompat.getColor(dialog.context, R.color.color_00B154));
							break;
						case "02":
						case "05":
							tv_order_status.setTextColor(ContextCompat.getColor(dialog.context, R.color.color_FF4D4D));
							break;
						default:
							tv_order_status.setTextColor(ContextCompat.getColor(dialog.context, R.color.color_AFC9F1));
							break;
					}

					long dateMS = bean.getCreateTime();

					// Time comes before the month and day, joined by a space.
					String dateStr = TimeUtil.getHHMMSS(dateMS) + " " + TimeUtil.getMMDD(dateMS);
					tv_order_date.setText(dateStr);
					String money = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(bean.getApplyAmount());
					// Types "10" and "-1" show " - " before the currency-prefixed amount; all
					// other types show " + ".
					tv_order_total.setText(("10".equals(bean.getOrderType()) || "-1".equals(bean.getOrderType())) ? (" - " + money) : (" + " + money));
					tv_order_send.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The listener is read at click time, so one assigned after the rows
							// were bound still receives the clicks.
							if (listener != null) {
								listener.onItemClick(bean);
							}
						}
					});
				}

				@Override
				public int getLayoutRes() {
					return R.layout.chat_order_list_item;
				}

				// Whole-row taps do nothing; only the send view dispatches an order.
				@Override
				public void onItemClick(DepositOrderDetailBean bean, int i) {
				}
			};
			recyclerView.setLayoutManager(new LinearLayoutManager(context));
			recyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * Left null, send taps are ignored.
	 */
	public OnItemViewClickListener listener;

	public interface OnItemViewClickListener {
		void onItemClick(DepositOrderDetailBean bean);
	}
}
