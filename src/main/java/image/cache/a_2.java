package image.cache;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.image_caching.network.ImageNetworkRequest;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.network.NetworkRequest;

/**
 * Runs with the result of a cache lookup for url d. A byte[] is a cache hit and is handed straight
 * to the response. A null result starts a network fetch.
 */
public final class a_2 implements IAction {
  public final ImageRequestHandler a;
  public final ImageResponse b;
  public final ImageCachingDatabase c;
  public final String d;
  public final INetworkChecks e;


  @Override
  public final void a(Object result) {
    ImageRequestHandler handler = this.a;
    ImageResponse response = this.b;
    ImageCachingDatabase database = this.c;
    String url = this.d;
    INetworkChecks networkChecks = this.e;
    // Any result that is neither null nor a byte[] throws ClassCastException here.
    byte[] storedImage = (byte[]) result;
    if (storedImage != null) {
      // The response is optional. Without one, a cache hit is dropped silently.
      if (response != null) {
        response.onImageFetchSuccess(storedImage);
      }
    } else {
      // Nothing stored for this url: fetch it over the network
      ImageRequestHandler$1 listener = new ImageRequestHandler$1(handler, database, url, response);
      // The listener receives the handler, database, url and response so it can act on the fetched
      // bytes.
      NetworkRequest request = new ImageNetworkRequest(url, database.b);
      request.setResponseListener(listener);
      request.setNetworkChecks(networkChecks);
      request.execute(url, null);
    }
  }

  public a_2(ImageRequestHandler handler, ImageResponse response, ImageCachingDatabase database, String url, INetworkChecks networkChecks) {
    this.a = handler;
    this.b = response;
    this.c = database;
    this.d = url;
    this.e = networkChecks;
  }
}
