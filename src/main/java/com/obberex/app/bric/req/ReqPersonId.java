/*
 * Request body that adds no fields to BaseReqBean, so its content is whatever that base supplies.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

public class ReqPersonId extends BaseReqBean {
}
