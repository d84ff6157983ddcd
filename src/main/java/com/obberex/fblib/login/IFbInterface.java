/*
 * Receives login events: start with its origin, success with profile details, an error message,
 * and cancellation.
 */
package com.obberex.fblib.login;

public interface IFbInterface {
    void onLoginSuccess(String userId, String userName, String email,
                        String gender, String iconUrl);
    void onLoginStart(String from);
    void onLoginError(String msg);
    void onCancel();
}
