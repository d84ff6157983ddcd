package com.cashfree.pg.ui.hidden.network.response.models;

import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.ui.hidden.network.response.ISerializable;

/**
 * Holds the transaction state and order id from a recon lookup.
 */
public class ReconResponse implements ISerializable {

    public TxnState txnState;
    public String orderId;
}
