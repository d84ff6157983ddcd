/*
 * Holds one payment app option: its source and app identifiers, display name, class and package
 * name, an optional icon kept as a Base64 string, and flags for whether it is selected and whether
 * it was the one used last. Each field is reached only through a plain getter and setter, so the
 * bean carries no logic of its own.
 */
package com.obberex.app.beanlib;

/**
 * 支付方式bean
 */
public class UPIPriorityAppBean extends BaseBean {


    private int sourceId;
    private String appId;
    private String displayName;
    private String className;
    private String packageName;
    //往对象添加这个属性
    private String base64Icon;
    /**
     * Both flags default to false and change only through setSelect and setLastUsed; their getters
     * are named isSelect and isLastUsed.
     */
    private boolean isSelect;//是否选中
    private boolean isLastUsed;//是否为上次使用的

    public boolean isLastUsed() {
        return isLastUsed;
    }

    public void setLastUsed(boolean lastUsed) {
        isLastUsed = lastUsed;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getBase64Icon() {
        return base64Icon;
    }

    public void setBase64Icon(String base64Icon) {
        this.base64Icon = base64Icon;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
