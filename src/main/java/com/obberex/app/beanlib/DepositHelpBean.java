/*
 * Holds a title and a content string plus a selection flag, set and read through plain accessors,
 * with no defaults beyond Java's null and false.
 */
package com.obberex.app.beanlib;

public class DepositHelpBean {
    private String content;
    private String title;
    private boolean isSelect;


    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
