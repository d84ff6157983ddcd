/*
 * Eight card networks, followed by the two values UNKNOWN and EMPTY.
 */
package com.cashfree.pg.ui.hidden.utils;

public enum CardType {
    VISA, MASTERCARD, RU_PAY, DISCOVER, AMEX, DINERS_CLUB, JCB, MAESTRO, UNKNOWN, EMPTY
}
