/*
 * Dialog callback contract: a tagged result, and a notice on finish.
 */
package com.obberex.app.bric.ui.view.dialog;

public interface IDialogCallback {
    void onResult(String tag, Object result);
    void onFinish();
}
