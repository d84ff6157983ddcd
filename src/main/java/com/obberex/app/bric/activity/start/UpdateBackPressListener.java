/*
 * Handles back on the update dialog. It logs a "backPress" event, exits the app through the
 * activity, and clears TempHolder once exitAppCompletely returns.
 */
package com.obberex.app.bric.activity.start;

import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogUpdate;

class UpdateBackPressListener implements DialogUpdate.OnBackPressedClick {
    public final WelActivity activity;

    public UpdateBackPressListener(WelActivity welActivity) {
        this.activity = welActivity;
    }

    @Override
    public void onPressed() {
        BuriedTool.getInstance().logSimpleEvent("backPress", "welcome", "click");
        this.activity.exitAppCompletely();
        TempHolder.getInstance().clear();
    }
}
