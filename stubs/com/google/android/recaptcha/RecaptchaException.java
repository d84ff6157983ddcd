// Stand-in for the reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha, not served by any registry): its failure.
package com.google.android.recaptcha;

public class RecaptchaException extends Exception {
    private final RecaptchaErrorCode errorCode;

    public RecaptchaException(RecaptchaErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }

    public RecaptchaErrorCode getErrorCode() {
        return errorCode;
    }
}
