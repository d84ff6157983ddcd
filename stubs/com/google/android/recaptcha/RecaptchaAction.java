// Stand-in for the reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha, not served by any registry): the action a token is asked for.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");

    public final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }
}
