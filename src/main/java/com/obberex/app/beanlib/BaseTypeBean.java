/*
 * Carries the same four fields as BaseFailureBean (a code type, a message, a throw flag and a
 * wildcard list), with plain accessors and no validation.
 */
package com.obberex.app.beanlib;

import java.util.List;

/**
 * 类描述：用于没有自定义Bean对象，只有常规类型的时候,例如String, Integer等基础类型。
 */
public class BaseTypeBean {

    private int codeType;
    private String message;
    /**
     * The field has an is prefix, but the accessors are isThrowException and setThrowException, so
     * JavaBeans introspection sees a property named throwException.
     */
    private boolean isThrowException;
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
        return isThrowException;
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
        isThrowException = throwException;
    }
}
