package io.raltanor.stackademia.network.request;

import java.util.ArrayList;

/**
 * A paper search: the query text and the paper fields it is matched against.
 */
public class SearchRequest {

    private String query;
    private ArrayList<String> fields;

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show in the request.
     */
    public void setFields(ArrayList<String> fields) {
        this.fields = fields;
    }
}
