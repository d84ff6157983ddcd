// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the request that fetches one image.
package com.cashfree.pg.image_caching.network;

import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.GETApi;
import com.cashfree.pg.network.NetworkRequest;

import java.util.concurrent.ExecutorService;

public class ImageNetworkRequest extends NetworkRequest {
    public ImageNetworkRequest(String url, ExecutorService executor) {
        super("ImageNetworkRequest " + url, ContentType.APPLICATION_JSON, new GETApi(), executor);
    }

    @Override
    public String getDescription() {
        return getIdentifier();
    }
}
