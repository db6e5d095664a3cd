/*
 * Result callback that carries a success flag, a message and a list of recipient models found by a
 * search term.
 */
package io.raltanor.stackademia.ui.listeners;

import io.raltanor.stackademia.data.models.RecipientModel;

import java.util.ArrayList;

public interface UserSearchTermRecipientsListener {
    void onComplete(boolean success, String message,ArrayList<RecipientModel> recipients);
}
