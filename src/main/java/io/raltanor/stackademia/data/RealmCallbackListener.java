/*
 * Receives a text message when an operation completes or fails.
 */
package io.raltanor.stackademia.data;

public interface RealmCallbackListener {
    void onComplete(String message);
    void onFailure(String message);
}
