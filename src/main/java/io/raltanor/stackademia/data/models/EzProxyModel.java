/*
 * Holds proxy settings whose fields Gson's @SerializedName ties to the keys ezproxy_url, oa_url
 * and id, and finds the matching University.
 */
package io.raltanor.stackademia.data.models;

import com.google.gson.annotations.SerializedName;

import io.raltanor.stackademia.data.realm.objects.University;
import io.realm.Realm;

public class EzProxyModel {
    public EzProxyModel() {
    }

    @SerializedName("ezproxy_url")
    private String ezp_url;

    @SerializedName("oa_url")
    private String oa_redir;

    @SerializedName("id")
    private int id;

    public String getEzp_url() {
        return ezp_url;
    }

    public String getOa_redir() {
        return oa_redir;
    }

    public int getId() {
        return id;
    }

    /**
     * Queries the default Realm for the first University with this id, giving null when none
     * matches.
     */
    public University getUniversity() {
        return Realm.getDefaultInstance()
                .where(University.class)
                .equalTo("id", id)
                .findFirst();
    }
}
