package io.raltanor.stackademia.network.response;

/**
 * POJO used when the API endpoint returns no payload.
 */
public class BlankResponse {

}
