/*
 * Carries a single card number, readable through a getter only.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class KycPanInfoBean extends BaseBean {
	
	private String panNum;

	public String getPanNum() {
		return panNum;
	}
	
	

}
