// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the checkout's data access: the payment being checked
// out, and a timer that polls the payment's recon state through the given ReconRepo code.
package com.cashfree.pg.ui.hidden.dao;

import android.os.CountDownTimer;

import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.network.IReconResponseListener;
import com.cashfree.pg.ui.hidden.network.response.models.ReconResponse;
import com.cashfree.pg.ui.hidden.persistence.CFUIPersistence;
import com.cashfree.pg.ui.hidden.repo.ReconRepo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class NativeCheckoutDAO {
    private final ReconRepo reconRepo;

    public NativeCheckoutDAO(ExecutorService executor, INetworkChecks networkChecks) {
        this.reconRepo = new ReconRepo(executor, networkChecks);
    }

    public CFDropCheckoutPayment getCheckoutPayment() {
        return CFUIPersistence.INSTANCE.checkoutPayment;
    }

    /** Asks for the recon state every three seconds for five minutes; a failed request counts as pending. */
    public CountDownTimer createPollingTimer(CFDropCheckoutPayment payment, PollingListener listener) {
        IReconResponseListener reconListener = new IReconResponseListener() {
            @Override
            public void onResponse(ReconResponse response) {
                if (response.txnState == TxnState.SUCCESS) {
                    listener.onComplete();
                } else if (response.txnState == TxnState.FAILED) {
                    listener.onFailure();
                } else {
                    listener.onPending();
                }
            }

            @Override
            public void onFailure() {
                listener.onPending();
            }
        };
        return new CountDownTimer(TimeUnit.MINUTES.toMillis(5), TimeUnit.SECONDS.toMillis(3)) {
            @Override
            public void onTick(long millisUntilFinished) {
                reconRepo.fetchRecon(payment, reconListener);
            }

            @Override
            public void onFinish() {
                reconRepo.cancelRequest();
            }
        };
    }

    public interface PollingListener {
        void onPending();

        void onFailure();

        void onComplete();
    }
}
