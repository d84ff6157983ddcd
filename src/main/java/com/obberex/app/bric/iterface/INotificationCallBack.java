/*
 * Marker interface that declares no methods.
 */
package com.obberex.app.bric.iterface;

public interface INotificationCallBack {
}
