/*
 * Holds the merchant display name and logo string that ConfigResponse.fromJson reads from
 * merchantInfo.
 */
package com.cashfree.pg.ui.hidden.network.response.models.config;

import com.cashfree.pg.ui.hidden.network.response.ISerializable;

public class MerchantInfo implements ISerializable {

    public String name, logo;

}
