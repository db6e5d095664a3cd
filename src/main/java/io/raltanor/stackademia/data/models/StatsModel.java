/*
 * Holds user counters for filters, bookmarks, journals, invitees and viewed papers, plus an
 * updated value, exposed through getters only.
 */
package io.raltanor.stackademia.data.models;

public class StatsModel {


    /**
     * Every field starts at 0, so a getter returns 0 rather than null when no value is assigned.
     */
    private Integer filters_count = 0;
    private Integer bookmarks_count = 0;
    private Integer journals_count = 0;
    private Integer invitees_count = 0;
    private Integer papers_viewed_count = 0;
    private Integer updated = 0;

    public Integer getFilters_count() {
        return filters_count;
    }

    public Integer getBookmarks_count() {
        return bookmarks_count;
    }

    public Integer getJournals_count() {
        return journals_count;
    }

    public Integer getInvitees_count() {
        return invitees_count;
    }

    public Integer getPapers_viewed_count() {
        return papers_viewed_count;
    }

    public Integer getUpdated() {
        return updated;
    }
}
