/*
 * Defines BUSINESS_TYPE as the text "businessType", alongside type strings for quotes, chart
 * history, heartbeat, settlement, connection state, logins, user changes, tracking, and deposit
 * and withdrawal results. Most values equal their constant names, but a few do not.
 */
package com.obberex.app.baselib.common;

public interface SocketConstant {


    /**
     * 业务类型
     */
    String BUSINESS_TYPE = "businessType";

    /**
     * 报价
     */
    String QUOTATION = "QUOTATION";
    /**
     * K线推送
     */
    String QUOTATION_HIS = "QUOTATION_HIS";
    /**
     * 心跳包
     */
    String HEARTBEAT = "HEARTBEAT";
    /**
     * 结算
     */
    String SETTLEMENT = "SETTLEMENT";
    /**
     * 连接关闭
     */
    String CLOSE_CONNECTION = "CLOSE_CONNECTION";
    /**
     * 账号多处登录通知
     */
    String ANOTHER_LOGIN = "ANOTHER_LOGIN";
    /**
     * 网络连接错误
     */
    String CONNECT_ERROR = "CONNECT_ERROR";

    /**
     * 商品可选列表变化
     */
    String PRODUCT_CHOOSE = "PRODUCT_CHOOSE";

    /**
     * 取款结果通知
     */
    String WITHDRAWAL_RESULT_EVENT = "WITHDRAWAL_RESULT";

    /**
     * 入款结果通知
     */
    String DEPOSIT_RESULT = "DEPOSIT_RESULT";

    /**
     * 入款产品推送
     */
    String DEPOSIT_PRODUCT_PUSH_EVENT = "PRODUCT_PUSH";

    /**
     * USER_CHANGE through BURY_POINT hold texts identical to their names. WITHDRAWAL_RESULT_EVENT
     * ("WITHDRAWAL_RESULT"), DEPOSIT_PRODUCT_PUSH_EVENT ("PRODUCT_PUSH") and DEPOSIT_PUSH_GP_EVENT
     * ("DEPOSIT_PUSH") do not, so incoming text has to be matched against the value rather than
     * the name.
     */
    String USER_CHANGE = "USER_CHANGE";

    String LOGIN_FAIL = "LOGIN_FAIL";

    String LOGIN_SUCCESS = "LOGIN_SUCCESS";

    String BURY_POINT = "BURY_POINT";


    /**
     * 入款状态推送
     */
    String DEPOSIT_PUSH_GP_EVENT = "DEPOSIT_PUSH";
}
