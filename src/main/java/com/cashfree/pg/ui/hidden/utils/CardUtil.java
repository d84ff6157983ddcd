/*
 * Provides card-entry helpers: a holder for formatted card text, validity and cursor position,
 * whitespace stripping, a fixed list of recognised card types, and a month/year expiry check
 * against the current calendar.
 */
package com.cashfree.pg.ui.hidden.utils;

import com.cashfree.pg.base.util.CFTextUtil;

import java.util.Calendar;

public class CardUtil {

  public static class CardFormatResult {

    public String text;
    public boolean valid;
    public int cursorPosition;

    public CardFormatResult(String text, boolean valid, int cursorPosition) {
      this.text = text;
      this.valid = valid;
      this.cursorPosition = cursorPosition;
    }
  }

  /**
   * Input that CFTextUtil.isEmpty reports as empty is returned as given; otherwise every
   * whitespace character is removed, e.g. "12 34 5" becomes "12345".
   */
  public static String removeWhitespace(String s) {
    if (CFTextUtil.isEmpty(s)) {
      return s;
    }
    return s.replaceAll("\\s", "");
  }

  public static final CardType[] cardTypes =
          new CardType[] {
                  CardType.VISA,
                  CardType.MASTERCARD,
                  CardType.RU_PAY,
                  CardType.DISCOVER,
                  CardType.AMEX,
                  CardType.DINERS_CLUB,
                  CardType.JCB,
                  CardType.MAESTRO,
                  CardType.UNKNOWN,
                  CardType.EMPTY,
          };

  /**
   * Expects month/two-digit year; input without a slash or with non-numeric parts falls to the
   * catch and returns false. A card whose month and year equal the current ones still counts as
   * valid.
   */
  public static boolean isExpiryValid(String expiry) {
    String[] monthYear = expiry.split("/");

    try {
      int month = Integer.parseInt(monthYear[0]);
      int year = Integer.parseInt(monthYear[1]);

      if (month < 1 || month > 12) {
        return false;
      }

      int currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
      // Calendar months are zero-based, the entered month is one-based
      int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

      if (year < currentYear) {
        return false;
      } else if (year == currentYear && month < currentMonth) {
        return false;
      }

      return true;
    } catch (Exception exception) {
    }
    return false;
  }
}
