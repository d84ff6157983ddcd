/*
 * Receives the media source, ad id and raw attribution payload.
 */
package com.obberex.app.af;

public interface IAFCallback<T> {
    void onConversionResult(String sourceMedia, String adId, T t);
}
