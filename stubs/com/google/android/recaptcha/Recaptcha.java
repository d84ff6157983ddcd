// Stand-in for the reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha, not served by any registry): the entry point.
// Sign-in verification can't be had: a client is always made, and its tasks hand back no token (they fail with
// INTERNAL_ERROR) unless a test's own call sets one; the backend stand-in asks it whether it handed a login's token out.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public final class Recaptcha {
    private static String token;
    private static final Set<String> handedOut = new HashSet<>();

    /** Only a test sets this; null hands back no token. */
    public static synchronized void setToken(String testToken) {
        token = testToken;
    }

    /** The token a task hands back, remembered as handed out. */
    static synchronized String token() {
        if (token != null) handedOut.add(token);
        return token;
    }

    /** Whether a task handed this token out: what a server asks the reCAPTCHA service of a login's token. */
    public static synchronized boolean handedOut(String token) {
        return handedOut.contains(token);
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forResult(new RecaptchaTasksClient());
    }
}
