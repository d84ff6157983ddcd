/*
 * Shared error constants. The deposit codes are strings made by appending a number to the
 * "errorCode:" prefix, for example "errorCode:9000"; the rest are int or Integer codes. Interface
 * fields are implicitly public, static and final.
 */
package com.obberex.app.baselib.tool;

public interface ErrorCode {


    //错误码的前缀
    public String ERROR_CODE = "errorCode:";
    //:充值中心的创建订阅方式异常
    String DEPOSIT_CHECK_ORDER_FAIL = ERROR_CODE + 9000;
    // :充值中心创建订单异常
    String DEPOSIT_CREATE_ORDER_FAIL = ERROR_CODE + 9001;
    //:充值中心检查订单异常
    String DEPOSIT_CHECK_FAIL = ERROR_CODE + 9002;

    /**
     * 提奖需要登录错误码
     */
    public static final int CHECK_WITHDRAWAL_INFO = 18;
    /**
     * 竞猜提奖需要登录错误码
     */
    public static final int REQUEST_WITHDRAWAL_INFO = 17;

    /**
     * 获取IFSC CODE接口错误码
     */
    public static final int REQUEST_IFSC_CODE = 20;

    /**
     * 印度获取银行名称地区接口返回异常
     */
    int REQUEST_BANK_NAME_LIST = 21;
    /**
     * 巴西获取银行名称地区接口返回异常
     */
    int REQUEST_BRAZIL_BANK_BRANCH = 22;

    /**
     * 禁止提币code
     */
    int WITHDRAW_PROHIBIT_CODE = 4001;
    /**
     * 提奖获取服务费请求异常
     */
    int REQUEST_WITHDRAWAL_SERVICE_FEE = 19;
    /***通用的加载的失败结果的状态**/
    Integer LOAD_FAILURE_RESULT_STATE = 102401;
    /**
     * Boxed like the constant above: compare it with equals or unbox it, since == on two Integer
     * objects this large compares references.
     */
    Integer ONCLICK_FAILURE_RESULT_STATE = 511110;

}
