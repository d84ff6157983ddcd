/*
 * Explains the demo and real account choices in a cancelable dialog and writes the demo balance
 * and the minimum deposit next to the current currency symbol. Tapping the root view, the close
 * image or the demo button cancels the dialog. The real button only gets its text here.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

public class DialogAccountBric extends BaseLevelDialog {

    public ImageView closeImage;
    public TextView demoBalanceText,demoButton,realButton,minAmountText;
    public DialogAccountBric(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayout() {
        return R.layout.account_des_dialog;
    }

    @Override
    public void initView() {
         closeImage=findViewById(R.id.img_close);
         demoBalanceText=findViewById(R.id.tv_demo_account_balance);
         demoButton=findViewById(R.id.tv_demo_button);
         realButton=findViewById(R.id.tv_real_button);
         minAmountText=findViewById(R.id.tv_min_amount);
         // When the base class provides a root view, a click anywhere on it that no child handles
         // cancels the dialog, much like an outside touch.
         if(mView!=null){
             mView.setOnClickListener(new ViewOnClickBaseListener() {
                 @Override
                 public void onViewClick(View v) {
                     DialogAccountBric.this.cancel();
                 }
             });
         }

         closeImage.setOnClickListener(new ViewOnClickBaseListener() {
             @Override
             public void onViewClick(View v) {
                 DialogAccountBric.this.cancel();
             }
         });
         demoButton.setOnClickListener(new ViewOnClickBaseListener() {
             @Override
             public void onViewClick(View v) {
                 DialogAccountBric.this.cancel();
             }
         });
        ViewTouchEfficacyController.getInstance().applyAlphaEffect(demoButton);
    }

    @Override
    public String getDialogLevelName() {
        return "DialogAccountBric";
    }

    /**
     * The values are placed directly after the currency symbol, with no space and no number
     * formatting, and each view is null-checked, so a call before initView has no effect. Example:
     * symbol "$", demoBalance "10000" and minAmount "50" give "<demo text> $10000 <balance in
     * lower case>", "$50" and "<deposit text> $50".
     */
    public void updateBalance(String demoBalance,String minAmount){
        if(demoBalanceText!=null){
            // Strings come from the application's resources rather than the dialog's context.
            String tv_you_demo_account=BaseApplication.getInstance().getResources().getString(R.string.tv_you_demo_account);
            String tv_balance= BaseApplication.getInstance().getResources().getString(R.string.tv_balance);
            demoBalanceText.setText(String.format("%s %s%s %s",tv_you_demo_account,CurrencyManage.getInstance().getCurrency(),demoBalance,tv_balance.toLowerCase()));
        }

        if(minAmountText!=null){
            minAmountText.setText(CurrencyManage.getInstance().getCurrency()+minAmount);
        }

        if(realButton!=null){
            String tv_deposit_with=BaseApplication.getInstance().getResources().getString(R.string.tv_deposit_with);
            realButton.setText(String.format("%s %s%s",tv_deposit_with,CurrencyManage.getInstance().getCurrency(),minAmount));
        }
    }
}
