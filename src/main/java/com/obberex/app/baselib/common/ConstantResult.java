/*
 * Holds the "obj" extra key and three request and result code pairs, where each result code is its
 * request code plus one, for example 0x3e8 = 1000 and 0x3e9 = 1001.
 */
package com.obberex.app.baselib.common;

public interface ConstantResult {

    String RESULT_OBJECT = "obj";

    /**
     * 产品列表返回码值
     */
    int REQUEST_CODE_PRODUCT_LIST = 0x3e8;
    int RESULT_CODE_PRODUCT_LIST = 0x3e9;

    /**
     * 0x94/0x95 (148/149) and 0x96/0x97 (150/151) are the same numbers as Constant's
     * depositDokyPay and depositQFPay codes.
     */
    int REQUEST_CODE_DEPOSIT_PAY=0x94;
    int RESULT_CODE_DEPOSIT_PAY=0x95;

    int REQUEST_COMPLETE_UPI_CODE=0x96;
    int RESULT_COMPLETE_UPI_CODE=0x97;
}
