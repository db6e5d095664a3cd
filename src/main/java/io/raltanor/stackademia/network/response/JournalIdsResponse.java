/*
 * Wraps a list of journal ids that is exposed only through a getter.
 */
package io.raltanor.stackademia.network.response;

import java.util.List;

public class JournalIdsResponse {
    private List<Integer> journal_ids;

    public List<Integer> getJournal_ids() {
        return journal_ids;
    }
}
