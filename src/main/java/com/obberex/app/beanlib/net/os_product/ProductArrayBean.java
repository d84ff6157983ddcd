/*
 * Groups products under one product type string. The list getter creates and stores an empty list
 * when none is set, so callers can iterate over it or add to it without a null check.
 */
package com.obberex.app.beanlib.net.os_product;

import com.obberex.app.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ProductArrayBean extends BaseBean {

    private String productType;
    private List<ProductBean> productList;

    public List<ProductBean> getProductList() {
        if (productList == null) {
            productList = new ArrayList<>();
        }
        return productList;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Passing null is allowed; the next getProductList call replaces it with a new empty list.
     */
    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public String toString() {
        return "ProductAllDataBean{" +
            "productType='" + productType + '\'' +
            ", productList=" + productList +
            '}';
    }

}
