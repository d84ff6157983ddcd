/*
 * Accepts a whole string of 2–64 word, dot or hyphen characters, optional slashes, '@', then 2–64
 * word characters.
 */
package com.cashfree.pg.ui.hidden.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtil {

  public static boolean isValidVpa(String vpa) {
    String regex = "([\\w.-]{2,64}/*[@][\\w]{2,64})";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(vpa);
    return matcher.matches();
  }
}
