/*
 * Shows a product summary dialog that back or outside taps can dismiss. initView binds the product
 * views, sets the price divisor to 1 and reads the current currency. updatePrice then writes a
 * scaled, rounded current price into the price view. Tapping the root view cancels the dialog,
 * while taps on the inner parent layout go to onClick.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.net.os_order.TimeLineBean;
import com.obberex.app.beanlib.net.os_product.ProductBean;
import com.obberex.app.bric.R;

import java.math.BigDecimal;

public class DialogConfirm extends BaseNormalDialog {


    public TextView confirmButton;

    public TextView productName;

    public TextView productPrice;

    public TextView productAmount;

    public TextView productProfit;

    public ImageView iconImage;

    public ImageView typeImage;

    public LinearLayout parentLayout;

    /**
     * Scale factor for updatePrice; it is set to 1 in initView, so updatePrice must run after the
     * views are bound.
     */
    public BigDecimal divisor;

    public String currency;

    public DialogConfirm(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }



    /**
     * Divides the timeline's current price by divisor, rounding half down to the product's
     * accuracy: 12345 with divisor 100 and accuracy 2 shows 123.45, and 1.005 with divisor 1 and
     * accuracy 2 shows 1.00. Any exception, such as a zero divisor or an unparsable price, is
     * printed and the old text stays.
     */
    public final void updatePrice(ProductBean mProductBean, TimeLineBean mTimeLineBean){
        try{
            int accuracy = mProductBean.getAccuracy();
            BigDecimal currentPriceBg =new BigDecimal(mTimeLineBean.getCurrentPrice());
            currentPriceBg = currentPriceBg.divide(divisor, accuracy, BigDecimal.ROUND_HALF_DOWN);
            productPrice.setText(currentPriceBg.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public final void initView() {

        divisor = new BigDecimal(1);
        parentLayout = (LinearLayout)findViewById(R.id.layout_parent);
        confirmButton= (TextView)findViewById(R.id.tv_confirm);
        productName= (TextView)findViewById(R.id.tv_product_name);
        productPrice= (TextView)findViewById(R.id.tv_product_price);
        productAmount= (TextView)findViewById(R.id.tv_product_amount);
        productProfit= (TextView)findViewById(R.id.tv_product_profit);
        iconImage= (ImageView) findViewById(R.id.img_icon);
        typeImage= (ImageView) findViewById(R.id.img_type);


        parentLayout.setOnClickListener(this);

        if (null != mView){
            mView.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    cancel();
                }
            });
        }

        // Captured once when the views are bound, so later currency changes do not reach this
        // field.
        currency = CurrencyManage.getInstance().getCurrency();
    }



    @Override
    public final int getLayout() {
        return R.layout.dialog_product_info_layout;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);

    }
}
