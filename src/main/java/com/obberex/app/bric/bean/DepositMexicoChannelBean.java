/*
 * Deposit channel data plus a public itemType, returned by getItemType so a multi-item list
 * adapter can pick each row's layout.
 */
package com.obberex.app.bric.bean;

import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DepositMexicoChannelBean extends DepositChannelBean implements MultiItemEntity {
    public int itemType;

    @Override
    public final int getItemType() {
        return itemType;
    }
}
