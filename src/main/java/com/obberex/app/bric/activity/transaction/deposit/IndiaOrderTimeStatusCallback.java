/*
 * Logs the outcome of the order-time-status request as deposit analytics events. A success logs a
 * plain event; failure and throwable outcomes log an "error:" message built from the result.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.tools.event.BuriedTool;

import strings.MessageBuilder;

class IndiaOrderTimeStatusCallback implements DataResultCallback
{
    @Override
    public final <T> void onDataResultSuccess(T result)
    {
        // The result is not inspected, so every success logs the same event.
        BuriedTool.getInstance().logSimpleEvent("order_time_status","deposit","response");
    }
    
    @Override
    public final <T> void onDataResultFailure(T result)
    {
        // A Throwable gives its localized message and a String is used as is; any other type, null
        // included, gives "", so the event reads just "error:".
        String message = (result instanceof Throwable ? ((Throwable)result).getLocalizedMessage() : (result instanceof String ? (String)result : ""));
        BuriedTool.getInstance().logEvent("order_time_status","deposit","response", MessageBuilder.concat("error:",message));
    }
    
    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType e, String s)
    {
        String message = (result instanceof Throwable ? ((Throwable)result).getLocalizedMessage() : (result instanceof String ? (String)result : ""));
        BuriedTool.getInstance().logEvent("order_time_status","deposit","response", MessageBuilder.concat("error:",message));
    }
    
    public IndiaOrderTimeStatusCallback()
    {
    }
}
