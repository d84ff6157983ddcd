/*
 * Declares a generic class with no fields or methods; T is not used in the body.
 */
package com.obberex.app.bric.util;

public class EventBusMessage<T> {
}
