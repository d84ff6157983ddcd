/*
 * Builds the e-mail completions shown under the address field, and handleEmailSuggestions runs it
 * as a background task. When text follows an "@", it completes the typed domain against the
 * activity's suffix list. When there is no "@" or only a trailing one, it appends every known
 * suffix to the input.
 */
package com.obberex.app.bric.activity.customer.login;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class EmailSuffixCallable implements Callable {

    private final LoginBaseActivity activity;
    private final String email;

    EmailSuffixCallable(LoginBaseActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public List<String> call() throws Exception {

        List<String> emailSuggestions = new ArrayList<>();
        String email = this.email;

        // Empty or null input returns an empty list.
        if (TextUtils.isEmpty(email)) return emailSuggestions;
        // Display the appended mailbox prompt after the @ symbol
        if (email.contains("@") && !email.endsWith("@")) {
            String[] split = email.split("@");
            if (split.length > 0) {
                List<String> suggestionHolder = activity.getEmailSuffixMatches("@" + split[split.length - 1]);
                if (suggestionHolder.size() > 0) {
                    for (String item : suggestionHolder) {
                        emailSuggestions.add(split[0] + item);
                    }
                } else {
                    emailSuggestions.clear();
                }
            }
        } else {
            // Drop the trailing @ before appending the suffixes
            if (email.endsWith("@")) {
                email = email.replace("@", "");
            }
            emailSuggestions.clear();
            // When no @ is entered, new mailbox prompts are provided based on the current one
            for (int i = 0; i < activity.emailSuffixes.length; i++) {
                emailSuggestions.add(email + activity.emailSuffixes[i]);
            }
        }
        if (emailSuggestions.size() == 1) {
            String holder = emailSuggestions.get(0);
            if (this.email.endsWith(holder)) {
                emailSuggestions.clear();
            }
        }
        return emailSuggestions;
    }
}
