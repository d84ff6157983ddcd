/*
 * Uncaught-exception handler that logs a shortened crash message as an analytics event, closes all
 * activities, waits one second, then passes the exception to a stored default handler and ends the
 * process. The instance is a lazy holder singleton. The chained handler runs only if
 * defaultHandler has been assigned.
 */
package com.obberex.app.bric.tools;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.bric.tools.event.BuriedTool;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static class CrashHandlerHolder {
        public final static CrashHandler INSTANCE = new CrashHandler();
    }

    public static CrashHandler getInstance() {
        return CrashHandlerHolder.INSTANCE;
    }

    public static Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * 这个方法会在出现未捕获的异常时触发
     * @param a_thread 发生异常的线程
     * @param a_exception 异常详细信息
     */
    @Override
    public final void uncaughtException(@NonNull Thread a_thread, @NonNull Throwable a_exception) {
        try {
            String msg = a_exception.getLocalizedMessage();
            // A message longer than 40 characters is cut to its first 39, so 50 characters become
            // 39; a message of exactly 40 stays whole.
            if(msg != null && !TextUtils.isEmpty(msg) && msg.length() > 40) {
                msg = msg.substring(0,39);
            }
            BuriedTool.getInstance().logEvent("exception", "exception","request", msg);
            //销毁当前所有的任务
            ActivityUtil.finishAll();
            //等待 1 秒钟
            Thread.sleep(1000);
        } catch(Exception a_handlerException) {
            // A failure in the logging, finishing or sleep step is only printed, and the
            // process-ending step below still runs; only a failure while printing returns early
            // and skips it.
            try {
                a_handlerException.printStackTrace();
            } catch(Exception a_ignored) {
                a_ignored.printStackTrace();
                return;
            }
        }

        try {
            if(CrashHandler.defaultHandler != null) {
                CrashHandler.defaultHandler.uncaughtException(a_thread, a_exception);
            }
            // Runs whether or not a default handler was stored, so the process ends in both cases.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch(Exception a_ignored) {
            a_ignored.printStackTrace();
        }

    }
}
