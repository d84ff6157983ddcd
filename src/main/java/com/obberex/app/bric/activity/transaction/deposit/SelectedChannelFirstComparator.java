/*
 * Orders DepositChannelBean items so that selected channels come before unselected ones. Two
 * channels with the same selection state compare equal.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;

import java.util.Comparator;

class SelectedChannelFirstComparator implements Comparator
{
    
    // Selected channels sort first
    @Override
    public final int compare(Object first, Object second)
    {
        DepositChannelBean firstBean = (DepositChannelBean)first;
        DepositChannelBean secondBean = (DepositChannelBean)second;
        int selected = firstBean.isSelect() ? 1 : 0;
        // If first is selected and second is not, the result is 0 - 1 = -1, so first sorts
        // earlier. The reverse case gives 1, and matching states give 0.
        return (secondBean.isSelect() ? 1 : 0) - selected;
    }
    
    public SelectedChannelFirstComparator()
    {
    }
}
