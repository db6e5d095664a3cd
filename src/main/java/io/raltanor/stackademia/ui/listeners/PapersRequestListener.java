/*
 * Result callback that carries a success flag, a message and the count added.
 */
package io.raltanor.stackademia.ui.listeners;

public interface PapersRequestListener {
    void onComplete(boolean success, String message, int added);
}
