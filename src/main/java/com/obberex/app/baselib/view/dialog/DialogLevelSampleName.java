/*
 * Names returned by getDialogLevelName to choose a priority. DialogManager maps each of them to a
 * level from 3 to 15, and any other name gets 999, the lowest priority.
 */
package com.obberex.app.baselib.view.dialog;

public interface DialogLevelSampleName {
    String APP_VERSION_DIALOG = "AppVersionDialog";//app升级
    String DIALOG_NET_LIMIT = "DialogNetLimit";//网络限制
    String DIALOG_ACCOUNT_DELETE = "AccountDeleteDialog";//账户删除
    String DIALOG_BLACK_ID_LIMIT = "DialogBlackIdLimit"; //黑名单限制
    String DIALOG_ACCOUNT_MAIN = "DialogAccountBric"; //账户信息弹框
    String DIALOG_SERVICE_FIX_TIPS = "DialogServiceFixTips"; //服务维护
    String DIALOG_DEPOSIT_RISK_ALERT = "DialogDepositRiskAlert"; //充值风险提示
    String DIALOG_RISK_ALERT = "DialogRiskAlert"; //风险弹框
    String DEPOSIT_BONUS_DIALOG = "DepositBonusDialog"; //充值首存更多优惠
    String DIALOG_COUNTRY_SHOW = "CountryDialog"; //  国家弹窗
}
