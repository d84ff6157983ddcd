/*
 * When the current product is closed, this callback offers one alternative product. On success it
 * shows a tappable label with the product's name and, if there is one, its profit as a percentage.
 * Tapping the label hides the closed-product layout and loads that product into the fragment. On
 * failure or error the label is hidden instead.
 */
package com.obberex.app.bric.ui.tab.trade;

import android.text.TextUtils;
import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_product.ProductBean;

import java.math.BigDecimal;

final class ClosedProductAlternativeCallback implements DataResultCallback {
    public final TradeFragment fragment;

    public ClosedProductAlternativeCallback(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onDataResultSuccess(T data) {
        if (data instanceof ProductBean) {
            // The label is made visible before the payload is formatted, so every ProductBean
            // success shows it.
            fragment.productCloseBinding.tvProductSelect.setVisibility(View.VISIBLE);
            final ProductBean bean = (ProductBean) data;
            String profit = bean.getProfit();
            // A null or empty profit shows the bare name with no percentage.
            if (TextUtils.isEmpty(profit)) {
                String name = bean.getName();
                fragment.productCloseBinding.tvProductSelect.setText(name);
            } else {
                // Profit is read as a fraction, multiplied by 100, rounded to two places with
                // HALF_DOWN, then stripped of trailing zeros. For example, "0.12345" gives
                // 12.34500, and the exact half rounds down to 12.34, giving "Name(12.34%)". "0.1"
                // gives 10.00, which strips to 1E+1 and prints as "10" through toPlainString. A
                // non-numeric profit makes this constructor throw NumberFormatException.
                BigDecimal profitDecimal = new BigDecimal(profit);
                BigDecimal percentDecimal = profitDecimal.multiply(new BigDecimal(100));
                BigDecimal roundedDecimal = percentDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                BigDecimal plainDecimal = new BigDecimal("" + roundedDecimal);
                plainDecimal = plainDecimal.stripTrailingZeros();
                String profitText = plainDecimal.toPlainString();
                String name = bean.getName() + "(" + profitText + "%)";
                fragment.productCloseBinding.tvProductSelect.setText(name);
            }

            fragment.productCloseBinding.tvProductSelect.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    fragment.productCloseBinding.layoutClose.setVisibility(View.GONE);
                    // The product is passed on with an empty symbol string, and the bean carries
                    // the product data.
                    fragment.onProductResult("", bean);
                }
            });
        }
    }

    /**
     * Failure and throwable both hide the label, so no alternative from an earlier result stays
     * tappable.
     */
    @Override
    public <T> void onDataResultFailure(T data) {
        fragment.productCloseBinding.tvProductSelect.setVisibility(View.GONE);
    }

    @Override
    public <T> void onDataResultThrowable(T data, ErrorType errorType, String error) {
        fragment.productCloseBinding.tvProductSelect.setVisibility(View.GONE);
    }
}
