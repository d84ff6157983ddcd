package com.gn.app.netlib.okhttp;

/**
 * The server's reply envelope {"status","code","msg","data"}: status 0 is success, 2 a token error,
 * anything else a failure whose code and message (msg, as the screens that read a raw reply name it)
 * come from the server. data holds the typed body.
 */
public class OSOKHttpResult<T> {
    private int status;
    private String code;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public void setMessage(String message) {
        this.msg = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
