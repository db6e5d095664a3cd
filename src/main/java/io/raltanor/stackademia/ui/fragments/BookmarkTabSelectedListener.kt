/*
 * Reacts to selection on the bookmark tab strip. It always dismisses the fragment's context menu
 * first. It then looks up the folder by the tab's label and logs a folder select event with the
 * folder id when the chosen position is new.
 */
package io.raltanor.stackademia.ui.fragments

import com.google.android.material.tabs.TabLayout
import io.raltanor.stackademia.data.AloomaEvents
import io.raltanor.stackademia.data.realm.database.BookmarksFolderQueries
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder

internal class BookmarkTabSelectedListener(private val setup: BookmarkTabsSetup) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        this.setup.fragment.dismissContextMenu()
        // Logging happens when no tab is recorded or the position differs, so selectedTabNumber 0
        // with tab 2 logs and 2 with 2 does not, and the number is not updated here.
        if (setup.fragment.selectedTabNumber == null || this.setup.fragment.selectedTabNumber != tab.position) {
            // A tab whose label matches no stored folder logs nothing.
            val bookmarksFolder: BookmarksFolder? = BookmarksFolderQueries.getBookmarksFolderByName(tab.text.toString())
            if (bookmarksFolder != null) {
                AloomaEvents.logBookmarksFolderSelect(this.setup.fragment.context, bookmarksFolder.id)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
