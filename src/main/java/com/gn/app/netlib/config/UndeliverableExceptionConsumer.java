package com.gn.app.netlib.config;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

// Global RxJava error handler that swallows every error instead of crashing.
class UndeliverableExceptionConsumer implements Consumer<Throwable> {
    /**
     * Returns normally for every Throwable, so nothing reaches the default crash path.
     */
    @Override
    public final void accept(Throwable e) throws Exception {
        boolean ignore = (e instanceof UndeliverableException);
    }

    public UndeliverableExceptionConsumer() {}
}
