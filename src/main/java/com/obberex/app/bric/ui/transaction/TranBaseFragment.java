/*
 * Holds the paging state and the label helpers shared by the transaction list fragments.
 * Subclasses read and change pageNum, pageSize and noMoreData from their listeners and reply
 * callbacks, and build row text with the helpers, which map server code strings to string
 * resources. refreshActivity and showLoading reach into the hosting TranListActivity only while it
 * is alive.
 */
package com.obberex.app.bric.ui.transaction;

import android.text.TextUtils;

import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.record.TranListActivity;
import com.obberex.app.bric.base.AppBaseFragment;

public abstract class TranBaseFragment extends AppBaseFragment {

    /**
     * 1-based page counter shared by the subclass listeners and reply callbacks.
     */
    public int pageNum = 1;//page number
    /**
     * Also the threshold that marks the last page: any reply shorter than this sets noMoreData.
     */
    public int pageSize = 10;
    public boolean noMoreData = false;

    public String depositTypeCode = "01";//deposit
    public String withdrawalTypeCode = "02";//withdrawal
    public String cancelTypeCode = "03";//withdraw canceled
    public String failedTypeCode = "04";//withdraw failed

    /**
     * Maps a bonus or order type code to a label; null or empty gives "", and an unknown code also
     * gives "".
     */
    public final String getTypeLabel(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String title = "";
        if (type.equals(depositTypeCode)) {
            title = getResources().getString(R.string.tv_deposit_low);
        }
        if (type.equals(withdrawalTypeCode)) {
            title = getResources().getString(R.string.tv_withdrawal);
        }
        if (type.equals(cancelTypeCode)) {
            title = getResources().getString(R.string.tv_withdraw_canceled);
        }
        if (type.equals(failedTypeCode)) {
            title = getResources().getString(R.string.tv_withdraw_failed);
        }
        return title;
    }

    /**
     * Status text of an order
     */
    public final String getStatusText(String type, String orderType, boolean isBonus) {
        // Codes "00", "04", "06", "07" and "09" all read as processing, and for order type "10"
        // isBonus chooses refund or payout wording; unknown codes give "".
        String status = "";
        if ("00".equals(type)) {
            if ("10".equals(orderType)) {
                status = isBonus ? getString(R.string.tv_withdraw_refund_process) : getString(R.string.tv_withdraw_payout_process);
            } else {
                status = getString(R.string.tv_bank_is_processing);
            }
        } else if ("06".equals(type) || "09".equals(type) || "07".equals(type) || "04".equals(type)) {
            if ("10".equals(orderType)) {
                status = isBonus ? getString(R.string.tv_withdraw_refund_process) : getString(R.string.tv_withdraw_payout_process);
            } else {
                status = getString(R.string.tv_bank_is_processing);
            }
        } else if ("01".equals(type)) {
            status = getString(R.string.tv_success);
        } else if ("02".equals(type)) {
            status = getString(R.string.failed);
        } else if ("03".equals(type)) {
            status = getString(R.string.tv_cancel);
        } else if ("0".equals(type)) {
            status = getString(R.string.requested);
        } else if ("05".equals(type)) {
            status = getString(R.string.failed);
        } else if ("08".equals(type)) {
            status = getString(R.string.partial_success);
        }
        return status;
    }

    /**
     * Sign shown in front of the amount
     */
    public final String getSignSymbol(String type, String orderType) {
        // The first argument is the order type and the second the bonus type; "-" is the default,
        // so only "01", or "02" with bonus type "01", "03" or "04", shows "+".
        String signSymbol = "-";
        if ("10".equals(type) || "-1".equals(type)) {
            signSymbol = "-";
        } else if ("01".equals(type)) {
            signSymbol = "+";
        } else if ("02".equals(type)) {
            if (depositTypeCode.equals(orderType) || cancelTypeCode.equals(orderType) || failedTypeCode.equals(orderType)) {
                signSymbol = "+";
            } else {
                signSymbol = "-";
            }
        }
        return signSymbol;
    }

    /**
     * Title of the item for an order type
     *
     * @param type
     */
    public final String getTypeTitle(String type) {
        // Codes other than "01", "10" and "02" give an empty title.
        String typeStr = "";
        if ("01".equals(type)) {//deposit
            typeStr = getString(R.string.tv_deposit_low);
        } else if ("10".equals(type)) {//withdraw
            typeStr = getString(R.string.tv_withdrawal_low);
        } else if ("02".equals(type)) {//bonus
            typeStr = getString(R.string.tv_bonus);
        }
        return typeStr;
    }

    /**
     * Refresh my account money
     */
    public final void refreshActivity() {
        try {
            // A host that is not a TranListActivity throws on this cast; the catch logs it and
            // skips the balance reload.
            TranListActivity activity = (TranListActivity) getActivity();
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
            activity.loadBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading failed, display the retry button
     */
    public final void showLoading() {
        // Despite its name, this shows the activity's retry view and shows no loading indicator.
        if (getActivity() instanceof TranListActivity && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            ((TranListActivity) getActivity()).showRetryView(true);
        }
    }

}
