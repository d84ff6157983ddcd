// Stand-in for the reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha, not served by any registry): the entry point.
// Sign-in verification can't be had: a client is always made, and its tasks hand back no token (they fail with
// INTERNAL_ERROR) unless a test's own call sets one.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private static String token;

    /** Only a test sets this; null hands back no token. */
    public static synchronized void setToken(String testToken) {
        token = testToken;
    }

    static synchronized String token() {
        return token;
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forResult(new RecaptchaTasksClient());
    }
}
