/*
 * Turns the reply to the deposit input check into the next step of the Brazil deposit flow on
 * DepositBrazilActivity. The callback carries the request's action name, channel code,
 * supplementary flag and amount, and writes them onto the check bean it keeps in the activity's
 * checkOrderBean. The action name is used to close loading and to end the TagBeanM tag whose id
 * goes into the close_loading and show_error_toast events. Success branches on the isShow flag and
 * the creditCard channel. Failure and throwable both close loading and scroll to the submit
 * button, and only Throwable or String payloads also get a notification.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.os.Bundle;
import android.os.Handler;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.DepositCheckOrderBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogBrazil;

/**
 * Handles the order input check. It either opens DialogBrazil, stops for credit card, or creates
 * the order.
 */
class BrazilCheckOrderCallback implements DataResultCallback {
    public final DepositBrazilActivity activity;
    public final String actionName;
    public final String channelCode;
    public final String isSupplementary;
    public final String amount;

    /**
     * The values are stored as given. amount and channelCode go onto every bean this callback
     * stores, but isSupplementary only onto a bean that came from the response.
     */
    public BrazilCheckOrderCallback(DepositBrazilActivity activity, String actionName, String channelCode, String isSupplementary, String amount) {
        this.activity = activity;
        this.actionName = actionName;
        this.channelCode = channelCode;
        this.isSupplementary = isSupplementary;
        this.amount = amount;
    }

    public final <T> void onDataResultSuccess(final T data) {
        // Once the activity is destroyed, only the actionName tag is ended and no UI call runs.
        if (this.activity.isActivityDestroyed()) {
            TagBeanM.getInstance().endErrorToStringJson(this.actionName);
            return;
        }
        if (data instanceof DepositCheckOrderBean) {
            final DepositCheckOrderBean checkOrderBean = (DepositCheckOrderBean) data;
            BuriedTool.getInstance().logEvent("check_input_info", "deposit", "response", "channelCode:" + this.channelCode);
            // The request fields are written onto the response bean, which is then kept on the
            // activity as checkOrderBean.
            checkOrderBean.setIsSupplementary(isSupplementary);
            checkOrderBean.setAmount(this.amount);
            checkOrderBean.setChannelCode(channelCode);
            this.activity.checkOrderBean = checkOrderBean;
            // Only the exact string "1" takes the dialog path. Any other isShow value, null
            // included, posts createBrazilOrder instead.
            if ("1".equals(checkOrderBean.getIsShow())) {
                Bundle bundle = new Bundle();
                // The dialog reads the bean under "checkObj" and, outside creditCard, the action
                // name under "action_name".
                bundle.putSerializable("checkObj", checkOrderBean);
                // For creditCard the check ends here: loading is hidden, and no dialog or order
                // follows from this callback.
                if ("creditCard".equals(this.channelCode)) {
                    this.activity.hideLoading();
                    String twoCloseLoadingNextId = TagBeanM.getInstance().endErrorToStringJson(this.actionName);
                    BuriedTool.getInstance().logEventWithAction("close_loading", "deposit", "response", "BRAZIL_CODE_PAYMENT_CARD", twoCloseLoadingNextId);
                    return;
                }
                // closeLoading gets the action name before the dialog opens. The creditCard branch
                // above calls hideLoading and ends the tag itself instead.
                this.activity.closeLoading(this.actionName);
                bundle.putString("action_name", this.actionName);
                // The dialog's result returns under request code 152.
                this.activity.startActivityForResult(DialogBrazil.class, bundle, 152);
                return;
            } else new Handler().postDelayed(new Runnable() {
                public void run() {
                    BuriedTool.getInstance().logEvent("create_order", "deposit", "request", "amount:" + activity.depositAmount + ", channel:" + channelCode);
                    activity.createBrazilOrder(amount, activity.payType, channelCode, checkOrderBean, actionName);
                }
            }, 10);
        } else if (data == null) {
            // A null reply still moves on. A fresh bean holding only amount and channel code
            // replaces checkOrderBean, and loading is closed before the creditCard check.
            BuriedTool.getInstance().logEvent("check_input_info", "deposit", "response", "channelCode:" + this.channelCode + ", response data is null");
            this.activity.closeLoading(this.actionName);
            this.activity.checkOrderBean = new DepositCheckOrderBean();
            this.activity.checkOrderBean.setAmount(this.amount);
            this.activity.checkOrderBean.setChannelCode(this.channelCode);
            Bundle bundle = new Bundle();
            bundle.putSerializable("checkObj", this.activity.checkOrderBean);
            if ("creditCard".equals(this.channelCode)) {
                this.activity.hideLoading();
                String closeLoadingNextId = TagBeanM.getInstance().endErrorToStringJson(this.actionName);
                BuriedTool.getInstance().logEventWithAction("close_loading", "deposit", "response", "success_BRAZIL_CODE_PAYMENT_CARD", closeLoadingNextId);
                return;
            }
            bundle.putString("action_name", this.actionName);
            // Started with startActivity, so no result comes back, unlike the 152 request above.
            this.activity.startActivity(DialogBrazil.class, bundle);
        } else {
            // Any other non-null payload only hides loading and ends the tag. checkOrderBean keeps
            // its previous value and no next step starts.
            this.activity.hideLoading();
            String closeLoadingNextId = TagBeanM.getInstance().endErrorToStringJson(this.actionName);
            BuriedTool.getInstance().logEventWithAction("close_loading", "deposit", "response", "success_other", closeLoadingNextId);
        }
    }

    /**
     * A Throwable shows the generic deposit error. A String shows the failure text plus the
     * message, with an "errorCode:9002" prefix dropped. Other types only close loading and scroll.
     */
    public final <T> void onDataResultFailure(T data) {
        // These two steps run before the payload type is checked, so a null or unknown payload
        // also closes loading and scrolls.
        this.activity.closeLoading(this.actionName);
        this.activity.scrollToSubmitButton();
        if (data instanceof Throwable) {
            OSTradeApp.instance.showNotificationInGroup(this.activity.getResources().getString(R.string.tv_deposit_error), false, null);
            // The tag is ended after the notification is shown. The Throwable's message is logged
            // twice, once with the tag id and once under check_input_info.
            String oneCloseLoadingNextId = TagBeanM.getInstance().endErrorToStringJson(this.actionName);
            BuriedTool.getInstance().logEventWithAction("show_error_toast", "deposit", "response", "failed:" + ((Throwable) data).getLocalizedMessage(), oneCloseLoadingNextId);
            BuriedTool.getInstance().logEvent("check_input_info", "deposit", "response", "failed:" + ((Throwable) data).getLocalizedMessage());
        } else if (data instanceof String) {
            String msg = ((String) data);
            // Only a message containing "errorCode:9002" is logged under check_input_info. The
            // notification and toast event below run for every String, with the shortened text
            // when the substring was taken.
            if (msg.contains("errorCode:9002")) {
                // drop the leading "errorCode:9002" prefix
                if (msg.length() > 14) {
                    // Example: "errorCode:9002 amount too low" becomes " amount too low". A
                    // message of exactly 14 chars is kept as is.
                    msg = msg.substring(14);
                }
                BuriedTool.getInstance().logEvent("check_input_info", "deposit", "response", "failed:" + msg);
            }
            // The failure text and msg are joined with no separator. After a cut, the leading
            // space of the rest keeps them apart.
            OSTradeApp.instance.showNotificationInGroup(this.activity.getResources().getString(R.string.tv_error_deposit_failure) + msg, false, null);
            String twoCloseLoadingNextId = TagBeanM.getInstance().endErrorToStringJson(this.actionName);
            BuriedTool.getInstance().logEventWithAction("show_error_toast", "deposit", "response", "failed:" + msg, twoCloseLoadingNextId);
        }
    }

    /**
     * Mirrors onDataResultFailure. The Throwable text is read through getAppResources instead of
     * getResources.
     */
    public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
        this.activity.closeLoading(this.actionName);
        this.activity.scrollToSubmitButton();
        if (data instanceof Throwable) {
            // Only this Throwable branch reads through getAppResources. The String branch below
            // still uses getResources, as in onDataResultFailure.
            OSTradeApp.instance.showNotificationInGroup(this.activity.getAppResources().getString(R.string.tv_deposit_error), false, null);
            String twoCloseLoadingNextId = TagBeanM.getInstance().endErrorToStringJson(this.actionName);
            BuriedTool.getInstance().logEventWithAction("show_error_toast", "deposit", "response", "failed:" + ((Throwable) data).getLocalizedMessage(), twoCloseLoadingNextId);
            BuriedTool.getInstance().logEvent("check_input_info", "deposit", "response", "failed:" + ((Throwable) data).getLocalizedMessage());
        } else if (data instanceof String) {
            String msg = ((String) data);
            // Same rule as in onDataResultFailure: a message of 14 chars or fewer keeps its text,
            // and messages without the code are never logged under check_input_info.
            if (msg.contains("errorCode:9002")) {
                // drop the leading "errorCode:9002" prefix
                if (msg.length() > 14) {
                    msg = msg.substring(14);
                }
                BuriedTool.getInstance().logEvent("check_input_info", "deposit", "response", "failed:" + msg);
            }
            OSTradeApp.instance.showNotificationInGroup(this.activity.getResources().getString(R.string.tv_error_deposit_failure) + msg, false, null);
            // The tag is ended only on the Throwable and String branches. Other payload types end
            // no tag here and log no toast event.
            String closeLoadingNextId = TagBeanM.getInstance().endErrorToStringJson(this.actionName);
            BuriedTool.getInstance().logEventWithAction("show_error_toast", "deposit", "response", "failed:" + msg, closeLoadingNextId);
        }
    }
}
