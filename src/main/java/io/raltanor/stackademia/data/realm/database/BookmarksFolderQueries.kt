/*
 * Reads and writes bookmark folders, and each paper's link to a folder, in the default Realm.
 * Write methods open an instance and run the change with executeTransactionAsync. They report
 * through the RealmCallbackListener: on success they call onComplete with an empty string; on
 * error they log an event and pass the error message to onFailure. Read methods detach results
 * with copyFromRealm, or copy out a plain value, before closing the instance, so the returned data
 * stays usable after close.
 */
package io.raltanor.stackademia.data.realm.database

import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.network.response.BookmarksFoldersObjectResponse
import io.raltanor.stackademia.util.Utils
import io.realm.Case
import io.realm.Realm
import io.realm.Sort

object BookmarksFolderQueries {
    @JvmStatic
    fun addBookmarksFolders(folders: List<BookmarksFolder>, listener: RealmCallbackListener) {
        // The transaction body gets its own Realm r, so closing defaultInstance when use ends does
        // not undo the scheduled write.
        Realm.getDefaultInstance().use { defaultInstance ->
            defaultInstance.executeTransactionAsync(
                    { r ->
                       r.copyToRealmOrUpdate(folders)
                    }, {
                    listener.onComplete("")
                }
            ) { error ->
                Utils.logCustomRealmTransactionEvent("add_bookmarks_folders_query","error","Copy to realm failed${error.message}")
                listener.onFailure(error.message)
            }
        }
    }

    @JvmStatic
    fun addBookmarksFolder(folder: BookmarksFolder, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { defaultInstance ->
            defaultInstance.executeTransactionAsync(
                    { r ->
                        r.copyToRealmOrUpdate(folder)
                    }, {
                    listener.onComplete("")
                }
            ) { error ->
                Utils.logCustomRealmTransactionEvent("add_bookmarks_folder_query","error","Copy to realm failed${error.message}")
                listener.onFailure(error.message)
            }
        }
    }

    @JvmStatic
    fun deleteBookmarksFolder(folderId: Long, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { defaultInstance ->
            defaultInstance.executeTransactionAsync(
                    { r ->
                        val folderObject = r.where(BookmarksFolder::class.java).equalTo("id", folderId).findFirst()
                        folderObject?.deleteFromRealm()

                        // Papers in the deleted folder are no longer bookmarked
                        val papers = r.where(Paper::class.java).equalTo(Paper.Cols.BookmarksFolderId, folderId).findAll()
                        for (paper in papers) {
                            // A paper with bookmarks_folder_id 5 and a nonzero bookmarked_date
                            // ends with date 0 and no folder when folder 5 is deleted.
                            paper.bookmarked_date = 0
                            paper.bookmarks_folder_id = null
                            r.copyToRealmOrUpdate(paper)
                        }
                    }, {
                    listener.onComplete("")
                }
            ) { error ->
                Utils.logCustomRealmTransactionEvent("delete_bookmarks_folder_query","error","Delete from realm failed${error.message}")
                listener.onFailure(error.message)            }
        }
    }

    @JvmStatic
    fun deleteBookmarksFolders(listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { defaultInstance ->
            defaultInstance.executeTransactionAsync(
                    { r ->
                        r.where(BookmarksFolder::class.java).findAll().deleteAllFromRealm()
                    }, {
                    listener.onComplete("")
                }
            ) { error ->
                Utils.logCustomRealmTransactionEvent("delete_bookmarks_folder_query","error","Delete from realm failed${error.message}")
                listener.onFailure(error.message)            }
        }
    }


    @JvmStatic
    fun editBookmarksFolder(folder: BookmarksFoldersObjectResponse, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { defaultInstance ->
            defaultInstance.executeTransactionAsync(
                    { r ->
                        val f = r.where(BookmarksFolder::class.java).equalTo("id", folder.id).findFirst()
                        // If no folder has this id, nothing changes and onComplete is still
                        // called.
                        if (f != null) {
                            // Only the name comes from the response; all other stored fields,
                            // sort_index included, stay as they are.
                            f.name = folder.name
                            r.copyToRealmOrUpdate(f)
                        }
                    }, {
                    listener.onComplete("")
                }
            ) { error ->
                Utils.logCustomRealmTransactionEvent("add_bookmarks_folder_query","error","Copy to realm failed${error.message}")

                listener.onFailure(error.message)
            }
        }
    }

    @JvmStatic
    fun getBookmarksFolders() : List<BookmarksFolder> {
        val realm = Realm.getDefaultInstance()
        // Sorted by sort_index with the smallest first, so for example indexes 2, 0, 1 come back
        // as 0, 1, 2. Returns an empty list when no folders are stored.
        val folders =  realm.copyFromRealm(realm.where(BookmarksFolder::class.java).sort("sort_index", Sort.ASCENDING).findAll())
        realm.close()
        return folders
    }

    @JvmStatic
    fun getBookmarksFolder(id: Long) : BookmarksFolder? {
        val realm = Realm.getDefaultInstance()
        // Null when no folder has this id; otherwise a detached copy that can still be read after
        // close.
        val folder = realm.where(BookmarksFolder::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
        realm.close()
        return folder
    }

    @JvmStatic
    fun getBookmarksFoldersCount() : Int{
        val realm = Realm.getDefaultInstance()
        // Counts every stored folder, and returns 0 when none are stored.
        val folders =  realm.where(BookmarksFolder::class.java).findAll().size
        realm.close()
        return folders
    }

    @JvmStatic
    fun addBookmarkToFolder(folderId: Long?, paperId: Int, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { defaultInstance ->
            defaultInstance.executeTransactionAsync(
                    { r ->
                        val paper = r.where(Paper::class.java).equalTo(Paper.Cols.ID, paperId).findFirst()
                        if (paper != null) {
                            // A null folderId removes the folder link but leaves bookmarked_date
                            // unchanged. A missing paperId changes nothing and still reports
                            // onComplete.
                            paper.bookmarks_folder_id = folderId
                            r.copyToRealmOrUpdate(paper)
                        }
                    }, {
                    listener.onComplete("")
                }
            ) { error ->
                Utils.logCustomRealmTransactionEvent("add_bookmarks_folder_query","error","Copy to realm failed${error.message}")
                listener.onFailure(error.message)
            }
        }
    }

    @JvmStatic
    fun getBookmarksFolderByName(name: String) : BookmarksFolder? {
        val realm = Realm.getDefaultInstance()
        // The match ignores case, so "Reading" finds a folder stored as "reading". If several
        // folders match, only the first is returned.
        val folder =  realm.where(BookmarksFolder::class.java).equalTo("name", name, Case.INSENSITIVE).findFirst()?.let { realm.copyFromRealm(it) }
        realm.close()
        return folder
    }

    @JvmStatic
    fun getBookmarksFolderName(id: Long) : String? {
        val realm = Realm.getDefaultInstance()
        val folder =  realm.where(BookmarksFolder::class.java).equalTo("id", id).findFirst()
        // The name is copied out before close, because the managed folder cannot be read after the
        // Realm closes. Null when no folder has this id.
        val name = folder?.name
        realm.close()
        return name
    }
}
