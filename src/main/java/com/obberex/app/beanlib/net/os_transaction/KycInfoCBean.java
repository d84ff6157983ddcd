/*
 * Carries a name and a mobile number; with no setters, only reflection can fill its private
 * fields.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class KycInfoCBean extends BaseBean{
	
	private String name;
	private String mobile;

	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
}
