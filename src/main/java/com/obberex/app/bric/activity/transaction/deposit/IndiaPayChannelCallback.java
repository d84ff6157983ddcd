/*
 * Decides how a DepositINActivity deposit continues once the pay-channel lookup answers. A
 * DepositChannel with open flag "1" starts DepositOvoActivity for a result, passing the amount,
 * pay type, channel code, pay channel and supplementary flag in a bundle. Any other flag hides
 * loading and creates the order directly with the returned pay channel. Failure and throwable
 * outcomes log the reason and fall back to createOrderWithDefaults. Every path reuses the amount,
 * channel code and channel bean captured at construction.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.content.Intent;
import android.os.Bundle;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.DepositChannel;
import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;
import com.obberex.app.bric.tools.event.BuriedTool;

import strings.MessageBuilder;

class IndiaPayChannelCallback implements DataResultCallback
{
    public final DepositINActivity activity;
    public final String amount;
    public final String channelCode;
    public final DepositChannelBean channel;
    
    @Override
    public final <T> void onDataResultSuccess(T result)
    {
        // The raw response text is logged before any branching, so it is recorded whichever path
        // follows.
        BuriedTool.getInstance().logEvent("pay_channel","deposit","response", MessageBuilder.newBuilder("pay_channel:").append(result.toString()).toString());
        // An exception while building the intent or creating the order is caught here: loading is
        // hidden and a pay_channel_exception event is logged instead.
        try
        {
            if(result instanceof DepositChannel)
            {
                DepositChannel depositChannel = (DepositChannel)result;
                String openFlag = depositChannel.getOpenFlag();
                String payChannel = depositChannel.getPayChannel();
                // Only the exact string "1" opens DepositOvoActivity. Null or any other flag takes
                // the direct order path below.
                if("1".equals(openFlag))
                {
                    Intent intent = new Intent(activity,DepositOvoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("amountValue",amount);
                    bundle.putString("mDepositType",activity.payType);
                    bundle.putString("payChannel",payChannel);
                    bundle.putString("channelCode",channelCode);
                    // The supplementary value becomes a string by concatenation with "". The
                    // direct order path and the fallback paths pass it to the activity in the same
                    // form.
                    bundle.putString("isSupplementary","" + channel.getIsSupplementary());
                    intent.putExtras(bundle);
                    // Request code 290 marks this launch. OvoDismissListener finishes
                    // DepositOvoActivity with result code 291, and the activity receives that code
                    // for this request. Loading is not hidden on this path.
                    activity.startActivityForResult(intent,290);
                }
                else
                {
                    activity.hideLoading();
                    // Passes null for the third and fourth arguments and the pay channel returned
                    // by the lookup as the last.
                    activity.createOrderRequest(amount,activity.payType,null,null
                            ,channelCode,"" + channel.getIsSupplementary(),payChannel);
                }
            }
        }
        catch(Exception e)
        {
            activity.hideLoading();
            BuriedTool.getInstance().logEvent("pay_channel","deposit","response","pay_channel_exception");
        }
    }
    
    @Override
    public final <T> void onDataResultFailure(T result)
    {
        activity.hideLoading();
        // Only Throwable and String results are logged; results of any other type go straight to
        // the fallback order.
        if(result instanceof Throwable)
        {
            Throwable throwable = (Throwable)result;
            BuriedTool.getInstance().logEvent("req_pay_channel","deposit","response", MessageBuilder.newBuilder("failed:")
                    .append(throwable.getLocalizedMessage()).toString());
        }
        else if(result instanceof String)
        {
            String message = (String)result;
            BuriedTool.getInstance().logEvent("req_pay_channel","deposit","response", MessageBuilder.concat("failed:",message));
        }
        activity.hideLoading();
        // Falls back to creating the order with default settings, so a failed channel lookup still
        // lets the deposit go on with the same inputs.
        activity.createOrderWithDefaults(amount,activity.payType,channelCode,"" + channel.getIsSupplementary());
    }
    
    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType e, String s)
    {
        // Same steps as onDataResultFailure; the ErrorType and message arguments do not change the
        // path.
        activity.hideLoading();
        if(result instanceof Throwable)
        {
            Throwable throwable = (Throwable)result;
            BuriedTool.getInstance().logEvent("req_pay_channel","deposit","response", MessageBuilder.newBuilder("failed:")
                    .append(throwable.getLocalizedMessage()).toString());
        }
        else if(result instanceof String)
        {
            String message = (String)result;
            BuriedTool.getInstance().logEvent("req_pay_channel","deposit","response", MessageBuilder.concat("failed:",message));
        }
        activity.hideLoading();
        activity.createOrderWithDefaults(amount,activity.payType,channelCode,"" + channel.getIsSupplementary());
    }
    
    public IndiaPayChannelCallback(final DepositINActivity activity,
                        final String amount,final String channelCode,final DepositChannelBean channel)
    {
        this.activity = activity;
        this.amount = amount;
        this.channelCode = channelCode;
        this.channel = channel;
    }
}
