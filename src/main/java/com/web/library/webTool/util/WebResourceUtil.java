/*
 * Utility class with a static initializer and an empty public constructor.
 */
package com.web.library.webTool.util;

import java.util.HashMap;

public class WebResourceUtil {

    static {
        new HashMap<>();
    }

    public WebResourceUtil() {

    }

}
