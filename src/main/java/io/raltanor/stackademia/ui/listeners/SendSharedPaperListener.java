/*
 * Result callback for sending a paper, with the position of the removed item.
 */
package io.raltanor.stackademia.ui.listeners;

public interface SendSharedPaperListener {
    void onComplete(boolean success, String message, Integer removedItemPosition);
}
