/*
 * Callback for a chosen contact list, with a flag telling whether the pick came from the
 * my-contacts tab.
 */
package io.raltanor.stackademia.ui.listeners;

import io.raltanor.stackademia.data.models.RecipientModel;

import java.util.ArrayList;

public interface SelectContactListener {
    void onRecentContactClicked(ArrayList<RecipientModel> userResponse, Boolean isMyContactsTab);
}
