/*
 * Wraps an inflated email field and error label, checks the typed address, and offers domain
 * completions in a RecyclerView supplied from outside. Each afterTextChanged callback hides the
 * error and forwards the text to OnEditTextChange. It also passes the text to getEmailInputList,
 * which builds candidate addresses through multiThread and, in its callback, refills the shared
 * suggestions list behind emailAdapter. validateInput shows the message of the first failing check
 * and sets hasError, which the next edit clears. setRecyclerView must run before text is edited,
 * because suggestions and emailAdapter are created only there.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.multithread.AsyncCallback;
import com.obberex.app.bric.tools.multithread.MultiThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputEmailView extends LinearLayout {
    /**
     * These are the candidate domains, in the order suggestions are shown. Each keeps its leading
     * '@', because getTips and the suggestion builder both rely on it.
     */
    public String[] emailDomains = {"@gmail.com", "@hotmail.com", "@yahoo.com", "@outlook.com", "@live.com", "@rediffmail.com", "@rocketmail.com"};
    public RecyclerView suggestionView;
    public ArrayList<String> suggestions;
    public QuickAdapter<String> emailAdapter;
    public MultiThread multiThread;
    public ClearEditText emailInput;
    public TextView errorView;
    /**
     * True while the error background is shown, so the next edit knows to switch back to the focus
     * background.
     */
    public boolean hasError;
    public OnEditTextChange onEditTextChangeListener;

    public InputEmailView(Context context) {
        super(context);
    }

    public InputEmailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's children become children of this
        // LinearLayout and are looked up from here.
        View thisView = LayoutInflater.from(context).inflate(R.layout.view_input_email_layout, this, true);
        errorView = thisView.findViewById(R.id.error_view);
        emailInput = thisView.findViewById(R.id.view_email_input);
        multiThread = MultiThread.Builder.create().build();

        emailInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
            @Override
            public void onEditFocusChanged(boolean hasFocus) {
                // Only gaining focus clears the error label; losing focus leaves the background
                // and any error as they are.
                if (hasFocus) {
                    if (errorView.getVisibility() != GONE)
                        errorView.setVisibility(GONE);
                    emailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
                }
            }
        });

        emailInput.setOnSearchTextChangeListener(new ClearEditText.OnSearchTextChangeListener() {

            @Override
            public void onBeforeTextChanged() {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (errorView.getVisibility() != GONE)
                    errorView.setVisibility(GONE);

                // Suggestions are requested before the outside listener hears of the change.
                getEmailInputList(editable.toString());

                if (onEditTextChangeListener != null) {
                    onEditTextChangeListener.onTextChanged(editable.toString());
                }
                if (hasError) {
                    emailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
                    hasError = false;
                }
            }

            @Override
            public void onSearchTextChanged() {

            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. For example, a short
     * address with a special character gets the special-character message, not the length one.
     * When every check passes, it returns true and leaves the UI unchanged.
     */
    public final boolean validateInput() {
        Editable editable = emailInput.getText();
        String input = editable != null ? editable.toString().trim().replace(" ", "") : null;
        input = input.replace(" ", "");

        String errorText = "";
        if (input == null || "".equals(input)) {
            errorText = getContext().getString(R.string.tv_email_input);
        } else if (StringUtil.isCharSpecial(input)) {
            errorText = getContext().getString(R.string.tv_email_format_invalid_2);
        } else if (!(input.length() > 0 && StringUtil.isEmailByRegister2(input))) {
            errorText = getContext().getString(R.string.tv_email_first_chart_invalid);
        } else if (!input.contains("@")) {
            errorText = getContext().getString(R.string.tv_email_format_no_tag);
        } else if (!StringUtil.isEmailByRegister3(input)) {
            errorText = getContext().getString(R.string.tv_email_format_invalid_3);
        } else if (!StringUtil.isEmailByRegister4(input)) {
            errorText = getContext().getString(R.string.tv_email_format_invalid);
        } else if ((input.length() < 5 || input.length() > 60)) {
            errorText = getContext().getString(R.string.tv_email_length_error);
        } else if (!StringUtil.isEmailByRegister(input)) {
            errorText = getContext().getString(R.string.tv_email_format_invalid_3);
        }

        // A failure applies the same label, flag and background that setErrorText does.
        if (!TextUtils.isEmpty(errorText)) {
            errorView.setVisibility(VISIBLE);
            errorView.setText(errorText);
            hasError = true;
            emailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            return false;

        } else {
            return true;
        }
    }

    public String getEditTextStr() {
        Editable editable = emailInput.getText();
        // Trims only the ends; inner spaces are kept, unlike in the string that validateInput
        // checks.
        return editable != null ? editable.toString().trim() : "";
    }

    public void setEmailText(String text) {
        // Empty or null text is ignored and the current input is left alone. Otherwise the field
        // takes focus and the cursor goes after the last character.
        if (!TextUtils.isEmpty(text)) {
            emailInput.requestFocus();
            emailInput.setText(text);
            emailInput.setSelection(text.length());
            emailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
        }
    }

    public void setHintText(String text) {
        emailInput.setHint(text);
    }

    /**
     * Lets callers show their own message with the same error styling that validateInput uses.
     */
    public void setErrorText(String errorText) {
        if (errorView.getVisibility() != VISIBLE) {
            errorView.setVisibility(VISIBLE);
        }
        errorView.setText(errorText);
        hasError = true;
        emailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
    }

    private void getEmailInputList(final String input) {

        multiThread.execute((Callable) () -> {
            List<String> list = new ArrayList<>();
            if (TextUtils.isEmpty(input)) return list;
            if (input.contains("@") && !input.endsWith("@")) {
                // Only the first and last '@'-separated pieces are used, so "a@b@ho" is treated
                // like "a@ho".
                String[] split = input.split("@");
                if (split.length > 0) {
                    List<String> domain = getTips("@" + split[split.length - 1]);
                    if (domain.size() <= 0) {
                        list.clear();
                    } else {
                        for (String string : domain) {
                            list.add(split[0] + string);
                        }
                    }
                }
            } else {
                String prefix = input;
                if (prefix.endsWith("@")) {
                    // replace removes every '@' in the string, not only the trailing one.
                    prefix = prefix.replace("@", "");
                }
                list.clear();
                for (int i = 0; i < emailDomains.length; i++) {
                    list.add(prefix + emailDomains[i]);
                }
            }

            if (list.size() == 1) {
                if (input.endsWith(list.get(0))) {
                    list.clear();
                }
            }
            return list;

        }, new AsyncCallback<List<String>>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(List<String> list) {
                // Empty input or an empty result clears and hides the list. A non-empty result
                // replaces the contents in place, because emailAdapter holds this same suggestions
                // list.
                if (TextUtils.isEmpty(input) || (list != null && list.size() <= 0)) {
                    suggestions.clear();
                    emailAdapter.notifyDataSetChanged();
                    suggestionView.setVisibility(GONE);
                } else if (list != null && list.size() > 0) {
                    suggestions.clear();
                    suggestions.addAll(list);
                    emailAdapter.notifyDataSetChanged();
                    if (suggestionView.getVisibility() != VISIBLE) {
                        suggestionView.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    private List<String> getTips(String mail) {
        final List<String> list = new ArrayList<>();
        // The typed domain part is matched literally, case-insensitively
        Pattern p = Pattern.compile(Pattern.quote(mail), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < emailDomains.length; i++) {
            Matcher m = p.matcher(emailDomains[i]);
            if (m.find())
                list.add(emailDomains[i]);
        }
        return list;
    }

    public void setOnEditTextChange(OnEditTextChange onEditTextChangeListener) {
        this.onEditTextChangeListener = onEditTextChangeListener;
    }

    public interface OnEditTextChange {
        void onTextChanged(String text);
    }

    /**
     * Creates the suggestions list and its adapter, then binds them to the given RecyclerView with
     * a vertical LinearLayoutManager.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.suggestionView = recyclerView;
        suggestions = new ArrayList<>();
        emailAdapter = new QuickAdapter<String>(suggestions) {
            @Override
            public final int getLayoutRes() {
                return R.layout.view_email_list_item;
            }

            @Override
            public final void bindItem(QuickAdapter.VH holder, String item, int position) {
                if (TextUtils.isEmpty(item)) return;
                holder.setText(R.id.tv_title, item);
            }

            // Tapping a suggestion replaces the whole input with it and moves the cursor to the
            // end.
            @Override
            public final void onItemClick(String item, int position) {
                if (TextUtils.isEmpty(item)) return;
                emailInput.setText(item);
                String text = emailInput.getText().toString();
                if (text != null) {
                    if (text.length() > 0) {
                        emailInput.setSelection(text.length());
                    }
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(emailAdapter);
    }
}
