/*
 * Carries the balance, bonus, fund and total amounts after a cancellation as unparsed strings,
 * readable only through getters.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class OrderCancelResultBean extends BaseBean{
	
	private String balance;
	private String bonusAmount;
	private String fundAmount;
	private String totalAmount;
	
	public String getBalance() {
		return balance;
	}
	public String getBonusAmount() {
		return bonusAmount;
	}
	public String getFundAmount() {
		return fundAmount;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
}
