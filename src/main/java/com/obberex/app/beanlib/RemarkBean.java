/*
 * Mutable state holder that pairs a source string, a current tab index, a description and a start
 * time with boolean flags for loading, a submit click, touches elsewhere, an empty password, a
 * repeat-password error and an empty email. Every field has a plain getter and setter, and nothing
 * here ties the flags together, so callers must keep them consistent themselves.
 */
package com.obberex.app.beanlib;

public class RemarkBean {
    private String source;
    /**
     * Plain int with no range check, which stays zero until it is set.
     */
    private int currentTab;
    private boolean isLoading;
    private String des;
    /**
     * Stored as a long with no unit enforced here, and it starts at zero.
     */
    private long startTime;
    private boolean isHasSubmit;//是否点击了登录按钮
    private boolean isHasOtherTouch;//是否点击过其其他地方
    private boolean isPwdEmpty;//密码是否为空
    private boolean isHasReError;//重复密码错误
    private boolean isEmailIsEmpty;//邮箱是否为空

    public int getCurrentTab() {
        return currentTab;
    }

    public String getDes() {
        return des;
    }

    public String getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The getter keeps the field's doubled name, isEmailIsEmpty, while its setter is
     * setEmailIsEmpty.
     */
    public boolean isEmailIsEmpty() {
        return isEmailIsEmpty;
    }

    public boolean isHasOtherTouch() {
        return isHasOtherTouch;
    }

    public boolean isHasReError() {
        return isHasReError;
    }

    public boolean isHasSubmit() {
        return isHasSubmit;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPwdEmpty() {
        return isPwdEmpty;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEmailIsEmpty(boolean emailIsEmpty) {
        isEmailIsEmpty = emailIsEmpty;
    }

    public void setHasOtherTouch(boolean hasOtherTouch) {
        isHasOtherTouch = hasOtherTouch;
    }

    public void setHasReError(boolean hasReError) {
        isHasReError = hasReError;
    }

    public void setHasSubmit(boolean hasSubmit) {
        isHasSubmit = hasSubmit;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setPwdEmpty(boolean pwdEmpty) {
        isPwdEmpty = pwdEmpty;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
