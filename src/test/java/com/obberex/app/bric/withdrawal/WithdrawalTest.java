package com.obberex.app.bric.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.transaction.transaction_impl.TransactionMethodImplObj;
import com.gn.app.netlib.os_model.user.user_impl.UserMethodImplObj;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalActivity;
import com.obberex.app.bric.req.ReqDepositCreate;
import com.obberex.app.bric.req.ReqLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    /** A new e-mail user of the country, registered by the call the app makes, and saved as its login does. */
    static UserInfoBean login(String country, String language, int currency) {
        ReqLogin req = new ReqLogin();
        req.setAccountNumber("w" + System.nanoTime() + "@mail.test");
        req.setPassword("secret12");
        req.setSource("email");
        req.setCountry(country);
        req.setLanguage(language);
        OSOKHttpResult<UserInfoBean> result = new UserMethodImplObj().userApi.registerUser(req).blockingFirst();
        UserInfoBean user = result.getData();
        user.setSimulate(false);
        CurrencyManage.getInstance().setCurrency(RuntimeEnvironment.getApplication().getString(currency), country, !"INDIA".equals(country));
        UserManager.getInstance().saveUserEntity(user);
        return user;
    }

    /** A deposit order made by the call the app makes, then paid by the backend. */
    static void deposit(String channel, String amount) {
        ReqDepositCreate req = new ReqDepositCreate();
        req.setAmount(amount);
        req.setChannelCode(channel);
        OSOKHttpResult<DepositOrderCreateBean> result = new TransactionMethodImplObj().transactionApi.createPaytmDepositOrder(req).blockingFirst();
        assertTrue(result.getMessage(), BackendServer.state().markPaid(result.getData().getOrderid()));
    }

    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void indiaBankWithdrawal() {
        AppDriver app = new AppDriver();
        login("INDIA", "en", R.string.tv_indian_currency);
        deposit("UPI", "1000");
        app.start();
        Bundle bundle = new Bundle();
        bundle.putString("action_name", "x");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtras(bundle);
        WithdrawalActivity a = (WithdrawalActivity) app.open(intent);
        app.settle(2000);
        a.inputBinding.viewMobileNumberInput.setText("9876543210");
        a.inputBinding.viewHolderNameInput.setText("Ravi Kumar");
        a.inputBinding.viewBankNumberInput.setText("123456789012");
        a.inputBinding.viewIfscInput.setText("SBIN0000300");
        a.activityBinding.etAmount.setText("500");
        a.activityBinding.btnSendRequest.performClick();
        app.settle(2000);
        System.out.println("restr " + a.restrictionsBean + " bank " + com.obberex.app.baselib.tool.GsonUtil.toJsonString(a.bankInfo) + " enabled " + a.activityBinding.btnSendRequest.isEnabled());
        System.out.println("finishing " + a.isFinishing() + " destroyed " + a.isDestroyed());
        System.out.println("toast " + toast() + " dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        com.obberex.app.bric.ui.view.dialog.DialogWithdrawalConfirm d = (com.obberex.app.bric.ui.view.dialog.DialogWithdrawalConfirm) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("value " + d.tvValue.getText() + " fee " + d.tvFee.getText() + " ifsc " + d.tvIfscCode.getText());
        d.layoutButton.performClick();
        app.settle(2000);
        Activity p = app.follow();
        System.out.println("toast " + toast() + " next " + p);
        System.out.println("orders " + BackendServer.state().orders.keySet());
        app.settle(2000);
        com.obberex.app.bric.activity.transaction.withdrawal.WithDrawProcessActivity pa = (com.obberex.app.bric.activity.transaction.withdrawal.WithDrawProcessActivity) p;
        System.out.println("status " + pa.binding.tvStatus.getText() + " / " + pa.binding.tvSendRequest.getText() + " vis " + pa.binding.tvSendRequest.getVisibility() + " amount " + pa.binding.tvApplyAmount.getText() + " acct " + pa.binding.tvAccountNo.getText());
        pa.binding.tvSendRequest.performClick();
        app.settle(2000);
        Activity q = app.follow();
        System.out.println("after cancel " + q + " toast " + toast() + " balance " + BackendServer.state().userByEmail(UserManager.getInstance().getUserEntity().getAccountNumber()).balance);
    }
}
