/*
 * Routes clicks from several screens through one listener: the constructor stores a target, an
 * argument and a type code, and onClick casts both objects to the classes that case expects and
 * runs its action. Type 0 opens the all-files-access settings page, type 1 opens a deposit order
 * screen, type 2 passes a list to UPIView, and any other type handles a UPIView event. A target or
 * argument of the wrong class for the chosen type throws ClassCastException at the cast.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.obberex.app.baselib.activity.BaseActivity;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.activity.transaction.record.DepositOrderDropDetailActivity;
import com.obberex.app.bric.activity.transaction.record.DepositOrderDropProcessActivity;
import com.obberex.app.bric.activity.transaction.record.TranIndiaListActivity;
import com.obberex.app.bric.ui.view.dialog.WidgetDialogPermisson;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentViewEvents;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView;

import java.util.ArrayList;

public final class ClickRouter implements View.OnClickListener {

   /**
    * Selects the branch in onClick; 0, 1 and 2 have their own cases and every other value falls to
    * the default case.
    */
   public final int type;

   public final Object target;

   public final Object argument;

   public ClickRouter(Object target,Object argument,int type){
      this.type=type;
      this.target=target;
      this.argument=argument;
   }

   @Override
   public final void onClick(View view) {
      switch(type){
         case 0: {
            //提示对话框二 提示用户手动去 设置添加 文件访问权限功能
            DepositQAndFActivity target=(DepositQAndFActivity)this.target;
            Dialog dialog=(WidgetDialogPermisson)this.argument;
            // Closes the permission dialog before leaving the app for the settings page.
            dialog.cancel();
            Intent intentSet = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // The package: URI opens the page for this app alone; the result returns to
            // DepositQAndFActivity with request code 8888.
            intentSet.setData(Uri.parse("package:" + target.getPackageName()));
            target.startActivityForResult(intentSet, 8888);
            return;
         }
         case 1: {
            BaseActivity activity=(TranIndiaListActivity)this.target;
            DepositOrderDetailBean bean=(DepositOrderDetailBean)this.argument;
            String applyNo = bean.getApplyNo();
            // An order with an apply number opens the process screen keyed by that number;
            // otherwise the whole bean goes to the detail screen as GsonUtil JSON under "detail".
            if (!TextUtils.isEmpty(applyNo)) {
               Bundle b = new Bundle();
               b.putString("applyNo", applyNo);
               activity.startActivity(DepositOrderDropProcessActivity.class, b);
            } else {
               String json = GsonUtil.toJsonString(bean);
               Bundle b = new Bundle();
               b.putString("detail", json);
               activity.startActivity(DepositOrderDropDetailActivity.class, b);
            }
            return;
         }
         case 2: {
            UPIView target2=(UPIView)this.target;
            ArrayList list=(ArrayList)this.argument;
            // Hands the list captured at construction, with the view's d field, to k.v.
            target2.k.v(list,target2.d);
            return;
         }
         default: {
            UPIView target3=(UPIView)this.target;
            PaymentViewEvents events=(UPIView.UPIViewEvents)this.argument;
            target3.c("");
            // Both paths first call c(""); when m is set it is cleared, b is hidden, h.a() runs
            // and the event's b() fires, otherwise only d() runs.
            if(target3.m){
               target3.m=false;
               target3.b.setVisibility(View.GONE);
               target3.h.a();
               PaymentMode paymentMode=PaymentMode.UPI_INTENT;
               events.b();
            }else{
               target3.d();
            }
            return;
         }
      }
   }
}
