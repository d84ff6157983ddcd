package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.bric.tools.event.BuriedTool;

class PingCheckTask implements Runnable {
    public final WelActivity val$activity;

    public PingCheckTask(WelActivity welActivity) {
        this.val$activity = welActivity;
    }

    public void run() {
        // Pings each command in order and logs one net_check event per command. An empty list logs
        // nothing.
        for (String command : this.val$activity.pingCommands) {
            String str = "ping:" + command + "; result:" + SystemUtil.getPingMessage(command);
            if (!TextUtils.isEmpty(str)) {
                BuriedTool.getInstance().logEvent("net_check", "welcome", "request", str);
            }
        }
    }
}
