/*
 * Configures the ScribeJava OAuth 1.0a flow for Zotero by returning fixed zotero.org URLs for the
 * request-token, authorization and access-token steps, and shares one instance.
 */
package io.raltanor.stackademia.apis;

import com.github.scribejava.core.builder.api.DefaultApi10a;

public class ZoteroApi extends DefaultApi10a {

    protected ZoteroApi() {
    }

    /**
     * The holder loads on the first instance() call, so INSTANCE is built lazily and only once.
     */
    private static class InstanceHolder {
        private static final ZoteroApi INSTANCE = new ZoteroApi();
    }

    public static ZoteroApi instance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String getAccessTokenEndpoint() {
        return "https://www.zotero.org/oauth/access";
    }

    @Override
    public String getRequestTokenEndpoint() {
        return "https://www.zotero.org/oauth/request";
    }

    private static final String AUTHORIZATION_URL = "https://www.zotero.org/oauth/authorize?write_access=1";

    @Override
    public String getAuthorizationBaseUrl() {
        return AUTHORIZATION_URL;
    }

}
