/*
 * Renders an order's progress steps as a vertical timeline, one row per
 * OrderDetailBean.ProcessStatus in items. onBindViewHolder first picks the icon, connector lines
 * and title color from the step's type and status code. It then picks title and detail strings
 * from the status code, orderType and the withdraw flags. Last come override passes that clear or
 * hide detail text for non-final, pending or orderType 3 rows. Later passes overwrite what earlier
 * ones set, so their order decides the final look; callers set items and the public flags before
 * binding happens.
 */
package com.obberex.app.bric.activity.transaction.detail;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;
import com.obberex.app.bric.R;

import java.util.ArrayList;
import java.util.List;

public class DetailStateAdapter extends RecyclerView.Adapter {

    /**
     * Rows are bound straight from this list; a caller that changes it must notify the adapter,
     * since nothing in this class does.
     */
    public List<OrderDetailBean.ProcessStatus> items = new ArrayList<>();

    /**
     * Selects text and visibility branches: 1 uses the deposit strings, 2 hides the sub-detail
     * line on the last step, 3 clears all detail text, and any other value takes the non-deposit
     * branches.
     */
    public int orderType = 0;

    /**
     * When either is true, non-deposit steps with status 00, 06, 07 or 09 use the refund title and
     * message instead of the payout ones.
     */
    public boolean withdrawPayout, withdrawRefund;
    /**
     * Reset by the detail screens on every load; rows are drawn the same either way.
     */
    public boolean animated, expanded;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_transaction_state_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Used for steps whose type is -1; it sets all four properties explicitly, so a recycled row
     * that last showed another state is fully overwritten for them.
     */
    public final void showWaitingState(ViewHolder holder) {
        holder.lineView.setVisibility(View.GONE);
        holder.strokeView.setVisibility(View.VISIBLE);
        holder.titleView.setTextColor(getResources().getColor(R.color.color_5F65A8));
        holder.icon.setImageResource(R.mipmap.icon_transaction_detail_waiting);
    }

    /**
     * Mirrors showWaitingState for the two connector views, and is the base the last-step fallback
     * starts from before it may show the stroke again.
     */
    public final void showSuccessState(ViewHolder holder) {
        holder.lineView.setVisibility(View.VISIBLE);
        holder.strokeView.setVisibility(View.GONE);
        holder.titleView.setTextColor(getResources().getColor(R.color.white));
        holder.icon.setImageResource(R.mipmap.icon_transaction_detail_success);
    }

    /**
     * Binding runs as fixed passes over one holder: state look, connector trimming, defaults and
     * date, detail visibility, strings, then overrides. Because RecyclerView reuses holders, each
     * pass resets what it touches rather than relying on inflated defaults.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holderItem = (ViewHolder) holder;
        OrderDetailBean.ProcessStatus status = items.get(position);
        // A null entry skips every pass, so the row keeps whatever an earlier binding left in it.
        if (status != null) {
            // Only the last step (isLastItem) can get a processing or failure look; earlier steps
            // are either pending (type -1) or done.
            if (!status.isLastItem()) {
                if (status.getType() == -1) {
                    showWaitingState(holderItem);
                } else {
                    showSuccessState(holderItem);
                }
            } else {
                if (status.getType() == -1) {
                    showWaitingState(holderItem);
                } else {
                    // Codes 06, 09 and 07 render as in progress: both connectors visible and a
                    // green title.
                    if ("06".equals(status.getStatus()) ||
                            "09".equals(status.getStatus())||
                            "07".equals(status.getStatus())) {
                        holderItem.lineView.setVisibility(View.VISIBLE);
                        holderItem.strokeView.setVisibility(View.VISIBLE);
                        holderItem.titleView.setTextColor(getResources().getColor(R.color.color_text_green));
                        holderItem.icon.setImageResource(R.mipmap.icon_transaction_detail_processing);
                    } else {
                        // Codes 05 and 02 render as failed: red title, line kept, stroke hidden.
                        if ("05".equals(status.getStatus()) ||
                                "02".equals(status.getStatus())) {
                            holderItem.lineView.setVisibility(View.VISIBLE);
                            holderItem.strokeView.setVisibility(View.GONE);
                            holderItem.titleView.setTextColor(getResources().getColor(R.color.color_view_bg_red));
                            holderItem.icon.setImageResource(R.mipmap.icon_transaction_detail_fail);

                        } else {
                            // Any other code on the last step, including 01, 03 and 08, looks
                            // complete; 0 and 00 also keep the stroke. Example: status 00 gives
                            // the success icon with both line and stroke visible.
                            showSuccessState(holderItem);
                            if ("0".equals(status.getStatus()) ||
                                    "00".equals(status.getStatus())) {
                                holderItem.strokeView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            // The bottom row draws no connectors below itself, whatever the branches above chose.
            if (position == items.size() - 1) {
                holderItem.strokeView.setVisibility(View.GONE);
                holderItem.lineView.setVisibility(View.GONE);
            }
            // Falls back to an empty string when the user entity or its country cannot be read,
            // which makes every India comparison below false.
            String country = "";
            try {
                country = UserManager.getInstance().getUserEntity().getCountry();
            } catch (Exception e) {
            }
            // Reset for recycled holders; only the deposit branches for 00, 01, 02, 06, 07 and 09
            // make the sub line visible again.
            holderItem.detailSubView.setVisibility(View.INVISIBLE);
            holderItem.detailSubView.setText("");

            // A time of 0 or less, or a pending step, leaves the date blank. Example: time 0 on a
            // done step gives an empty date.
            String timeString = "";
            if (status.getTime()>0 && status.getType() != -1 ) {
                timeString = TimeUtil.getMMDDHHMMSSTime(status.getTime());
                holderItem.dateView.setText(timeString);
            } else {
                holderItem.dateView.setText("");
            }
            // Detail starts hidden; the block below reveals it only for a non-pending last step
            // with status 06, 09, 07, 05, 02 or 00, and the string branches after it may reveal it
            // again.
            holderItem.detailView.setVisibility(View.GONE);
            if (!status.isLastItem()) {
                if (status.getType() == -1) {
                    status.getTime();
                }
            } else {
                if (status.getType() != -1) {
                    if ("06".equals(status.getStatus()) ||
                            "09".equals(status.getStatus())||
                            "07".equals(status.getStatus())) {
                        holderItem.detailView.setVisibility(View.VISIBLE);
                    } else {
                        if ("05".equals(status.getStatus()) ||
                                "02".equals(status.getStatus())||
                                "00".equals(status.getStatus())) {
                            holderItem.detailView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }


            String titleText = "";
            String detailText = "";
            SpannableString spannableString = null;

            // Chooses title and detail text per status code; an unlisted code such as 05 leaves
            // both strings empty, so that row's title is blank.
            if ("0".equals(status.getStatus())) {
                titleText = getResources().getString(R.string.tv_state_requested);
                if (orderType == 1) {
                    detailText = getResources().getString(R.string.tv_request_deposit_msg);
                    holderItem.detailView.setVisibility(View.VISIBLE);
                } else {
                    detailText = getResources().getString(R.string.tv_in_review_msg);
                    holderItem.detailView.setVisibility(View.VISIBLE);
                }
            } else if ("00".equals(status.getStatus())) {
                // For deposits, 00 and the in-progress codes share the same texts, with India
                // users getting the pending title. A step of type 0 then hides both detail lines
                // again, leaving only the title.
                if (orderType == 1) {
                    titleText = getResources().getString(R.string.tv_state_bank_is_processing);
                    if (TextUtils.equals(country, CountryTool.INDIA.getCountry())) {
                        titleText = getResources().getString(R.string.tv_pending);
                    }
                    detailText = getResources().getString(R.string.tv_bank_processing_deposit_msg);
                    holderItem.detailView.setVisibility(View.VISIBLE);
                    holderItem.detailSubView.setVisibility(View.VISIBLE);
                    holderItem.detailSubView.setText(getResources().getString(R.string.tv_bank_processing_deposit_sub_msg));
                    if (status.getType() == 0){
                        holderItem.detailSubView.setVisibility(View.INVISIBLE);
                        holderItem.detailSubView.setText("");
                        holderItem.detailView.setVisibility(View.GONE);
                    }
                } else {
                    // Non-deposit branch: refund texts when either withdraw flag is set, payout
                    // texts otherwise; detail visibility stays as set earlier.
                    if (withdrawPayout || withdrawRefund) {
                        titleText = getResources().getString(R.string.tv_withdraw_refund_process);
                        detailText = getResources().getString(R.string.tv_withdraw_refund_msg);
                    } else {
                        titleText = getResources().getString(R.string.tv_withdraw_payout_process);
                        detailText = getResources().getString(R.string.tv_withdraw_payout_msg);
                    }
                }
            } else if ("06".equals(status.getStatus()) ||
                    "09".equals(status.getStatus())||
                    "07".equals(status.getStatus())) {
                if (orderType == 1) {
                    titleText = getResources().getString(R.string.tv_state_bank_is_processing);
                    if (TextUtils.equals(country,
                            CountryTool.INDIA.getCountry())) {
                        titleText = getResources().getString(R.string.tv_pending);
                    }
                    detailText = getResources().getString(R.string.tv_bank_processing_deposit_msg);
                    holderItem.detailView.setVisibility(View.VISIBLE);
                    holderItem.detailSubView.setVisibility(View.VISIBLE);
                    holderItem.detailSubView.setText(getResources().getString(R.string.tv_bank_processing_deposit_sub_msg));
                    if (status.getType() == 0){
                        holderItem.detailSubView.setVisibility(View.INVISIBLE);
                        holderItem.detailSubView.setText("");
                        holderItem.detailView.setVisibility(View.GONE);
                    }
                } else {
                    if (withdrawPayout || withdrawRefund) {
                        titleText = getResources().getString(R.string.tv_withdraw_refund_process);
                        detailText = getResources().getString(R.string.tv_withdraw_refund_msg);
                    } else {
                        titleText = getResources().getString(R.string.tv_withdraw_payout_process);
                        detailText = getResources().getString(R.string.tv_withdraw_payout_msg);
                    }
                }
            } else if ("01".equals(status.getStatus())) {//成功
                titleText = getResources().getString(R.string.tv_state_success);
                if (orderType == 1) {
                    detailText = getResources().getString(R.string.tv_success_deposit_msg);
                    holderItem.detailView.setVisibility(View.VISIBLE);
                    holderItem.detailSubView.setVisibility(View.VISIBLE);
                } else {
                    holderItem.detailView.setVisibility(View.VISIBLE);
                    String title = getResources().getString(R.string.tv_success_msg);
                    String content = getResources().getString(R.string.tv_success_sub_msg);
                    // Title and content are joined and only the content part is recolored: the
                    // span runs from title.length() to title.length() + content.length(), which
                    // matches the content when the joined text is the title directly followed by
                    // it. Example: a 12-character title and 20-character content color characters
                    // 12 to 32.
                    spannableString = new SpannableString(TextFormatter.MessageBuilder.concat(title, content));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F4C17D"));
                    spannableString.setSpan(foregroundColorSpan, title.length(), title.length() + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            } else if ("02".equals(status.getStatus())) {//失败
                titleText = getResources().getString(R.string.tv_state_failed);
                if (orderType == 1) {
                    detailText = getResources().getString(R.string.tv_failed_deposit_msg);
                    holderItem.detailView.setVisibility(View.VISIBLE);
                    holderItem.detailSubView.setVisibility(View.VISIBLE);
                    holderItem.detailSubView.setText(getResources().getString(R.string.tv_failed_deposit_sub_msg));
                } else {
                    holderItem.detailView.setVisibility(View.VISIBLE);
                    String title = "";
                    String content = "";
                    // A failed non-deposit order with at most two steps gets the balance-lock
                    // texts, and one with three or more gets the general failure texts. Example:
                    // two items give the lock message.
                    if (items.size() <= 2) {
                        title = getResources().getString(R.string.tv_withdraw_balance_lock_msg);
                        content = getResources().getString(R.string.tv_withdraw_balance_lock_sub_msg);
                    } else {
                        title = getResources().getString(R.string.tv_failed_msg);
                        content = getResources().getString(R.string.tv_failed_sub_msg);
                    }
                    spannableString = new SpannableString(TextFormatter.MessageBuilder.concat(title, content));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F4C17D"));
                    spannableString.setSpan(foregroundColorSpan, title.length(), title.length() + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            } else if ("03".equals(status.getStatus())) {//已取消
                titleText = getResources().getString(R.string.tv_state_cancelled);
                // Cancelled orders show a different message for India users, compared against the
                // country read above.
                if (TextUtils.equals(country, CountryTool.INDIA.getCountry())) {
                    detailText = getResources().getString(R.string.tv_continue_trading_in);
                } else {
                    detailText = getResources().getString(R.string.tv_canceled_msg);
                }
                holderItem.detailView.setVisibility(View.VISIBLE);
            } else if ("08".equals(status.getStatus())) {//部分成功
                titleText = getResources().getString(R.string.tv_state_partial_success);
                detailText = getResources().getString(R.string.tv_part_success_msg);
                holderItem.detailView.setVisibility(View.VISIBLE);
            }
            holderItem.titleView.setText(titleText);
            if (status.getType() == -1){
                holderItem.detailSubView.setText("");
                holderItem.detailSubView.setVisibility(View.INVISIBLE);
            }
            // Text is written only for non-pending steps with tag 1 or status 01, 02, 03, 05, 08
            // or 00; for 0, 06, 07 and 09 without tag 1 the computed text is dropped and the view
            // cleared, even if it was made visible. A built span takes precedence over detailText.
            if (status.getType() != -1 && (status.getTag() == 1 || "01".equals(status.getStatus())
                    || "02".equals(status.getStatus())
                    || "03".equals(status.getStatus())
                    || "05".equals(status.getStatus())
                    || "08".equals(status.getStatus())
                    || "00".equals(status.getStatus()))) {
                if (spannableString != null) {
                    holderItem.detailView.setText(spannableString);
                } else {
                    holderItem.detailView.setText(detailText);
                }
            }else {
                holderItem.detailView.setText("");
            }
            // Every step but the last loses both detail lines here, overriding all earlier
            // choices; on the last step, orderType 2 removes the sub line from the layout.
            if (!status.isLastItem()){
                holderItem.detailView.setText("");
                holderItem.detailView.setVisibility(View.GONE);
                holderItem.detailSubView.setText("");
                holderItem.detailSubView.setVisibility(View.INVISIBLE);
            }else { //如果是最后一条记录
                if (orderType == 2){
                    holderItem.detailSubView.setVisibility(View.GONE);
                }
            }
            // orderType 3 empties both detail texts and removes the detail view on every row,
            // while the sub line keeps its visibility here.
            if (orderType == 3 ){
                holderItem.detailView.setText("");
                holderItem.detailSubView.setText("");
                holderItem.detailView.setVisibility(View.GONE);
            }
            // On the bottom row, a pending step or orderType 3 makes the sub line GONE rather than
            // INVISIBLE, so it takes no space.
            if ((status.getType() == -1 || orderType == 3) && position == items.size() - 1) {
                holderItem.detailSubView.setText("");
                holderItem.detailSubView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when items has been set to null.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView dateView, detailView, titleView,detailSubView;
        public View lineView, strokeView;
        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.express_delivery_img);
            TextView timeView = itemView.findViewById(R.id.tv_time);
            dateView = itemView.findViewById(R.id.tv_date);
            detailView = itemView.findViewById(R.id.tv_detail);
            titleView = itemView.findViewById(R.id.tv_title);
            lineView = itemView.findViewById(R.id.view_line);
            strokeView = itemView.findViewById(R.id.view_stroke);
            detailSubView = itemView.findViewById(R.id.tv_detail_sub);
        }
    }

    /**
     * Resolves strings and colors through the application singleton, so the adapter needs no
     * Context of its own.
     */
    public final Resources getResources(){
        return BaseApplication.getInstance().getResources();
    }
}
