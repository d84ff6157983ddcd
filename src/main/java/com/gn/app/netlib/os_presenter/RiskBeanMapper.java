/*
 * An RxJava map Function over OSOKHttpResult. apply casts the input, reads the data as a RiskBean
 * and reads the message, so input or data of another type fails with ClassCastException.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_transaction.RiskBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.functions.Function;

class RiskBeanMapper implements Function {
   @Override
   public final Object apply(Object o) throws Exception {
      OSOKHttpResult result = (OSOKHttpResult) o;
      RiskBean data = (RiskBean) result.getData();
      result.getMessage();
      throw null;
   }
}
