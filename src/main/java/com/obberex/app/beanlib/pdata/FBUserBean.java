package com.obberex.app.beanlib.pdata;

import android.net.Uri;

/**
 * The Facebook user read from the Graph API: picture, name, id, e-mail and the granted
 * permissions as text.
 */
public class FBUserBean {

    private final Uri picture;
    private final String name;
    private final String id;
    private final String email;
    private final String permissions;

    public FBUserBean(Uri picture, String name, String id, String email, String permissions) {
        this.picture = picture;
        this.name = name;
        this.id = id;
        this.email = email;
        this.permissions = permissions;
    }

    public Uri getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
