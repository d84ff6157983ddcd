/*
 * Holds a rejection's title, message and integer code in public fields.
 */
package com.obberex.app.bric.bean;

public class TicketRejectedBean {

    public String message;
    public String title;
    public int code;

}
