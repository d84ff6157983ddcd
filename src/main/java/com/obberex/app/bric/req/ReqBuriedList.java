/*
 * Batch form of ReqBuried that carries a list of buriedInfo strings and does not extend
 * BaseReqBean.
 */
package com.obberex.app.bric.req;

import java.util.List;

public class ReqBuriedList {
    private List<String> buriedInfos;

    public void setBuriedInfos(List<String> buriedInfos) {
        this.buriedInfos = buriedInfos;
    }
}
