/*
 * Three upgrade hooks: show a tips dialog from upgrade info, start the upgrade with its tips, and
 * report that it has ended. Both payloads are plain Objects that the implementer must cast.
 */
package com.obberex.app.baselib.inter;

public interface OnServiceUpgradeCallBack {
    /**
     * 展示对话框
     */
    public void showTipsDialog(Object upgradingInfo);

    /**
     * 开始升级服务
     */
    public void startServiceUpgrading(Object upgradingTips);

    /**
     * 升级服务结束
     */
    public void serviceUpgradingIsEnd();
}
