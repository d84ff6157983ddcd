/*
 * Holds a user's name, phone and card fields plus two server flags, and derives from them whether
 * a trade prompt should be shown. levelOneIsEmpty checks name and phone, levelTwoIsEmpty checks
 * the card field, and isShowTradeFloat needs both flags plus an incomplete first level.
 */
package com.obberex.app.beanlib.net.os_transaction;

import android.text.TextUtils;

import com.obberex.app.beanlib.BaseBean;

public class KycInfoBBean extends BaseBean{
	
	private String fullName;
	
	private String mobilePhone;
	
	private String panCard;
	
	private boolean payOrder;
	
	private boolean prompt;
	
	/**
	 * None of the derived checks read this flag; its setter is named setRequestSuccess.
	 */
	private boolean isRequestSuccess;
	
	/**
	 * 是否显示交易悬浮窗
	 * @return
	 */
	public boolean isShowTradeFloat() {
		// Example: prompt true, payOrder true, fullName "Ann" and mobilePhone "" gives true.
		// Filling both fields, or either flag being false, gives false. The card field plays no
		// part.
		return isPrompt() && isPayOrder() && levelOneIsEmpty();
	}
	
	/**
	 * 第1层级是否为空
	 * @return
	 */
	public boolean levelOneIsEmpty() {
		// TextUtils.isEmpty counts both null and a zero-length string as empty, but a string of
		// spaces counts as filled.
		return (TextUtils.isEmpty(getFullName()) || TextUtils.isEmpty(getMobilePhone()));
	}
	
	/**
	 * 第2层级是否为空
	 * @return
	 */
	public boolean levelTwoIsEmpty() {
		return TextUtils.isEmpty(getPanCard());
	}
	
	public String getFullName() {
		return fullName;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public String getPanCard() {
		return panCard;
	}
	public boolean isPayOrder() {
		return payOrder;
	}
	public boolean isPrompt() {
		return prompt;
	}

	public boolean isRequestSuccess() {
		return isRequestSuccess;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setPanCard(String panCard) {
		this.panCard = panCard;
	}

	public void setPayOrder(boolean payOrder) {
		this.payOrder = payOrder;
	}

	public void setPrompt(boolean prompt) {
		this.prompt = prompt;
	}

	public void setRequestSuccess(boolean requestSuccess) {
		isRequestSuccess = requestSuccess;
	}
}
