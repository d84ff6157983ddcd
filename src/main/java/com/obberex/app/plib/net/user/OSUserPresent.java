/*
 * Sends user requests, each through a newly created view-layer object, passing the caller's bean
 * and callback through unchanged. Two methods first build a URL: a boolean picks the brApiUrl or
 * inApiUrl base from the CommonConfig singleton, and a fixed path is appended. updateLoggedInUser
 * sends only when UserManager reports a logged-in user. The class keeps no fields, so calls are
 * independent and can come in any order.
 */
package com.obberex.app.plib.net.user;

import android.content.Context;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.UserManager;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_presenter.ResetPasswordPView;
import com.gn.app.netlib.os_presenter.UploadImagePView;
import com.gn.app.netlib.os_presenter.UserPView;

public class OSUserPresent<T> {

    public final void fetchUser(T bean, DataResultCallback callback) {
        new UserPView().loadChatInfo(bean, callback);
    }

    public final void fetchUserProfile(T bean, DataResultCallback callback) {
        new UserPView().loadKycInfoStep(bean, callback);
    }

    public final void fetchUserSettings(T bean, DataResultCallback callback) {
        new UserPView().loadBalance(bean, callback);
    }

    public final void updateLoggedInUser(T bean, DataResultCallback callback) {
        // When no user is logged in, nothing is sent and the callback is never invoked, so a
        // caller waiting on it gets no answer.
        if (UserManager.getInstance().isLogin()) {
            new UserPView().loadLeverData(bean, callback);
        }
    }

    public final void sendEmailOtp(boolean useBrApi, T bean, DataResultCallback callback) {
        String url;
        // The path is the same for both bases: true gives brApiUrl + "ou/user/emailOTP", false
        // gives inApiUrl + the same path.
        if (useBrApi) {
            url = CommonConfig.getInstance().brApiUrl + "ou/user/emailOTP";
        } else {
            url = CommonConfig.getInstance().inApiUrl + "ou/user/emailOTP";
        }
        new ResetPasswordPView().sendEmailCode(url, bean, callback);
    }

    public final void updateFacebookUser(boolean useBrApi, T bean, DataResultCallback callback) {
        String url;
        if (useBrApi) {
            url = CommonConfig.getInstance().brApiUrl + "ou/user/fb/update";
        } else {
            url = CommonConfig.getInstance().inApiUrl + "ou/user/fb/update";
        }
        new UserPView().loadUserInfoByKey(url, bean, callback);
    }

    public final void uploadImage(Context context, boolean typeBoolean, String imageFilePath, String pathType, DataResultCallback callback) {
        // All five arguments are forwarded unchanged; what typeBoolean and pathType control is
        // decided inside UploadImagePView.
        new UploadImagePView().uploadImage(context, typeBoolean, imageFilePath, pathType, callback);
    }
}
