/*
 * Callback that receives one recipient model to remove.
 */
package io.raltanor.stackademia.ui.listeners;

import io.raltanor.stackademia.data.models.RecipientModel;

public interface ContactRemovedListener {
    void remove(RecipientModel recipientModel);
}
