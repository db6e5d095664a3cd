/*
 * Pairs a hidden entry id with a paper id. Both are nullable Integer fields, read and written
 * through plain getters and setters.
 */
package io.raltanor.stackademia.network.response;

public class HiddenPapersResponse {

    private Integer hidden_id;
    private Integer paper_id;

    public Integer getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(Integer paper_id) {
        this.paper_id = paper_id;
    }

    public Integer getHidden_id() {
        return hidden_id;
    }

    public void setHidden_id(Integer hidden_id) {
        this.hidden_id = hidden_id;
    }
}
