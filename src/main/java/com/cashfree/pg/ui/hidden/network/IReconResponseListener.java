package com.cashfree.pg.ui.hidden.network;

import com.cashfree.pg.ui.hidden.network.response.models.ReconResponse;

/**
 * Interface to get recon response
 * Internal
 */
public interface IReconResponseListener {

    void onResponse(ReconResponse reconResponse);

    /**
     * Called when the recon request failed; no details are given.
     */
    void onFailure();
}
