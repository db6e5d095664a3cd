/*
 * Result callback that carries a success flag, a message and a list of recipient responses.
 */
package io.raltanor.stackademia.ui.listeners;

import io.raltanor.stackademia.network.response.UserRecipientsResponse;

import java.util.List;

public interface UserRecipientsListener {
    void onComplete(boolean success, String message,List<UserRecipientsResponse> recipientsResponses);
}
