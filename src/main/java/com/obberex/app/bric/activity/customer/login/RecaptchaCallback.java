/*
 * One listener class for reCAPTCHA tasks, with four roles selected by mode. It works on a
 * LoginNActivity and changes its retryCount, clientRetryCount, recaptchaClient and
 * recaptchaEnabled. After creating the client, it runs executeRecaptchaTask. After a token, or one
 * of the listed error codes, it continues with submitLogin. Other failures hide the loading state
 * and, for RecaptchaException or a client init failure, show the tv_failed_recaptcha_server
 * message. taskTag is passed through each step so the events and calls stay linked to the same tag
 * chain.
 */
package com.obberex.app.bric.activity.customer.login;

import android.view.View;

import com.obberex.app.baselib.other.QTUtils;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.recaptcha.RecaptchaErrorCode;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;

public final class RecaptchaCallback implements OnSuccessListener, OnFailureListener {

    public final LoginNActivity activity;
    public final String taskTag;
    // success: 0 token received, other values client created; failure: 1 token request failed, other values client init failed
    public final int mode;


    public RecaptchaCallback(LoginNActivity activity, String taskTag, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.taskTag = taskTag;
    }

    @Override
    public void onSuccess(Object o) {
        switch (mode) {
            case 0:
                // A token success adds one to retryCount and resets clientRetryCount. For example,
                // from retryCount 2 and clientRetryCount 3, the counters become 3 and 0, and
                // "callReCAPTCHACountSuccess:3" is logged.
                String token = (String)o;
                LoginNActivity loginNActivity = activity;
                loginNActivity.retryCount = loginNActivity.retryCount + 1;
                activity.clientRetryCount = 0;
                BuriedTool.getInstance().logEvent("recaptcha", "login", "response",
                        "callReCAPTCHACountSuccess:" + loginNActivity.retryCount);
                // The token is encoded with QTUtils.encodeText before it is sent with the same
                // taskTag.
                activity.submitLogin(QTUtils.encodeText(token), taskTag);
                break;
            default:
                // The client and the enabled flag are stored on the activity before
                // executeRecaptchaTask runs.
                activity.recaptchaClient = (RecaptchaTasksClient)o;
                activity.recaptchaEnabled = true;
                // sdk 初始化 成功
                BuriedTool.getInstance().logEvent("sk", "login", "response",
                        "sdk init successful");
                activity.executeRecaptchaTask(taskTag);
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            case 1:
                // The loading state is hidden first. The counters then move opposite to a success:
                // clientRetryCount goes up by one and retryCount returns to 0.
                activity.setLoadingState(false, taskTag);
                LoginNActivity loginNActivity = activity;
                loginNActivity.clientRetryCount = loginNActivity.clientRetryCount + 1;
                activity.retryCount = 0;

                String str = e.getLocalizedMessage();
                // A failure that is not a RecaptchaException only hides loading and updates the
                // counters. No message is shown and nothing is logged.
                if (e instanceof RecaptchaException) {

                    RecaptchaErrorCode errorCode = ((RecaptchaException)e).getErrorCode();
                    // Concatenating with "" turns the enum into its name, and that encoded name is
                    // sent in place of a token.
                    if (errorCode == RecaptchaErrorCode.INTERNAL_ERROR
                            || errorCode == RecaptchaErrorCode.INVALID_ACTION
                            || errorCode == RecaptchaErrorCode.INVALID_SITEKEY
                            || errorCode == RecaptchaErrorCode.INVALID_KEYTYPE
                            || errorCode == RecaptchaErrorCode.INVALID_PACKAGE_NAME) {
                        BuriedTool.getInstance().logEvent("recaptcha",
                                "login",
                                "response",
                                "errorCode:" + errorCode);
                        //The code is returned to the service.
                        activity.submitLogin(QTUtils.encodeText(errorCode +""), taskTag);
                    } else {
                        // All other reCAPTCHA error codes log the message with the current failure
                        // count and show the failure text on the login screen.
                        String jsonIsTop = TagBeanM.getInstance().endErrorToStringJson(
                                taskTag);
                        BuriedTool.getInstance().logEventWithAction("recaptcha",
                                "login",
                                "response",
                                activity.getTrackingAccount("err0r:" + e.getLocalizedMessage()
                                        + ", callReCAPTCHACountFail:" + activity.clientRetryCount),
                                jsonIsTop);


                        activity.binding.viewLoginErrorMsg.setText(activity.getAppResources().getString(R.string.tv_failed_recaptcha_server));
                        activity.binding.viewLoginErrorMsg.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                // Client init failure: loading is hidden, recaptchaEnabled is cleared and the
                // failure text is shown.
                e.printStackTrace();
                // sdk 初始化 失败
                activity.setLoadingState(false, taskTag);
                activity.recaptchaEnabled = false;
                activity.binding.viewLoginErrorMsg.setText(activity.getAppResources().getString(R.string.tv_failed_recaptcha_server));
                activity.binding.viewLoginErrorMsg.setVisibility(View.VISIBLE);
                String jsonIsTop = TagBeanM.getInstance().endErrorToStringJson(
                        taskTag);
                // If logging with the exception message throws, the event is sent again with fixed
                // text, so the failure is still recorded.
                try {
                    BuriedTool.getInstance().logEventWithAction("sk", "login", "response",
                            "sdk init failed:" + e.getLocalizedMessage(), jsonIsTop);
                } catch (Exception e1) {
                    BuriedTool.getInstance().logEventWithAction("sk", "login", "response",
                            "sdk init failed", jsonIsTop);
                }
                break;
        }
    }
}
