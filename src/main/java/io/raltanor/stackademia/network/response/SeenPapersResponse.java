package io.raltanor.stackademia.network.response;

/**
 * Pairs a seen record id with the paper marked as seen; both may be null when absent.
 */
public class SeenPapersResponse {

    private Integer paper_id;
    private Integer seen_id;

    public Integer getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(Integer paper_id) {
        this.paper_id = paper_id;
    }

    public Integer getSeen_id() {
        return seen_id;
    }

    public void setSeen_id(Integer seen_id) {
        this.seen_id = seen_id;
    }
}
