/*
 * Callback that receives the single recipient clicked in a search.
 */
package io.raltanor.stackademia.ui.listeners;

import io.raltanor.stackademia.data.models.RecipientModel;

public interface SelectUserSearchContactListener {
    void onContactClicked(RecipientModel recipientModel);
}
