/*
 * Describes one cancellable order, with its amount and fee as strings. It starts selected, and
 * only the selection can be changed through this class.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class OrderCancelBean extends BaseBean{
	
	private String amount;
	private boolean isSelect = true;
	private String orderNo;
	private String serviceFee;
	
	public String getAmount() {
		return amount;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getServiceFee() {
		return serviceFee;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
