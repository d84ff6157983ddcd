/*
 * Holds one order's full detail: amounts, bank and payment-channel fields, status, a list of
 * payment details and a list of process steps. Amounts stay as strings, and getServiceFee hides a
 * zero fee by returning an empty string. Both list getters create an empty list on first access,
 * so callers can iterate without null checks. ProcessStatus carries per-step display state with
 * type constants, and PaymentDetails carries each payment's serial number and amount.
 */
package com.obberex.app.beanlib.net.os_transaction;

import android.text.TextUtils;

import com.obberex.app.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailBean extends BaseBean {
	
	private String abnormal;
	private String applyAmount;
	private String bankAccountDigit;
	private String bankAccountType;
	private String bankBranchName;
	private String bankBranchNumber;
	private String bankName;
	private String bankNum;
	private String bonus;
	private String currencyType;
	private String describe;
	private String describeCode;
	private String documentId;
	private String email;
	private String ifsc;
	private String mobile;
	/**
	 * Primitive int, so a missing value reads as 0.
	 */
	private int orderCode;
	private String orderNo;
	private String orderStatus;
	private String orderType; 
	/**
	 * Both lists stay null until getPaymentDetails or getProcessStatus is first called.
	 */
	private List<PaymentDetails> paymentDetails;
	private List<ProcessStatus> processStatus;
	private String serviceFee;
	private String type;
	
	private String vaCode;
	public String getVaCode() {
		return vaCode;
	}
	public void setVaCode(String vaCode) {
		this.vaCode = vaCode;
	}
	/**
	 * Returns the stored list itself, not a copy, so items a caller adds stay in this bean.
	 */
	public List<PaymentDetails> getPaymentDetails(){
		if(paymentDetails == null) {
			paymentDetails = new ArrayList<>();
		}
		return paymentDetails;
	}
	
	public List<ProcessStatus> getProcessStatus() {
		if(processStatus == null) {
			processStatus = new ArrayList<>();
		}
		return processStatus;
	}
	
	public String getServiceFee() {
		// Only the exact texts "0" and "0.00" are hidden. "0.0" or "0.000" come back unchanged, as
		// do null and "", and "1.50" is returned as is.
		if(!TextUtils.isEmpty(serviceFee) && ("0".equals(serviceFee) || "0.00".equals(serviceFee))) {
			return "";
		}
		return serviceFee;
	}

	private String realAmount;

	private String payChannelType;
	private String payType;

	/**
	 * Starts at -1 so an unset value differs from 0; ProcessStatus.timeType has no such default
	 * and starts at 0.
	 */
	private int timeType = -1;

	private String qrCode;

	private String paytmName;
	private String paytmNo;

	private String pixType;
	private String pixKey;

	public String getPixKey() {
		return pixKey;
	}

	public String getPixType() {
		return pixType;
	}

	public String getPaytmName() {
		return paytmName;
	}

	public String getPaytmNo() {
		return paytmNo;
	}

	public String getRealAmount() {
		return realAmount;
	}
	
	public String getAbnormal() {
		return abnormal;
	}
	public String getApplyAmount() {
		return applyAmount;
	}
	public String getBankAccountDigit() {
		return bankAccountDigit;
	}
	public String getBankAccountType() {
		return bankAccountType;
	}
	public String getBankBranchName() {
		return bankBranchName;
	}
	public String getBankBranchNumber() {
		return bankBranchNumber;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBankNum() {
		return bankNum;
	}
	public String getBonus() {
		return bonus;
	}
	public String getCurrencyType() {
		return currencyType;
	}
	public String getDescribe() {
		return describe;
	}
	public String getDescribeCode() {
		return describeCode;
	}
	public String getDocumentId() {
		return documentId;
	}
	public String getEmail() {
		return email;
	}
	public String getIfsc() {
		return ifsc;
	}
	public String getMobile() {
		return mobile;
	}
	public int getOrderCode() {
		return orderCode;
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
	public String getPayChannelType() {
		return payChannelType;
	}
	public String getPayType() {
		return payType;
	}
	public String getType() {
		return type;
	}

	public int getTimeType() {
		return timeType;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setDescribeCode(String describeCode) {
		this.describeCode = describeCode;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setOrderCode(int orderCode) {
		this.orderCode = orderCode;
	}
	public void setTimeType(int timeType) {
		this.timeType = timeType;
	}
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Static, so steps can be built without an OrderDetailBean. isLastItem is never set inside
	 * this class; only setLastItem changes it.
	 */
	public static class ProcessStatus{
		private boolean isLastItem;
		private String orderOld;
		private String status;
		private int tag;
		private long time;
		private int timeType;
		private int type;
		/**
		 * The constants give the meaning of type. Because type defaults to 0, a step whose type
		 * was never set reads as TYPE_COMPLETE. TYPE_WAIT is -1, outside the 0 to 2 run of the
		 * others.
		 */
		public static final int TYPE_COMPLETE = 0;
		public static final int TYPE_PROCESSING = 1;
		public static final int TYPE_FAIL = 2;
		public static final int TYPE_WAIT = -1;

		public String getOrderOld() {
			return orderOld;
		}

		public boolean isLastItem() {
			return isLastItem;
		}

		public void setLastItem(boolean lastItem) {
			isLastItem = lastItem;
		}

		public String getStatus() {
			return status;
		}
		public int getTag() {
			return tag;
		}
		public long getTime() {
			return time;
		}

		public int getTimeType() {
			return timeType;
		}
		public int getType() {
			return type;
		}
		public void setOrderOld(String orderOld) {
			this.orderOld = orderOld;
		}

		public void setStatus(String status) {
			this.status = status;
		}
		public void setTag(int tag) {
			this.tag = tag;
		}
		public void setTime(long time) {
			this.time = time;
		}

		public void setTimeType(int timeType) {
			this.timeType = timeType;
		}
		public void setType(int type) {
			this.type = type;
		}
	}

	public String getQrCode() {
		return qrCode;
	}

	/**
	 * Not static, so each instance needs an enclosing OrderDetailBean and is created as outer.new
	 * PaymentDetails(). It has getters only.
	 */
	public class PaymentDetails {
		private String noNumber;
		private String orderType;
		private String paytmName;
		private String paytmNo;
		private String realAmount;
		private String serialNo;
		private String status;
		private String type;
		public String getNoNumber() {
			return noNumber;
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
		public String getRealAmount() {
			return realAmount;
		}
		public String getSerialNo() {
			return serialNo;
		}
		public String getStatus() {
			return status;
		}
		public String getType() {
			return type;
		}
	}
	
}
