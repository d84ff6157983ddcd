package runnables;

import com.cashfree.pg.ui.api.view.CFCircularNetworkImageView;
import com.cashfree.pg.ui.api.view.CFNetworkImageView;

/**
 * Shows a network image view's fetch failure on the UI thread; the kind says which view it is.
 */
public class ImageFetchFailureRunnable implements Runnable {
    private final Object view;
    private final int kind;

    public ImageFetchFailureRunnable(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            CFCircularNetworkImageView.handleFetchFailure((CFCircularNetworkImageView) view);
        } else {
            CFNetworkImageView.handleFetchFailure((CFNetworkImageView) view);
        }
    }
}
