/*
 * Groups a name-and-mobile record, a card-number record and two flags. Both nested getters create
 * an empty object on first access, so callers never receive null.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class KycInfoPreBean extends BaseBean{
	
	private KycInfoCBean kycInfo;

	public KycPanInfoBean getKycPanInfo() {
	    if(kycPanInfo == null){
	        kycPanInfo = new KycPanInfoBean();
        }
		return kycPanInfo;
	}

	private KycPanInfoBean kycPanInfo;
	
	private boolean payOrder;
	private boolean prompt;
	
	public KycInfoCBean getKycInfo() {
		if(kycInfo == null) {
			kycInfo = new KycInfoCBean();
		}
		return kycInfo;
	}

	public boolean isPayOrder() {
		return payOrder;
	}

	public boolean isPrompt() {
		return prompt;
	}
}
