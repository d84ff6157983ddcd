/*
 * Three order states; their ordinals follow declaration order, with ACTIVE first.
 */
package com.cashfree.pg.ui.hidden.utils;

public enum OrderStatus {
    ACTIVE, PAID, EXPIRED
}
