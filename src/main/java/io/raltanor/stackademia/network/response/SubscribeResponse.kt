/*
 * Response wrapper whose data reuses the journal-ID subscribe request type as its payload.
 */
package io.raltanor.stackademia.network.response

import io.raltanor.stackademia.network.request.SubscribeJournalIdsRequest

data class SubscribeResponse(val data: SubscribeJournalIdsRequest) {
}
