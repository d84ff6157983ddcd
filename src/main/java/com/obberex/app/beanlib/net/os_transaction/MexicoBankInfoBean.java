/*
 * Holds one bank collection account for a user: account number, bank code and name, holder name,
 * contact fields, account id, type and currency, and two flags. It does not extend BaseBean, so it
 * has none of that base class's behavior. Every accessor is a plain getter or setter with no
 * validation, so any string, including null or empty, is stored as given.
 */
package com.obberex.app.beanlib.net.os_transaction;

public class MexicoBankInfoBean {
	
	
	/**
	 * Defaults to false until setActivate is called.
	 */
	private boolean isActivate;
	
	/**
	 * 银行账户
	 */
	private String bankAccountNumber;
	/**
	 * 银行代码
	 */
	private String bankCode;
	/**
	 * 银行名字
	 */
	private String  bankName;
	/**
	 * false(输入) true(编辑)
	 */
	private boolean editor;
	/**
	 * 电子邮件
	 */
	private String email;
	/**
	 * 银行账户持有人名称
	 */
	private String holderName; 
	/**
	 * 移动电话号码
	 */
	private String mobile;
	
	/**
	 * 用户 id
	 */
	private String userId;
	
	/**
	 * A primitive long, so an unset id reads as 0 rather than null.
	 */
	private long collectionAccountId;
	private String collectionAccountType;
	private String currencyType;
	public boolean isActivate() {
		return isActivate;
	}
	public String getBankAccountNumber() {
		return bankAccountNumber;
	}
	public String getBankCode() {
		return bankCode;
	}
	public String getBankName() {
		return bankName;
	}
	public long getCollectionAccountId() {
		return collectionAccountId;
	}
	public String getCollectionAccountType() {
		return collectionAccountType;
	}
	public String getCurrencyType() {
		return currencyType;
	}
	public String getEmail() {
		return email;
	}
	public String getHolderName() {
		return holderName;
	}
	public String getMobile() {
		return mobile;
	}
	public String getUserId() {
		return userId;
	}
	/**
	 * Per the field note, false means the form is for entering a new account and true means
	 * editing an existing one.
	 */
	public boolean isEditor() {
		return editor;
	}
	public void setActivate(boolean isActivate) {
		this.isActivate = isActivate;
	}
	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setCollectionAccountId(long collectionAccountId) {
		this.collectionAccountId = collectionAccountId;
	}
	public void setCollectionAccountType(String collectionAccountType) {
		this.collectionAccountType = collectionAccountType;
	}
	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
	public void setEditor(boolean editor) {
		this.editor = editor;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	 
}
