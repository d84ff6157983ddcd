/*
 * Generic callback that delivers a result of type T on success, or signals an error with no
 * details.
 */
package com.obberex.fblib.deeplink;

public interface IFBLinkInterface<T> {
    void onSuccess(T object);

    void onError();
}
