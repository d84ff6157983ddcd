// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the marker of its server models.
package com.cashfree.pg.ui.hidden.network.response;

public interface ISerializable {
}
