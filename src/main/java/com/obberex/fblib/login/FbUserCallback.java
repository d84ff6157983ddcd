/*
 * Adapts a Graph API response into an FBUserBean for a listener. The lambda stored in
 * graphCallback reads the response JSON, parses it with parseUser and calls onUserFetched with the
 * bean, or with null when a JSONException was thrown; a response without a JSON object returns
 * early and the listener is not called.
 */
package com.obberex.fblib.login;

import android.net.Uri;

import com.obberex.app.beanlib.pdata.FBUserBean;
import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FbUserCallback {

    public interface IGetUserResponse{
        void onUserFetched(FBUserBean fbUser);
    }

    public IGetUserResponse listener;
    public GraphRequest.Callback graphCallback;

    public FbUserCallback(IGetUserResponse listener) {
        this.listener = listener;
        this.graphCallback = response -> {
            FBUserBean fbUser = null;
            try {
                JSONObject userData = response.getJsonObject();
                if (userData == null) return;

                fbUser = parseUser(userData);
            } catch (JSONException e) {
            }

            FbUserCallback.this.listener.onUserFetched(fbUser);
        };
    }

    /**
     * picture.data.url, name, id and permissions.data are required and any missing one throws
     * JSONException; email is optional and stays null.
     */
    private FBUserBean parseUser(JSONObject userData) throws JSONException {
        Uri
                facebookUserIconUrl = Uri.parse(userData.getJSONObject("picture")
                .getJSONObject("data")
                .getString("url"));

        String userName = userData.getString("name");
        String userId = userData.getString("id");
        String email = null;
        if (userData.has("email")) {
            email = userData.getString("email");
        }
        // Permissions are flattened to text, e.g. one entry {permission: email, status: granted}
        // gives "Permissions:\nemail: granted\n".
        StringBuilder permissions = new StringBuilder();
        JSONArray permissionsArray = userData.getJSONObject("permissions").getJSONArray("data");
        permissions.append("Permissions:").append("\n");
        for (int i = 0; i < permissionsArray.length(); i++) {
            permissions.append(permissionsArray.getJSONObject(i).get("permission")).append(": ").append(permissionsArray.getJSONObject(i).get("status")).append("\n");
        }
        return new FBUserBean(facebookUserIconUrl, userName, userId, email, permissions.toString());
    }

}
