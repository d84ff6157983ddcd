/*
 * Network check that answers isNetworkConnected by asking the wrapped INetworkDetails. The type
 * value is stored and switched on, but every value falls through to the default branch.
 */
package network.check;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.network.INetworkChecks;

public final class NetworkCheck implements INetworkChecks {

    public final int type;
    public final INetworkDetails networkDetails;

    public NetworkCheck(INetworkDetails details, int type) {

        this.type = type;
        this.networkDetails = details;
    }

    @Override
    public final boolean isNetworkConnected() {
        boolean result;
        switch (this.type) {

            default:
                result = this.networkDetails.isNetworkConnected();
                break;
        }
        return result;
    }
}
