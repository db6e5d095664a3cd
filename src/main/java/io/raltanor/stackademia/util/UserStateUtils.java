package io.raltanor.stackademia.util;

import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.realm.Realm;

//-----------------------------------
// Utilities to determine user state
//-----------------------------------
public class UserStateUtils {

    // Check if user ever clicked on bookmark
    public static boolean userHasEverBookmarked() {
        // Counts a paper with a bookmark date above 0; the preference flag covers bookmarks that
        // were later removed.
        return Realm.getDefaultInstance()
                    .where(Paper.class)
                    .greaterThan(Paper.Cols.Companion.getBookmarkedDate(), 0)
                    .count() > 0 || UserPrefs.Companion.getInstance().getHasEverBookmarked();
    }

    // Check if user has currently bookmarked any papers
    public static boolean userHasBookmarks() {
        // Same query without the preference flag, so it is false once all bookmarks are gone.
        return Realm.getDefaultInstance()
                .where(Paper.class)
                .greaterThan(Paper.Cols.Companion.getBookmarkedDate(), 0)
                .count() > 0;
    }

    // Check if user currently has any filters
    public static boolean userCurrentlyHasFilters() {
        return Database.getPaperFilters().size() > 0;
    }

    // Check if user ever created any filters
    // (Closest proxy - keeps a list of filters to be deleted)
    public static boolean userHasCreatedFilters() {
        // Filters pending deletion still count, so deleting every filter keeps this true until
        // that list empties.
        return Database.getPaperFilters().size() + Database.getPaperFiltersPendingDeletion().size() > 0;
    }

    // Check user has ever visited the filter page
    public static boolean userEverVisitedFilterPage() {
        return UserPrefs.Companion.getInstance().getHasVisitedFilterPage();
    }

    // Check user has ever visited the bookmark page
    public static boolean userEverVisitedBookmarkPage() {
        return UserPrefs.Companion.getInstance().getHasVisitedBookmarkPage();
    }
}
