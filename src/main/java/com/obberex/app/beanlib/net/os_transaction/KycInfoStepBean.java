/*
 * Holds a user's KYC step state: a nested personal-info record, a nested card record, a user
 * status string and two prompt flags. levelOneIsEmpty and levelTwoIsEmpty decide whether each step
 * still lacks data, and isShowTradeFloat combines both flags with the first-level check. Both
 * nested getters create empty records lazily. The two level checks read the fields directly, so
 * they report a null record as empty without creating one.
 */
package com.obberex.app.beanlib.net.os_transaction;

import android.text.TextUtils;

import com.obberex.app.beanlib.BaseBean;

public class KycInfoStepBean extends BaseBean{
	
	private KycInfo kycInfo;
	private KycPanInfo kycPanInfo;
	
	/**
	 * This outer userStatus, not the one inside KycInfo, chooses which fields levelOneIsEmpty
	 * requires.
	 */
	private String userStatus;
	
	private boolean payOrder;
	private boolean prompt;
	
	private boolean isRequestSuccess;
	
	/**
	 * 第1层级是否为空
	 * @return
	 */
	public boolean levelOneIsEmpty() {
		// A missing record counts as no data. getKycInfo is not used here, so the check does not
		// create a record.
		if(kycInfo == null) {
			return true;
		}
		// Putting the constant first keeps a null userStatus from throwing; null and any value
		// other than "1" take the stricter branch. Example: name "A", mobile "9" and aadHeadNumber
		// null give false when userStatus is "1" and true otherwise.
		if("1".equals(userStatus)) {
			return (TextUtils.isEmpty(kycInfo.getName()) || TextUtils.isEmpty(kycInfo.getMobile()));
		}else {
			return (TextUtils.isEmpty(kycInfo.getName()) || TextUtils.isEmpty(kycInfo.getMobile()) 
					|| TextUtils.isEmpty(kycInfo.getAadHeadNumber()));
		}
	}
	
	/**
	 * 第2层级是否为空
	 * @return
	 */
	public boolean levelTwoIsEmpty() {
		if(kycPanInfo == null) {
			return true;
		}
		// Only the card number counts; an empty panImg or dataUrl does not make this step empty.
		return TextUtils.isEmpty(kycPanInfo.getPanNum());
	}
	
	/**
	 * After this call kycInfo is never null, so levelOneIsEmpty no longer takes its null branch
	 * and checks the empty fields instead, which still yields true.
	 */
	public KycInfo getKycInfo() {
		if(kycInfo == null) {
			kycInfo = new KycInfo();
		}
		return kycInfo;
	}
	public KycPanInfo getKycPanInfo() {
		if(kycPanInfo == null) {
			kycPanInfo = new KycPanInfo();
		}
		return kycPanInfo;
	}
	public String getUserStatus() {
		return userStatus;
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
	
	/**
	 * 是否显示交易悬浮窗
	 * @return
	 */
	public boolean isShowTradeFloat() {
		// The second level plays no part: a user with a complete first level but no card number
		// still gets false.
		return isPrompt() && isPayOrder() && levelOneIsEmpty();
	}
	
	public void setKycInfo(KycInfo kycInfo) {
		this.kycInfo = kycInfo;
	}
	public void setKycPanInfo(KycPanInfo kycPanInfo) {
		this.kycPanInfo = kycPanInfo;
	}
	public void setPayOrder(boolean payOrder) {
		this.payOrder = payOrder;
	}
	public void setPrompt(boolean prompt) {
		this.prompt = prompt;
	}
	public void setRequestSuccess(boolean requestSuccess) {
		this.isRequestSuccess = requestSuccess;
	}
	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}


	/**
	 * Static, so it can be created without an enclosing KycInfoStepBean. Its own userStatus field
	 * is not consulted by levelOneIsEmpty.
	 */
	public static class KycInfo{
		private long createTime;
		private String deleteFlag;
		private int id;
		private String mobile;
		private String name;
		private long updateTime;
		private String userStatus;
		private String aadHeadNumber;

		public String getAadHeadNumber() {
			return aadHeadNumber;
		}

		public void setAadHeadNumber(String aadHeadNumber) {
			this.aadHeadNumber = aadHeadNumber;
		}

		public long getCreateTime() {
			return createTime;
		}
		public String getDeleteFlag() {
			return deleteFlag;
		}
		public int getId() {
			return id;
		}
		public String getMobile() {
			return mobile;
		}
		public String getName() {
			return name;
		}
		public long getUpdateTime() {
			return updateTime;
		}
		public String getUserStatus() {
			return userStatus;
		}
		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}
		public void setDeleteFlag(String deleteFlag) {
			this.deleteFlag = deleteFlag;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setUpdateTime(long updateTime) {
			this.updateTime = updateTime;
		}
		public void setUserStatus(String userStatus) {
			this.userStatus = userStatus;
		}
	}
	
	/**
	 * Of this record's fields, only panNum is read by the outer level check.
	 */
	public static class KycPanInfo{
		private long createTime;
		private String dataUrl;
		private String deleteFlag;
		private int id;
		private String panImg;
		private String panNum;
		private long updateTime;
		private long userId;
		public long getCreateTime() {
			return createTime;
		}
		public String getDataUrl() {
			return dataUrl;
		}
		public String getDeleteFlag() {
			return deleteFlag;
		}
		public int getId() {
			return id;
		}
		public String getPanImg() {
			return panImg;
		}
		public String getPanNum() {
			return panNum;
		}
		public long getUpdateTime() {
			return updateTime;
		}
		public long getUserId() {
			return userId;
		}
		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}
		public void setDataUrl(String dataUrl) {
			this.dataUrl = dataUrl;
		}
		public void setDeleteFlag(String deleteFlag) {
			this.deleteFlag = deleteFlag;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setPanImg(String panImg) {
			this.panImg = panImg;
		}
		public void setPanNum(String panNum) {
			this.panNum = panNum;
		}
		public void setUpdateTime(long updateTime) {
			this.updateTime = updateTime;
		}
		public void setUserId(long userId) {
			this.userId = userId;
		}
	}
}
