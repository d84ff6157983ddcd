/*
 * Handles the response to an order request keyed by jsonKey. On success with a TradesBean, a
 * placed order advances the tracking chain, bumps a counter, notifies the main screen and is added
 * as an open order. The position id is then stored in the fragment's shared cacheMap and logged by
 * accountType. Failure and throwable paths mark the chain step with 99, end order loading and show
 * a notice; a failure's String payload may carry a prefix that selects the notice.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.HashMap;

import textformat.MessageBuilder;

class PlaceOrderCallback implements DataResultCallback {
    public final TradeBaseFragment fragment;
    public final String jsonKey;
    public final String keyOrder;

    public PlaceOrderCallback(TradeBaseFragment fragment, String jsonKey) {
        this.fragment = fragment;
        this.jsonKey = jsonKey;
        // keyOrder is fixed; it names the step that the failure paths mark with 99 and is also
        // passed to notifyMainUnfinished.
        this.keyOrder = "down_order";
    }

    @Override
    public final <T> void onDataResultSuccess(T data) {
        if (data instanceof TradesBean) {
            TradesBean tradesBean = (TradesBean) data;
            if (tradesBean.isOrderDown()) {
                TagBeanM.getInstance().nextSynToStringJson(this.jsonKey, "request_balance", "down_order_line_show");
                this.fragment.sendTrackEvent(this.jsonKey, "request_balance");
                // Account type 11 counts through extraCount and any other type through popupType;
                // the pre-increment stores the new value in the fragment's field and passes it on,
                // so 0 becomes 1.
                if (this.fragment.accountType == 11) {
                    this.fragment.notifyMainUnfinished(++this.fragment.extraCount, this.fragment.accountType, this.jsonKey, this.keyOrder);
                } else {
                    this.fragment.notifyMainUnfinished(++this.fragment.popupType, this.fragment.accountType, this.jsonKey, this.keyOrder);
                }
                this.fragment.addOpenOrder(tradesBean);
            }
            // cacheMap is created once and then reused across orders, so each put overwrites the
            // previous trade no entry.
            if (this.fragment.cacheMap == null) {
                this.fragment.cacheMap = new HashMap<>();
            }
            // This runs even when isOrderDown is false, so the position id is recorded either way.
            long tradeNo = tradesBean.getPositionId();
            this.fragment.cacheMap.put("trade no", Long.valueOf(tradeNo));
            // Only types 11 and 10 are logged; any other accountType updates cacheMap without an
            // event.
            if (this.fragment.accountType == 11) {
                BuriedNewTool.getInstance().trackEventParams("102", this.fragment.cacheMap);
                BuriedTool.getInstance().logEvent("down_order_real", "main", "response", MessageBuilder.start("trade no:").append(tradesBean.getPositionId()).toString());
            } else if (this.fragment.accountType == 10) {
                BuriedNewTool.getInstance().trackEventParams("101", this.fragment.cacheMap);
                BuriedTool.getInstance().logEvent("down_order_demo", "main", "response", MessageBuilder.start("trade no:").append(tradesBean.getPositionId()).toString());
            }
        }
    }

    @Override
    public final <T> void onDataResultFailure(T data) {
        TagBeanM.getInstance().nextUpdateSynToStringJson(this.jsonKey, this.keyOrder, 99);
        // Any accountType other than 11 is logged as demo here, whereas the success path checks
        // for 10 explicitly.
        String eventName = this.fragment.accountType == 11 ? "down_order_real" : "down_order_demo";
        String defaultMsg = this.fragment.getAppResources().getString(R.string.tv_net_error);
        // A String payload replaces the default network-error text. Either known prefix is
        // stripped before display; for example, down_order_changeX yields X, which is shown with
        // detail and logged as a failure.
        if (data instanceof String) {
            defaultMsg = (String) data;
            if (defaultMsg.startsWith("down_order_change")) {
                String content = defaultMsg.replace("down_order_change", "");
                this.fragment.finishOrderLoading(this.jsonKey, content);
                OSTradeApp.instance.showNotificationWithDetail(this.fragment.getResources().getString(R.string.tv_failed_down_order), content, false);
                BuriedTool.getInstance().logEvent(eventName, "main", "response", MessageBuilder.of("fail:", content));
                return;
            } else if (defaultMsg.startsWith("down_order_num_limit")) {
                String content2 = defaultMsg.replace("down_order_num_limit", "");
                this.fragment.finishOrderLoading(this.jsonKey, content2);
                OSTradeApp.instance.showNotificationInGroup(content2, false, null);
                BuriedTool.getInstance().logEvent(eventName, "main", "response", MessageBuilder.of("fail:", content2));
                return;
            }
        }
        // Any other payload, including a non-String one, ends loading with down_order_fail and
        // shows the default or supplied message, with no event logged.
        this.fragment.finishOrderLoading(this.jsonKey, "down_order_fail");
        OSTradeApp.instance.showNotificationWithDetail(this.fragment.getResources().getString(R.string.tv_failed_down_order), defaultMsg, false);
    }

    @Override
    public final <T> void onDataResultThrowable(T errorMessage, ErrorType error, String content) {
        TagBeanM.getInstance().nextUpdateSynToStringJson(this.jsonKey, this.keyOrder, 99);
        String msgDefault = this.fragment.getAppResources().getString(R.string.tv_net_error);
        this.fragment.finishOrderLoading(this.jsonKey, msgDefault);
        // A user token error only ends loading and dismisses it: no upgrade check, notice or event
        // follows.
        if (error == ErrorType.USER_TOKEN_ERROR) {
            this.fragment.dismissLoading();
            return;
        }
        // The upgrade check runs only when getActivity is non-null; the token-error case has
        // already returned above.
        if (this.fragment.getActivity() != null && error != ErrorType.USER_TOKEN_ERROR) {
            ServiceFixUtils.getInstance(this.fragment.getActivity()).checkServiceUpgrade();
        }
        OSTradeApp.instance.showNotificationInGroup(msgDefault, false, null);
        if (this.fragment.accountType == 11) {
            BuriedTool.getInstance().logEvent("down_order_real", "main", "response", MessageBuilder.of("error:", msgDefault));
        } else if (this.fragment.accountType == 10) {
            BuriedTool.getInstance().logEvent("down_order_demo", "main", "response", MessageBuilder.of("error:", msgDefault));
        }
    }
}
