/*
 * Lists tracking event codes as strings, grouped by their leading digits. The two-digit codes "01"
 * to "05" cover app start, home load, foreground and background changes, and app destroy. The
 * "100" codes cover accounts, orders, login and registration, and the "200" codes cover the
 * deposit flow.
 */
package com.obberex.app.baselib.common;

/**
 * 埋点事件类型
 */
public interface ConstantBuried {

    /**
     * 应用创建启动
     */
    String APP_START = "01";
    /**
     * 首页加载完成
     */
    String HOME_COMPLETE = "02";
    /**
     * 前台转后台
     */
    String FRONT_TO_BACKGROUND = "03";
    /**
     * 后台转前台
     */
    String BACKGROUND_TO_FRONT = "04";
    /**
     * 应用销毁
     */
    String APP_DESTROY = "05";


    /**
     * 模拟账号创建成功
     */
    String DEMO_ACCOUNT_CREATE = "100";
    /**
     * 模拟订单下单成功
     */
    String DEMO_ACCOUNT_DOWN_ORDER_SUCCESS = "101";
    /**
     * 真实订单下单成功
     */
    String REAL_ACCOUNT_DOWN_ORDER_SUCCESS = "102";
    /**
     * 登录页面打开成功
     */
    String USER_LOGIN_PAGE_OPEN_SUCCESS = "103";
    /**
     * 登录成功
     */
    String USER_LOGIN_SUCCESS = "104";
    /**
     * FB登录页面打开成功
     */
    String USER_FACE_BOOK_LOGIN_PAGE_OPEN_SUCCESS = "103";
    /**
     * FB登录成功
     */
    String USER_FACE_BOOK_LOGIN_SUCCESS = "104";
    /**
     * 注册页面打开成功
     */
    String USER_REGISTER_PAGE_OPEN_SUCCESS = "105";
    /**
     * 注册成功
     */
    String USER_REGISTER_SUCCESS = "106";
    /**
     * 入款
     */
    String DEPOSIT_PAGE_OPEN_SUCCESS = "201";
    /**
     * After the page-open code "201", the deposit steps run "202" through "210" in single steps,
     * from order creation to success.
     */
    String DEPOSIT_CREATE_ORDER_SUCCESS = "202";
    String DEPOSIT_TO_WEB_REQUEST = "203";
    String DEPOSIT_TO_WEB_RESPONSE = "204";
    String DEPOSIT_TO_OUT_WEB = "205";
    String DEPOSIT_TO_SELF_PAGE_START = "206";
    String DEPOSIT_TO_SELF_PAGE_COMPLETE = "207";
    String DEPOSIT_TO_SDK = "208";
    String DEPOSIT_BACK_TO_APP = "209";
    String DEPOSIT_SUCCESS = "210";

}
