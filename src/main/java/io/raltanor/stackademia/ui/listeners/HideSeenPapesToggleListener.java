/*
 * Callback with no arguments, fired when the hide-seen toggle changes.
 */
package io.raltanor.stackademia.ui.listeners;

public interface HideSeenPapesToggleListener {
    void onToggleChanged();
}
