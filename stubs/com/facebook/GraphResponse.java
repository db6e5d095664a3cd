// Stand-in for Facebook's GraphResponse: the answer object, or the error when there is none.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{Response: responseObject: " + jsonObject + ", error: " + error + "}";
    }
}
