/*
 * A lazily created, process-wide holder for a push message's title and content, kept in public
 * fields that any caller can set or read.
 */
package com.obberex.app.bric.util;

/**
 * push 内容缓存工具
 */
public class NotificationInfoUtils {
    public static NotificationInfoUtils instance;

    public static NotificationInfoUtils getInstance() {
        if (instance == null) {
            synchronized (NotificationInfoUtils.class) {
                if (instance == null) {
                    instance = new NotificationInfoUtils();
                }
            }
        }
        return instance;
    }

    public String title;

    public String content;

}
