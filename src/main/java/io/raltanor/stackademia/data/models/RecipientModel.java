package io.raltanor.stackademia.data.models;

import java.io.Serializable;

/**
 * One sender or recipient of a shared paper. Serializable because sets of recipients travel in
 * intent extras. A recipient typed in by address has only an email; a known user also has an id.
 */
public class RecipientModel implements Serializable {

    /**
     * Boxed types, so an absent value stays null instead of 0 or false. A recipient given only by
     * email has a null user_id.
     */
    private Integer user_id;
    private Integer university_id;
    private String name;
    private String email;
    private String image_url;
    private Boolean seen;
    private Boolean bookmarked;

    public Integer getUser_id() {
        return user_id;
    }

    public Integer getUniversity_id() {
        return university_id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Only email and image_url have setters. No code here sets the other fields.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public Boolean getSeen() {
        return seen;
    }

    public Boolean getBookmarked() {
        return bookmarked;
    }
}
