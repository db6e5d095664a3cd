package io.raltanor.stackademia.network.response;

/**
 * Carries only the id of a created or returned paper filter.
 */
public class PaperFilterResponse {

    private Integer filter_id;

    public Integer getFilter_id() {
        return filter_id;
    }

    public void setFilter_id(Integer filter_id) {
        this.filter_id = filter_id;
    }
}
