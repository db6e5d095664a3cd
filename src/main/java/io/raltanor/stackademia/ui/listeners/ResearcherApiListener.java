/*
 * Result callback for an API call, carrying a success flag and a message.
 */
package io.raltanor.stackademia.ui.listeners;

public interface ResearcherApiListener {
    void onComplete(boolean success, String message);
}
