/*
 * Holds an author's numeric id and name as public fields.
 */
package io.raltanor.stackademia.network.response;

public class AuthorResponse {
    public long id;
    public String name;
}
