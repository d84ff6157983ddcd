package com.obberex.app.beanlib;

/**
 * One language choice of the deposit help: its title and flag image.
 */
public class DepositLanguageBean extends BaseBean {

    private String title;
    private int imgId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
