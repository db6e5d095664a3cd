package io.raltanor.stackademia.network.response;

import io.raltanor.stackademia.data.models.RecipientModel;

/**
 * A recent recipient of the user's shares. It has a recipient's fields, so a picked one can be
 * added to the selected recipients as it is.
 */
public class UserRecipientsResponse extends RecipientModel {
}
