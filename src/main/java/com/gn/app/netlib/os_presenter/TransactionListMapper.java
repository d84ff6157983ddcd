/*
 * An RxJava map Function over OSOKHttpResult. apply casts the input, reads its data as a raw List
 * and reads its message, so a payload that is not a List fails the cast.
 */
package com.gn.app.netlib.os_presenter;

import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.functions.Function;

import java.util.List;

class TransactionListMapper implements Function {
   @Override
   public final Object apply(Object o) throws Exception {
      OSOKHttpResult result = (OSOKHttpResult) o;
      List data = (List) result.getData();
      result.getMessage();
      throw null;
   }
}
