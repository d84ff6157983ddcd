package com.obberex.app.plib.pdata.pay;

public class PayInContract extends PayContract {

    /**
     * Adds two deposit callbacks. PayPresent calls them only when its view also implements this
     * interface, and it also calls onDepositShown from this hierarchy only for such a view.
     */
    public interface View extends PayContract.View {

        void onPaymentVerified();

        void onDepositRedirect(String message);
    }

    public interface Presenter extends PayContract.Presenter {

    }
}
