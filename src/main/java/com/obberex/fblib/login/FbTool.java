/*
 * Wraps Facebook login and deferred app-link fetching for caller-supplied listeners. initLogin
 * must run before startLogin: it stores the listener, creates a fresh callback manager and
 * registers a login callback on it, while startLogin logs out any live session, reports the start
 * and launches login asking for the email permission. On login success a "/me" Graph request
 * fetches the profile, and FbUserCallback turns the response into a user bean that goes to
 * onLoginSuccess together with the captured token. fetchDeferredLink stands apart: it forces SDK
 * initialization and passes a deferred app link to its listener only when the link converts to the
 * deep-link model.
 */
package com.obberex.fblib.login;

import util.MessageBuilder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.beanlib.pdata.FBUserBean;
import com.obberex.fblib.deeplink.DeepLinkParentModel;
import com.obberex.fblib.deeplink.IFBLinkInterface;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.applinks.AppLinkData;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

public class FbTool {

    /**
     * Replaced by each initLogin call; the login callback is registered on this instance.
     */
    public CallbackManagerImpl callbackManager;
    /**
     * Set by initLogin and read by the profile callback only when it fires, so a later initLogin
     * changes who receives the result.
     */
    public IFbInterface listener;

    /**
     * Logs out only when a current token exists and has not expired. With no token there is
     * nothing to do.
     */
    public static void logOutIfExpired() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean v= accessToken != null && !accessToken.isExpired();
        if (v) LoginManager.getInstance().logOut();
    }

    /**
     * Each call replaces both the manager and the listener, so a callback exists when the login
     * result comes back.
     */
    public final void initLogin(final IFbInterface fbInterface) {
        this.listener = fbInterface;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            accessToken.isExpired();
        }

        this.callbackManager = new CallbackManagerImpl();
        LoginManager loginManager = LoginManager.getInstance();
        FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token comes from the login result and is captured here, because the
                // profile callback runs later.
                final String token = loginResult.getAccessToken().getToken();

                // Only the Graph callback is kept here; its listener receives null when parsing
                // failed, and is not called at all when the response has no JSON object, so in
                // that case neither success nor error reaches the listener.
                GraphRequest.Callback graphCallback = new FbUserCallback(new FbUserCallback.IGetUserResponse() {
                    @Override
                    public void onUserFetched(FBUserBean fbUser) {
                        // A profile that lacks a required field ends the login as an error.
                        if (fbUser == null) {
                            if (listener != null) listener.onLoginError("incomplete profile");
                            return;
                        }
                        String userName = fbUser.getName();
                        String email = fbUser.getEmail();
                        String gender = fbUser.getId();
                        // The picture is the Uri that parseUser built from picture.data.url,
                        // turned back into a string.
                        String facebookUserIconUrl = fbUser.getPicture().toString();

                        if (listener != null)
                            listener.onLoginSuccess(
                                    token, userName, email,
                                    gender, facebookUserIconUrl
                            );
                    }
                }).graphCallback;

                // These fields must cover what parseUser reads, namely picture.data.url, name, id
                // and permissions.data; leaving one out makes parsing throw and the login end as
                // an error.
                Bundle parameters = MessageBuilder.bundleOf("fields", "picture,name,id,email,permissions");
                // Runs asynchronously, and the result arrives through graphCallback.
                new GraphRequest(AccessToken.getCurrentAccessToken(), "/me",
                        parameters, HttpMethod.GET, graphCallback).executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel and error go to the fbInterface argument captured at registration, not to
                // the listener field.
                if (fbInterface != null)
                    fbInterface.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                if (fbInterface != null)
                    fbInterface.onLoginError(error.getMessage());
            }
        };

        // Registers the login callback under the login request code
        if (!(this.callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // Replaces any callback already registered under the login request code.
        loginManager.registerCallback(this.callbackManager, loginCallback);
    }

    /**
     * Without an earlier initLogin the listener is null, so no start event is reported.
     */
    public final void startLogin(Activity activity, String where) {
        // A still-valid session is logged out before the new login request.
        logOutIfExpired();
        if (listener != null)
            listener.onLoginStart(where);
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email"));
    }

    public final void fetchDeferredLink(Context context, final IFBLinkInterface linkListener) {

        // Auto-init is turned on and full initialization forced before the fetch; if the SDK is
        // still not initialized, the error callback fires and nothing is fetched.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        if (!FacebookSdk.isInitialized()) {
            linkListener.onError();
            return;
        }

        AppLinkData.fetchDeferredAppLinkData(context,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        // A null result, meaning no deferred link, calls neither success nor
                        // error.
                        if (appLinkData != null) {
                            try {
                                // A link that cannot be parsed skips the success callback
                                GsonUtil.fromJson(GsonUtil.toJsonString(appLinkData), DeepLinkParentModel.class);

                                if (linkListener != null)
                                    linkListener.onSuccess(appLinkData);

                            } catch (Exception e) {
                                // Conversion failures are only printed; the listener hears
                                // nothing.
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }
}
