package io.raltanor.stackademia.data.models.onboarding.publication;

/**
 * Wrapper of the journal replies. A null next_cursor means there is no further page.
 */
public class PublicationsModel {

    private PublicationsDataModel data;
    /**
     * Integer rather than int, so a missing cursor is null and paging stops.
     */
    private Integer next_cursor;

    public PublicationsDataModel getData() {
        return data;
    }

    public Integer getNext_cursor() {
        return next_cursor;
    }
}
