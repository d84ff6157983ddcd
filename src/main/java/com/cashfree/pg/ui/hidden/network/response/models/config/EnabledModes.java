/*
 * Works out which payment modes an order offers from two parts of the config JSON. The
 * enabledModes array under paymentSettings becomes a list of TransactionPaymentModes. The
 * comma-separated paymentModes string under orderDetails becomes a set of
 * CFPaymentComponent.CFPaymentModes through parseModes. parseModes falls back to defaultModes when
 * the string is absent or has no parts, and invalid entries in either source are skipped one at a
 * time.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config;

import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.base.util.CFTextUtil;
import com.cashfree.pg.ui.api.CFPaymentComponent;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;
import com.cashfree.pg.ui.hidden.utils.OrderDetailsPaymentModes;
import com.cashfree.pg.ui.hidden.utils.TransactionPaymentModes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnabledModes implements ISerializable {

    /**
     * Replaced by a new ArrayList on every populate call; until then it is the immutable empty
     * list.
     */
    public List<TransactionPaymentModes> enabledModes = Collections.emptyList();
    /**
     * Stays an empty set if populate fails before the parseModes call, for example when
     * paymentSettings or orderDetails is missing.
     */
    public HashSet<CFPaymentComponent.CFPaymentModes> supportedModes = new HashSet<>();

    /**
     * A new set of seven modes is built on each call, so a caller may change the result without
     * affecting later defaults.
     */
    public final HashSet<CFPaymentComponent.CFPaymentModes> defaultModes() {
        HashSet<CFPaymentComponent.CFPaymentModes> defaultPaymentModes = new HashSet<>();
        defaultPaymentModes.add(CFPaymentComponent.CFPaymentModes.CARD);
        defaultPaymentModes.add(CFPaymentComponent.CFPaymentModes.EMI);
        defaultPaymentModes.add(CFPaymentComponent.CFPaymentModes.UPI);
        defaultPaymentModes.add(CFPaymentComponent.CFPaymentModes.NB);
        defaultPaymentModes.add(CFPaymentComponent.CFPaymentModes.WALLET);
        defaultPaymentModes.add(CFPaymentComponent.CFPaymentModes.PAY_LATER);
        defaultPaymentModes.add(CFPaymentComponent.CFPaymentModes.PAYPAL);
        return defaultPaymentModes;
    }

    public final void populate(JSONObject data) {
        // Reset before the try, so a failed parse leaves an empty, mutable list instead of an
        // earlier call's result.
        enabledModes = new ArrayList<>();
        try {
            JSONObject settings = data.getJSONObject("paymentSettings");
            JSONObject details = data.getJSONObject("orderDetails");
            supportedModes = parseModes(details.getString("paymentModes"));
            JSONArray enabledModesArray = settings.getJSONArray("enabledModes");

            for (int index = 0; index < enabledModesArray.length(); index++) {
                // Each entry has its own try, so an unknown name makes valueOf throw and drops
                // only that entry. Three valid names plus one unknown name give three entries, in
                // array order, with duplicates kept.
                try {
                    String value = enabledModesArray.getString(index);
                    value = TransactionPaymentModes.valueOf(value).name();
                    enabledModes.add(TransactionPaymentModes.valueOf(value));
                } catch (Exception e) {
                    CFLoggerService.a();
                }
            }
        } catch (Exception e) {
            CFLoggerService.a();
        }
    }

    public final HashSet<CFPaymentComponent.CFPaymentModes> parseModes(String encoded) {
        HashSet<CFPaymentComponent.CFPaymentModes> supportedPaymentModes = new HashSet<>();

        // Null input, or input for which CFTextUtil.a returns true, gives the defaults rather than
        // an empty set.
        if (encoded == null || CFTextUtil.a(encoded)) return defaultModes();

        String[] values = encoded.split(",");

        // split drops trailing empty strings, so input made only of commas, such as ",,", yields a
        // zero-length array and again returns the defaults.
        if (values.length == 0) return defaultModes();

        for (String value : values) {
            try {
                // An unknown name throws IllegalArgumentException, which is caught below, so the
                // remaining values still parse. If every value is unknown, the result is an empty
                // set, not the defaults.
                OrderDetailsPaymentModes mode = OrderDetailsPaymentModes.valueOf(value);
                CFPaymentComponent.CFPaymentModes paymentModes = null;
                // Cases are the declaration positions of OrderDetailsPaymentModes
                switch (mode.ordinal()) {
                    // Positions 0 to 3 all map to CARD. Any position from 8 up leaves paymentModes
                    // null, so that mode is dropped. Because the set removes duplicates, names at
                    // positions 0 and 2 give a single CARD entry.
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        paymentModes = CFPaymentComponent.CFPaymentModes.CARD;
                        break;
                    case 4:
                        paymentModes = CFPaymentComponent.CFPaymentModes.NB;
                        break;
                    case 5:
                        paymentModes = CFPaymentComponent.CFPaymentModes.UPI;
                        break;
                    case 6:
                        paymentModes = CFPaymentComponent.CFPaymentModes.PAYPAL;
                        break;
                    case 7:
                        paymentModes = CFPaymentComponent.CFPaymentModes.PAY_LATER;
                        break;
                }

                if (paymentModes != null) {
                    supportedPaymentModes.add(paymentModes);
                }

            } catch (Exception e) {
                CFLoggerService.a();
            }

        }

        return supportedPaymentModes;
    }

}
