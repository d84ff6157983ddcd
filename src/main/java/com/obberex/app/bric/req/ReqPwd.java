package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

/**
 * Password reset: the account e-mail, the code sent to it and the new password.
 */
public class ReqPwd extends BaseReqBean {

    private String email;
    private String code;
    private String passWord;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
