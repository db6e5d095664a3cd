/*
 * Realm model for a bookmarks folder keyed by a nullable id. Two converters each build a new
 * unmanaged folder, one from a network response and one from a request object.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.network.request.BookmarksFolderRequest
import io.raltanor.stackademia.network.response.BookmarksFoldersObjectResponse
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BookmarksFolder : RealmObject() {

    @PrimaryKey var id: Long? = null
    var name: String? = ""
    var sort_index: Int? = null

    /**
     * The receiver is never read. It returns a fresh folder with id, name and sort_index copied
     * from the response.
     */
    fun createBookmarksFolder(folder: BookmarksFoldersObjectResponse): BookmarksFolder {
        val bookmarksFolder = BookmarksFolder()
        bookmarksFolder.apply {
            id = folder.id
            name = folder.name
            sort_index = folder.sort_index
        }
        return bookmarksFolder

    }

    /**
     * Makes the same copy from a request object, so folders built from either source look alike.
     */
    fun createBookmarksFolder(folder: BookmarksFolderRequest): BookmarksFolder {
        val bookmarksFolder = BookmarksFolder()
        bookmarksFolder.apply {
            id = folder.id
            name = folder.name
            sort_index = folder.sort_index
        }
        return bookmarksFolder

    }
}
