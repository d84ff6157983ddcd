/*
 * Holds one fund history record: the requested amount, credited amount and fee as BigDecimal, and
 * the order number, status, type, review text and account fields as strings. Its two timestamps
 * are also kept as unparsed strings. Every field has a plain getter and setter with no checks, so
 * null, negative or empty values pass through unchanged. toString writes out all eleven fields for
 * logging.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

import java.math.BigDecimal;

public class FundHisBean extends BaseBean{
	
	/**
	 * Amounts use BigDecimal rather than double, so a value such as 10.50 can be held exactly,
	 * scale included, instead of as a binary approximation.
	 */
	private BigDecimal applyAmount;
	/**
	 * Times are stored as strings exactly as received; nothing here parses them or checks their
	 * format.
	 */
	private String applyTime;
	private String confirmTime;
	private String orderNo;
	private String orderStatus;
	private String orderType;
	private String paytmName;
	private String paytmNo;
	private BigDecimal realAmount;
	private String reviewDesc;
	private BigDecimal serviceFee;

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and the BigDecimal fields are not; a null
		// field prints as the text null instead of throwing.
		return "FundHisBean{" +
				"applyAmount=" + applyAmount +
				", applyTime='" + applyTime + '\'' +
				", confirmTime='" + confirmTime + '\'' +
				", orderNo='" + orderNo + '\'' +
				", orderStatus='" + orderStatus + '\'' +
				", orderType='" + orderType + '\'' +
				", paytmName='" + paytmName + '\'' +
				", paytmNo='" + paytmNo + '\'' +
				", realAmount=" + realAmount +
				", reviewDesc='" + reviewDesc + '\'' +
				", serviceFee=" + serviceFee +
				'}';
	}

	public BigDecimal getApplyAmount() {
		return applyAmount;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPaytmName() {
		return paytmName;
	}

	public String getPaytmNo() {
		return paytmNo;
	}

	public BigDecimal getRealAmount() {
		return realAmount;
	}

	public String getReviewDesc() {

		return reviewDesc;
	}

	public BigDecimal getServiceFee() {

		return serviceFee;
	}

	/**
	 * Setters store the given reference without copying or validation; BigDecimal is immutable, so
	 * the stored value cannot change through the caller's reference.
	 */
	public void setApplyAmount(BigDecimal applyAmount) {
		this.applyAmount = applyAmount;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPaytmName(String paytmName) {
		this.paytmName = paytmName;
	}

	public void setPaytmNo(String paytmNo) {
		this.paytmNo = paytmNo;
	}

	public void setRealAmount(BigDecimal realAmount) {
		this.realAmount = realAmount;
	}

	public void setReviewDesc(String reviewDesc) {
		this.reviewDesc = reviewDesc;
	}

	public void setServiceFee(BigDecimal serviceFee) {
		this.serviceFee = serviceFee;
	}
}
