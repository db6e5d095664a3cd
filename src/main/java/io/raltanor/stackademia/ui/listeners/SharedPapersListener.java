/*
 * Callbacks for a click on a notification id and for the bookmark button.
 */
package io.raltanor.stackademia.ui.listeners;

public interface SharedPapersListener {
    void onClick(Integer notificationId);
    void onBookmarkButtonClicked();
}
