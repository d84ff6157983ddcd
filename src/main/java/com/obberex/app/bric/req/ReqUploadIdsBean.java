/*
 * Wraps a list of id strings. setIds stores the caller's list reference as given, without copying
 * it.
 */
package com.obberex.app.bric.req;

import com.obberex.app.bric.base.BaseReqBean;

import java.util.List;

public class ReqUploadIdsBean extends BaseReqBean {

    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
