/*
 * Handles the "update now" button of the update dialog. The dialog opens the app store at the
 * download URL of the VersionDataBean captured when the listener was built, and an "update_go_gp"
 * click is logged.
 */
package com.obberex.app.bric.activity.start;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.beanlib.net.os_other.VersionDataBean;
import com.obberex.app.bric.tools.event.BuriedTool;

class UpdateNowListener extends ViewOnClickBaseListener {
    public final WelActivity activity;
    public final VersionDataBean versionBean;

    public UpdateNowListener(WelActivity welActivity, VersionDataBean versionDataBean) {
        this.activity = welActivity;
        this.versionBean = versionDataBean;
    }

    public void onViewClick(View view) {
        this.activity.updateDialog.openAppStore(this.activity, this.versionBean.getDownloadUrl());
        BuriedTool.getInstance().logSimpleEvent("update_go_gp", "welcome", "click");
    }
}
