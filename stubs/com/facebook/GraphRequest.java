// Stand-in for Facebook's GraphRequest: nothing is fetched; the "me" request answers (on the main thread) with the user a test or the start command sets, or with no object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class GraphRequest {
    /** The signed-in Facebook user's fields (id, name, email, picture...); null means there is no account. */
    public static volatile JSONObject standInUser;

    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    /**
     * The token is ignored; the SDK's request sends it to the Graph API.
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject user = standInUser;
        GraphResponse response = new GraphResponse(user, user == null ? "no Facebook account" : null);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(user, response));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
