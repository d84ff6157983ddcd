// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its image cache service, which hands each request to image.cache.ImageRequestHandler.
package com.cashfree.pg.image_caching;

import android.content.Context;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.NetworkConnectivityUtil;

import image.cache.ImageRequestHandler;

public class ImageCachingService {
    public static ImageRequestHandler d;

    /** Sets up the cache once; later calls keep it. */
    public static synchronized void initialize(Context context) {
        if (d == null) {
            Context appContext = context.getApplicationContext();
            d = new ImageRequestHandler(new ImageCachingDatabase(appContext), () -> NetworkConnectivityUtil.a(appContext));
        }
    }
}
