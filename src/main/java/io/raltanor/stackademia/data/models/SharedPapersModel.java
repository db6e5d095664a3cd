/*
 * Carries one shared paper: the share id, the share date as an Integer, the paper, the sender and
 * the recipient list, each with a plain getter and setter. It implements Serializable, so Java
 * serialization of it also needs the paper and recipient types to be serializable.
 */
package io.raltanor.stackademia.data.models;

import io.raltanor.stackademia.network.response.LegacyPaperResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class SharedPapersModel implements Serializable {

    private Integer share_id;
    private Integer shared_date;
    private LegacyPaperResponse paper;
    private RecipientModel sender;
    private ArrayList<RecipientModel> recipients;


    /**
     * Exposes share_id under the name id; setId writes that same field.
     */
    public Integer getId() {
        return share_id;
    }

    public void setId(Integer id) {
        this.share_id = id;
    }

    public LegacyPaperResponse getPaper() {
        return paper;
    }

    public void setPaper(LegacyPaperResponse paper) {
        this.paper = paper;
    }

    public RecipientModel getSender() {
        return sender;
    }

    public void setSender(RecipientModel sender) {
        this.sender = sender;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this model.
     */
    public ArrayList<RecipientModel> getRecipients() {
        return recipients;
    }

    public void setRecipients(ArrayList<RecipientModel> recipients) {
        this.recipients = recipients;
    }

    public Integer getShared_date() {
        return shared_date;
    }

    public void setShared_date(Integer shared_date) {
        this.shared_date = shared_date;
    }
}
