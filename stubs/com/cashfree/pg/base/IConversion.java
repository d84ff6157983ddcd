// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): conversion of its models to JSON and to a string map.
package com.cashfree.pg.base;

import java.util.Map;

import org.json.JSONObject;

public interface IConversion {
    JSONObject toJSON();

    Map<String, String> toMap();
}
