/*
 * Listener with one callback for a token first received and another for a refreshed token.
 */
package com.obberex.app.bric.iterface;

public interface FirebaseInstanceIdCBack {
    
    void onTokenReceived(String token) ;

    void onTokenRefreshed(String token);
}
