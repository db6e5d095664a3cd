/*
 * Holds six private contact fields with no accessors or other members.
 */
package io.raltanor.stackademia.data.models;

public class ContactModel {

    private Integer university_id;
    private Integer occupation_id;
    private Integer user_id;
    private String name;
    private String image_url;
    private String created_at;
}
