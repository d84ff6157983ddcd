/*
 * Serializable public-field holder for a user id, chat, entry and group ids, and a send-success
 * flag.
 */
package com.obberex.app.beanlib.net.os_transaction;

import java.io.Serializable;

public class UpdateOrderInfo implements Serializable {

    public long userId;

    public String chatId;

    public String entryId;

    public String groupId;

    public boolean isSendSuccess;

}
