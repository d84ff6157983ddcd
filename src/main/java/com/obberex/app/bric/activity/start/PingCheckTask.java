/*
 * Runs each of the activity's pingCommands through SystemUtil.getPingMessage, in order. Each
 * command and its result is logged as a "net_check" event, for example "ping:cmd; result:text".
 */
package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.bric.tools.event.BuriedTool;

class PingCheckTask implements Runnable {
    public final WelActivity activity;

    public PingCheckTask(WelActivity welActivity) {
        this.activity = welActivity;
    }

    public void run() {
        for (String command : this.activity.pingCommands) {
            String ping = "ping:" + command + "; result:" + SystemUtil.getPingMessage(command);
            if (!TextUtils.isEmpty(ping)) {
                BuriedTool.getInstance().logEvent("net_check", "welcome", "request", ping);
            }
        }
    }
}
