package com.cashfree.pg.ui.hidden.network;

import androidx.annotation.Nullable;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.network.response.models.ConfigResponse;

/**
 * Interface to get config response
 * Internal
 */
public interface IConfigResponseListener {

    /**
     * Called on success response from the network
     */
    public void onResponse(ConfigResponse configResponse);

    /**
     * Called when response from network is error
     *
     * @param errorResponse has the error message, or null
     */
    public void onError(@Nullable CFErrorResponse errorResponse);
}
