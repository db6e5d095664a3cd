/*
 * Holds three nullable Integer counts: bookmark, read and view. Each is readable through a getter,
 * and there are no setters.
 */
package io.raltanor.stackademia.network.response;

public class MetricsResponse {
    private Integer bookmark;
    private Integer read;
    private Integer view;

    public Integer getBookmark() {
        return bookmark;
    }

    public Integer getRead() {
        return read;
    }

    public Integer getView() {
        return view;
    }
}
