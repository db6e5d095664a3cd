package io.raltanor.stackademia.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.realm.Realm

object JournalUtils {

    /**
     * The items of a journal list and the layout manager to show them with. With one kind of
     * content the list is that kind's journals in a grid (3 columns on a phone, 4 on a tablet, 5 on
     * a landscape tablet); with several kinds, each kind's title is followed by a row of its
     * journals, in a vertical list. Location 1 lists the followed journals; locations 0 and 2 the
     * journals of the subject.
     *
     * The queries open and close their own Realm instances; the caller's open [realm] keeps the
     * returned journals readable.
     */
    @JvmStatic
    fun getListDetails(realm: Realm?, context: Context, subjectId: Long?, location: Int): Pair<List<Any>, RecyclerView.LayoutManager?> {
        val contentTypes = JournalQueries.getListOfSortedContentTypes(subjectId, location == 1)
        if (contentTypes.size <= 1) {
            val type = contentTypes.firstOrNull()?.type ?: "Journal"
            val columns = if (Utils.isTablet(context)) (if (Utils.isLandscape(context)) 5 else 4) else 3
            return Pair(JournalQueries.getContentForType(null, type, subjectId, location), GridLayoutManager(context, columns))
        }
        val items = ArrayList<Any>()
        for (contentType in contentTypes) {
            items.add(contentType)
            items.add(JournalQueries.getContentForType(null, contentType.type, subjectId, location))
        }
        return Pair(items, LinearLayoutManager(context))
    }
}
