package com.obberex.app.bric.activity.transaction.deposit.result;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * Balance callback. It writes into the activity's fields and binding, so it holds the activity
 * until the request returns.
 */
class DepositSuccessActivity$1 implements DataResultCallback {

   public final DepositSuccessActivity activity;
   public final String actionName;

   public DepositSuccessActivity$1(DepositSuccessActivity activity,String actionName){
      this.activity=activity;
      this.actionName=actionName;
   }

   @Override
   public final <T> void onDataResultSuccess(T data) {

      if (data instanceof BalanceBean) {
         BalanceBean balance = (BalanceBean) data;
         // The fetched balance is kept in TempHolder and replaces any balance passed in the
         // intent.
         TempHolder.getInstance().balance = balance;
         String sBalance = StringUtil.decimalFormat(balance.getTotalAmount()).toString();
         // An empty formatted value gets no currency prefix, and the empty text still replaces the
         // shown balance.
         if (!TextUtils.isEmpty(sBalance)) {
            sBalance = CurrencyManage.getInstance().getCurrency() + sBalance;
         }
         activity.balance = sBalance;
         activity.binding.tvBalance.setText(sBalance);

         //埋点
         String tagJson = TagBeanM.getInstance().endNormalToStringJson(actionName);
         BuriedTool.getInstance().logEventWithAction(
                 "balance",
                 "deposit success",
                 "loadComplete",
                 "sBalance:" + sBalance, tagJson);
      }
   }

   @Override
   public final <T> void onDataResultFailure(T obj) {

      //埋点
      String tagJson = TagBeanM.getInstance().endErrorToStringJson(actionName);
      BuriedTool.getInstance().logEventWithAction(
              "balance",
              "deposit success",
              "loadComplete",
              "failed:sBalance:" + activity.balance, tagJson);
   }

   @Override
   public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {

      //埋点
      String tagJson = TagBeanM.getInstance().endErrorToStringJson(actionName);
      BuriedTool.getInstance().logEventWithAction(
              "balance",
              "deposit success",
              "loadComplete",
              "error:sBalance:" + activity.balance, tagJson);
   }
}
