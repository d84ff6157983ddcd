/*
 * Plain data holder with a numeric code type, a message, a flag on whether to throw, and an
 * untyped list, each with one getter and one setter and no checks.
 */
package com.obberex.app.beanlib;

import java.util.List;

/**
 * 类描述：网络请求失败之后返回的类
 */
public class BaseFailureBean {
    private int codeType;
    private String message;
    private boolean throwException;
    /**
     * Wildcard type, so any list fits, but its elements come back only as Object.
     */
    private List<?> dataList;


    public int getCodeType() {
        return codeType;
    }

    public List<?> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public boolean isThrowException() {
        return throwException;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThrowException(boolean throwException) {
        this.throwException = throwException;
    }
}
