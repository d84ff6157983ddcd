// Stand-in for the reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha, not served by any registry): its error codes.
package com.google.android.recaptcha;

public enum RecaptchaErrorCode {
    INTERNAL_ERROR, INVALID_ACTION, INVALID_SITEKEY, INVALID_KEYTYPE, INVALID_PACKAGE_NAME
}
