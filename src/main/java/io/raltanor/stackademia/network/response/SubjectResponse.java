package io.raltanor.stackademia.network.response;

/**
 * Plain data holder for one subject; fields are set by deserialization.
 */
public class SubjectResponse {
    /**
     * id is 0 and name null when the reply leaves them out.
     */
    public long id;
    public String name;
}
