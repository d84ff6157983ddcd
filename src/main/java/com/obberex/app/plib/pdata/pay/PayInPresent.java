/*
 * A PayPresent built with a null view: event forwarding does nothing until the public view field
 * is set.
 */
package com.obberex.app.plib.pdata.pay;

public class PayInPresent extends PayPresent {

    protected PayInPresent() {
        super(null);
    }
}
