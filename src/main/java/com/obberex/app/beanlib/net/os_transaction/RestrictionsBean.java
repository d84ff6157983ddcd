/*
 * Holds the limits on a user's withdrawals: minimum and maximum amount, fee percentage, and how
 * many accounts have been withdrawn to against the allowed maximum. It also holds identifying
 * fields such as account, country, device, token and user id. Everything is a plain getter or
 * setter with no checks between fields.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class RestrictionsBean extends BaseBean{
	 
	private String accountNumber;
	private String country;
	private String deviceId;
	// 生效时间
	private String effectTime;
	// 最大金额
	private double maxAmount;
	// 最小金额
	private double minAmount;
	//手续费比例
	private double servicePercent;
	/**
	 * The token is kept as a plain string and also appears in toString output.
	 */
	private String token;
	private long userId;
	//已提现账户
	private int withdrawNumber;
	//最大提现账户
	private int maxWithdrawNumber;
	/**
	 * The output is labelled TransactionRestrictionsDataBean and lists every field except country.
	 * Double fields print in Java's default form, so 100 prints as 100.0.
	 */
	@Override
	public String toString() {
		return "TransactionRestrictionsDataBean{" +
				"accountNumber='" + accountNumber + '\'' +
				", deviceId='" + deviceId + '\'' +
				", effectTime='" + effectTime + '\'' +
				", maxAmount=" + maxAmount +
				", minAmount=" + minAmount +
				", servicePercent=" + servicePercent +
				", token='" + token + '\'' +
				", userId=" + userId +
				", withdrawNumber=" + withdrawNumber +
				", maxWithdrawNumber=" + maxWithdrawNumber +
				'}';
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getCountry() {
		return country;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getEffectTime() {
		return effectTime;
	}

	public double getMaxAmount() {
		return maxAmount;
	}

	public int getMaxWithdrawNumber() {
		return maxWithdrawNumber;
	}

	public double getMinAmount() {
		return minAmount;
	}

	/**
	 * Plain double that defaults to 0.0 when never set.
	 */
	public double getServicePercent() {
		return servicePercent;
	}

	public String getToken() {
		return token;
	}

	public long getUserId() {
		return userId;
	}

	public int getWithdrawNumber() {
		return withdrawNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEffectTime(String effectTime) {
		this.effectTime = effectTime;
	}

	/**
	 * Stored as given; it is not compared against minAmount.
	 */
	public void setMaxAmount(double maxAmount) {
		this.maxAmount = maxAmount;
	}

	/**
	 * Like withdrawNumber, defaults to 0 when never set.
	 */
	public void setMaxWithdrawNumber(int maxWithdrawNumber) {
		this.maxWithdrawNumber = maxWithdrawNumber;
	}

	public void setMinAmount(double minAmount) {
		this.minAmount = minAmount;
	}

	public void setServicePercent(double servicePercent) {
		this.servicePercent = servicePercent;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setWithdrawNumber(int withdrawNumber) {
		this.withdrawNumber = withdrawNumber;
	}
}
