/*
 * An RxJava Function meant for a map step over OSOKHttpResult. apply casts its input, reads the
 * data as a DepositGradeLeverBean and reads the message, so input or data of another type fails
 * with ClassCastException.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_transaction.DepositGradeLeverBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.functions.Function;

class DepositGradeLeverMapper implements Function {
   @Override
   public final Object apply(Object o) throws Exception {
      OSOKHttpResult result = (OSOKHttpResult) o;
      DepositGradeLeverBean data = (DepositGradeLeverBean) result.getData();
      result.getMessage();
      throw null;
   }
}
