/*
 * Handles the "later" button of the update dialog. The dialog is cancelled and the welcome
 * animation resumes.
 */
package com.obberex.app.bric.activity.start;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.tools.event.BuriedTool;

class UpdateLaterListener extends ViewOnClickBaseListener {
    public final WelActivity activity;

    public UpdateLaterListener(WelActivity welActivity) {
        this.activity = welActivity;
    }

    public void onViewClick(View view) {
        this.activity.updateDialog.cancel();
        this.activity.binding.viewLottieWelcome.resumeAnimation();
        // The click moves on to the home screen only when navigationState is 1, carrying a
        // "version_dialog_cancel" tag that is also logged. In any other state the click is just
        // logged and the welcome screen stays.
        if (this.activity.navigationState == 1) {
            String tagBean = TagBeanM.getInstance().createBean("version_dialog_cancel");
            String tagString = TagBeanM.getInstance().tagBeanToString(tagBean);
            BuriedTool.getInstance().logEventWithAction("update_later", "welcome", "click", "", tagString);
            this.activity.navigateToHome(tagBean);
            return;
        }
        BuriedTool.getInstance().logSimpleEvent("update_later", "welcome", "click");
    }
}
