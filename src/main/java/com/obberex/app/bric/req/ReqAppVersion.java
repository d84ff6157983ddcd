/*
 * Request body carrying an os field that is preset to "android" and has no setter.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqAppVersion extends BaseReqBean {

    private String os = "android";
}
