package io.raltanor.stackademia.network.response;

/**
 * Plain data holder for one research area; fields are set by deserialization.
 */
public class ResearchAreaResponse {
    /**
     * id is 0 and name null when the reply leaves them out.
     */
    public long id;
    public String name;
}
