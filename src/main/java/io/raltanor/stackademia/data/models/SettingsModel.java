/*
 * Holds two lists of Long IDs and a URL prefix string, with plain setters and getters.
 */
package io.raltanor.stackademia.data.models;

import java.util.ArrayList;

public class SettingsModel{
    private ArrayList<Long> journal_ids;
    private ArrayList<Long> filter_ids;
    private String url_prefix;

    public ArrayList<Long> getJournal_ids() {
        // When the field is null, each call returns a new empty list that is never stored, so
        // items added to it are lost; set a list first to keep changes.
        return journal_ids == null ? new ArrayList<>() : journal_ids;
    }

    public void setJournal_ids(ArrayList<Long> journal_ids) {
        this.journal_ids = journal_ids;
    }

    public ArrayList<Long> getFilter_ids() {
        return filter_ids == null ? new ArrayList<>() : filter_ids;
    }

    public void setFilter_ids(ArrayList<Long> filter_ids) {
        this.filter_ids = filter_ids;
    }

    public String getPrefix() {
        // Unlike the list getters this has no fallback, so it returns null until setPrefix is
        // called.
        return url_prefix;
    }

    public void setPrefix(String url_prefix) {
        this.url_prefix = url_prefix;
    }
}
