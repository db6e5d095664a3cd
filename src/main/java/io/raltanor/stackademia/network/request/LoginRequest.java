/*
 * Holds a sign-in request in private fields that are read and written through accessors. Three
 * fields, the auth type, the auth id and the image url, each have two setters that write the same
 * field: a camelCase one and a snake_case one.
 */
package io.raltanor.stackademia.network.request;

/**
 * Sign-in with email, Google or Facebook. new_user marks a first sign-in and gdpr the consent
 * given on the terms screen. The snake_case setters serve the older sign-in screens.
 */
public class LoginRequest {

    private String auth_type;
    private String auth_id;
    private String name;
    private String email;
    private String password;
    private String image_url;
    /**
     * Boxed Boolean, so null means the value was never set rather than false.
     */
    private Boolean new_user;
    private Boolean gdpr;

    public String getAuthType() {
        return auth_type;
    }

    public void setAuthType(String authType) {
        this.auth_type = authType;
    }

    /**
     * Writes the same field as setAuthType, so whichever of the two is called last wins.
     */
    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getAuthId() {
        return auth_id;
    }

    public void setAuthId(String authId) {
        this.auth_id = authId;
    }

    public void setAuth_id(String auth_id) {
        this.auth_id = auth_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImageUrl() {
        return image_url;
    }

    public void setImageUrl(String imageUrl) {
        this.image_url = imageUrl;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public Boolean getNewUser() {
        return new_user;
    }

    /**
     * Returns the same field as getNewUser, so both give null when nothing was set.
     */
    public Boolean isNewUser() {
        return new_user;
    }

    public void setNewUser(Boolean newUser) {
        this.new_user = newUser;
    }

    public Boolean getGdpr() {
        return gdpr;
    }

    public void setGdpr(Boolean gdpr) {
        this.gdpr = gdpr;
    }
}
