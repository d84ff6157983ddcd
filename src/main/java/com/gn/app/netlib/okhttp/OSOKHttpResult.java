package com.gn.app.netlib.okhttp;

/**
 * The server's reply envelope: status 0 is success, 2 a token error, anything else a failure whose
 * code and message come from the server. data holds the typed body.
 */
public class OSOKHttpResult<T> {
    private int status;
    private String code;
    private String message;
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
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
