/*
 * Request body base that adds an activityVersion field, defaulting to "1.0" with no setter, for
 * its subclasses to inherit.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqActivityVersion extends BaseReqBean {
    private String activityVersion = "1.0";
}
