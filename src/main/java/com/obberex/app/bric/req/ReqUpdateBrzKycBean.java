/*
 * Carries a user name, cpfNo, email and mobile for an update. Each field can only be written here,
 * through its setter, and stays null otherwise.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqUpdateBrzKycBean extends BaseReqBean {

    private String userName;
    private String cpfNo;
    private String userEmail;
    private String userMobile;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCpfNo(String cpfNo) {
        this.cpfNo = cpfNo;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
