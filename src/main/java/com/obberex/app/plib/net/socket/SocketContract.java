/*
 * Groups the view and presenter interfaces used by the socket presenter. The presenter pushes
 * login results, quotations, settlements, deposits and withdrawals into View. It also asks View
 * for the screen size and logs events through it.
 */
package com.obberex.app.plib.net.socket;

import com.obberex.app.plib.BaseContract;

public class SocketContract {

    /**
     * SocketPresent uses View as a raw type and passes each payload as the whole JSON message
     * string.
     */
    public interface View<T> extends BaseContract.BaseView {
        //登录成功
        void showLoginSuccess();

        //登录失败
        void showLoginFail();

        //选择品种
        void showProductChoose();

        //获取交易品种历史K线数据
        void showQuotationHistory(T bean);

        // 长连接断开,失败
        void setReconnecting(boolean reconnecting);

        // 推送数据
        void showQuotation(T bean);

        String getProductSymbol();

        // 结算
        void showSettlement(T bean);

        // 入金
        void showDepositResult(T bean);

        // 入金推送
        void showDepositPush(T bean);

        // 品种推送请求
        void showProductPush(String data);

        // 出金
        void showWithdrawalResult(String data);

        //  长连接断开
        void onDisconnected();

        void showError(Exception e);

        void logEvent(String className, String eName, String message);

        /** 获取分辨率类型 */
        int getTerminalType();
        /** 获取分辨率 */
        String getScreenSize();
    }

    /**
     * Adds no members beyond BaseContract.BasePresenter; SocketPresent implements it raw.
     */
    public interface Presenter<T> extends BaseContract.BasePresenter {
    }

}
