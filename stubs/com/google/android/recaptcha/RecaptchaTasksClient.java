// Stand-in for the reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha, not served by any registry): the client that runs verification tasks.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaTasksClient {
    public Task<String> executeTask(RecaptchaAction action) {
        String token = Recaptcha.token();
        if (token == null) {
            return Tasks.forException(new RecaptchaException(RecaptchaErrorCode.INTERNAL_ERROR));
        }
        return Tasks.forResult(token);
    }
}
