/*
 * Takes the list built by EmailSuffixCallable, copies it into the activity's shared
 * emailSuggestions list that the adapter displays, and shows or hides the suggestion RecyclerView
 * to match.
 */
package com.obberex.app.bric.activity.customer.login;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.multithread.AsyncCallback;

import java.util.List;

class EmailSuggestionCallback implements AsyncCallback {

    private final LoginBaseActivity activity;
    private final String email;
    private final QuickAdapter adapter;
    private final RecyclerView suggestionView;

    EmailSuggestionCallback(LoginBaseActivity activity, String email, QuickAdapter adapter, RecyclerView suggestionView) {
        this.activity = activity;
        this.email = email;
        this.adapter = adapter;
        this.suggestionView = suggestionView;
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;

        // An empty input or an empty result clears the list and hides the view. A null result with
        // non-empty input matches neither branch and leaves the list as it was.
        if (TextUtils.isEmpty(email) || data != null && data.size() <= 0) {
            // input is empty
            activity.emailSuggestions.clear();
            adapter.notifyDataSetChanged();
            suggestionView.setVisibility(View.GONE);
            return;

        }
        if (data != null && data.size() > 0) {

            // Show the list of prompts
            activity.emailSuggestions.clear();
            activity.emailSuggestions.addAll(data);
            adapter.notifyDataSetChanged();
            // The view is made visible only if it is not visible already; the list contents are
            // replaced either way.
            if (suggestionView.getVisibility() != View.VISIBLE) {
                suggestionView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
