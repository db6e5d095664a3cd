/*
 * Static helpers around the default Realm instance that read or delete Journal and User records,
 * each opening a Realm and closing it when done. getSubscribedJournalIDs copies the matching
 * journals out of Realm before closing, so their IDs can still be read afterwards. deleteJournal
 * can work inside a caller's Realm and open transaction. It begins, commits or cancels a
 * transaction itself only when none was already active.
 */
package io.raltanor.stackademia.data

import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.User
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

object DatabaseKt {

    @JvmStatic
    fun getSubscribedJournalIDs(): List<Long> {
        val realm = Realm.getDefaultInstance()
        // Copying the results out lets the map on the return line read journalID after the Realm
        // has been closed.
        val journals = realm.copyFromRealm(
            realm.where(Journal::class.java)
                .equalTo(Journal.Cols.Subscribed, true).findAll()
        )
        realm.close()
        return journals.map { it.journalID }
    }

    @JvmStatic
    fun getUserCount(): Long {
        val realm = Realm.getDefaultInstance()
        val count = realm.where(User::class.java).count()
        realm.close()
        return count
    }

    @JvmStatic
    fun deleteJournal(journalID: Long, localRealm: Realm? = null) {
        val realm = localRealm ?: Realm.getDefaultInstance()
        // Declared outside the try so the catch block knows whether this call began the
        // transaction it might cancel.
        var ownsTransaction = false
        try {
            // When the caller is already in a transaction, this call joins it and leaves the
            // commit or cancel to the caller.
            ownsTransaction = !realm.isInTransaction
            if (ownsTransaction) realm.beginTransaction()
            val journal = realm.where(Journal::class.java)
                .equalTo(Journal.Cols.journalID, journalID).findFirst()
            if (journal != null) {
                journal.deleteFromRealm()
            } else {
                // A missing journal is only logged, and the transaction is still committed with no
                // change.
                SimpleLogger.logError("delete_journal", "Journal not found: $journalID")
            }
            if (ownsTransaction) realm.commitTransaction()
        } catch (e: Exception) {
            // Rolls back only a transaction this call began, never one owned by the caller.
            if (ownsTransaction && realm.isInTransaction) realm.cancelTransaction()

            e.printStackTrace()
            Utils.logCustomRealmTransactionEvent(
                "delete_journal",
                "journal_id",
                "Journal not found"
            )
        } finally {
            //Close realm only if we created it
            if (localRealm == null && !realm.isClosed)
                realm.close()
        }
    }
}
