/*
 * Static helpers over the app's default Realm for filters, papers, shared papers, user data,
 * guidance cards and campaign events. Read methods return live RealmResults or managed objects and
 * do not close the instance they obtain, so those results stay usable on the calling thread. Write
 * methods open the default Realm, run one transaction, cancel it and log on failure, then close
 * the instance. Filter methods work together: flagPaperFilterForDeletion marks a filter rather
 * than removing it, getPaperFilters hides flagged and nameless filters ordered by sort_index, and
 * deleteFilter removes a row, then calls updatePaperFiltersSortIndex to renumber the rest and send
 * the new order to the server.
 */
package io.raltanor.stackademia.data;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.raltanor.stackademia.data.realm.database.UserQueries;
import io.raltanor.stackademia.data.realm.objects.Journal;
import io.raltanor.stackademia.data.realm.objects.MyPapersWork;
import io.raltanor.stackademia.data.realm.objects.Occupation;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.raltanor.stackademia.data.realm.objects.PaperFilter;
import io.raltanor.stackademia.data.realm.objects.ResearchArea;
import io.raltanor.stackademia.data.realm.objects.SharedContact;
import io.raltanor.stackademia.data.realm.objects.SharedPaper;
import io.raltanor.stackademia.data.realm.objects.Subject;
import io.raltanor.stackademia.data.realm.objects.Tool;
import io.raltanor.stackademia.data.realm.objects.University;
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent;
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEventExtra;
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent;
import io.raltanor.stackademia.data.realm.objects.user.User;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.util.CustomCrashlyticsException;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Database {

    /**
     * Returns every stored filter, including ones flagged pendingDeletion or without a name,
     * unlike getPaperFilters, which excludes both.
     */
    public static RealmResults<PaperFilter> getUserFilters() {
        return Realm.getDefaultInstance()
                .where(PaperFilter.class)
                .findAll();
    }

    /**
     * Returns the first University whose ID column equals id, or null when none matches.
     */
    public static University getUniversity(Integer id) {
        return Realm.getDefaultInstance()
                .where(University.class)
                .equalTo(University.Cols.Companion.getID(),id)
                .findFirst();
    }

    public static RealmResults<Occupation> getOccupations() {
        return Realm.getDefaultInstance()
                .where(Occupation.class)
                .findAll();
    }

    public static RealmResults<Journal> getAllJournals() {
        return Realm.getDefaultInstance()
                .where(Journal.class)
                .findAll();
    }

    /**
     * Links the current user to the stored Occupation with this ID, setting both the object link
     * and the plain occupation_id field. If either the occupation or the user is missing, the
     * transaction commits with no change.
     */
    public static void saveUserOccupation(Integer occupationId) {
        Realm realm = Realm.getDefaultInstance();
        // The inner try/catch cancels a transaction left open by a failure, so the Realm is not
        // left mid-write. The exception is swallowed and only logged, so callers never learn that
        // the write failed. The outer finally always releases this instance. The same layout is
        // repeated in the other write methods.
        try {

            try {
                realm.beginTransaction();

                Occupation occupation = realm.where(Occupation.class)
                        .equalTo(Occupation.Cols.Companion.getID(),occupationId)
                        .findFirst();

                if (occupation!=null) {
                    User user = UserQueries.getUser();
                    if (user!=null) {
                        user.setOccupation(occupation);
                        user.setOccupation_id(occupation.getId());
                        realm.copyToRealmOrUpdate(user);
                    }
                }

                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    //Log occupation db error
                    Utils.logCustomRealmTransactionEvent("save_user_occupation",
                            "occupation_id",
                            String.valueOf(occupationId));
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Upserts a single Tool record for the two accepted names, carrying the authenticated flag.
     * The user is only a precondition and a source of the ID for the error log. The Tool is
     * written on its own and is not attached to the user here.
     */
    public static void saveUserTool(String tool, Boolean authenticated) {

        // With no stored user, nothing is written, even for an accepted tool name.
        User user = UserQueries.getUser();
        if (user==null)
            return;
        RealmList<Tool> toolList = new RealmList<>();
        Boolean validTool = false;

        // Only "orcid" and "zotero" set validTool. Any other name, for example "mendeley", falls
        // through and the method returns before opening Realm.
        switch(tool) {
            case "orcid":
                Tool orcidTool = new Tool();
                orcidTool.setName("orcid");
                orcidTool.setAuthenticated(authenticated);
                toolList.add(orcidTool);
                validTool = true;
                break;

            case "zotero":
                Tool zoteroTool = new Tool();
                zoteroTool.setName("zotero");
                zoteroTool.setAuthenticated(authenticated);
                toolList.add(zoteroTool);
                validTool = true;
                break;
        }

        if (!validTool)
            return;

        Realm realm = Realm.getDefaultInstance();
        try {

            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(toolList);
                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    //Log tools db error
                    Utils.logCustomRealmTransactionEvent("save_user_tools",
                            "user_id",
                            String.valueOf(user.getUser_id()));
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Strips empty recipients from each shared paper, then upserts the whole list in a single
     * transaction. If the transaction fails, none of the papers are saved. A null or empty list
     * returns without opening Realm.
     */
    public static void saveSharedPapersToRealm(ArrayList<SharedPaper> list) {

        if (list==null || list.size()==0)
            return;

        for (SharedPaper sharedPaper : list) {

            RealmList<SharedContact> sharedContactRealmList = sharedPaper.getRecipients();
            // Two copies are used so that contacts can be removed from contactList while
            // contactArrayList is being iterated. Removing from the list under iteration would
            // throw ConcurrentModificationException.
            ArrayList<SharedContact> contactArrayList = sharedContactRealmList!=null ? new ArrayList<>(sharedContactRealmList) : new ArrayList<>();
            List<SharedContact> contactList = new ArrayList<>(contactArrayList);

            // Drop recipients that have neither a name nor an email
            for (SharedContact contact : contactArrayList){
                // A contact is kept if it has either field. For example, name "Ann" with a null
                // email stays, while a null name with an empty email is removed. remove() drops
                // the first element equal to the contact.
                if (Utils.isStringNullOrEmpty(contact.getName()) && Utils.isStringNullOrEmpty(contact.getEmail())){
                    contactList.remove(contact);
                }
            }

            //Sync ArrayList
            contactArrayList = new ArrayList<>(contactList);

            // The paper's own recipients list is cleared and refilled in place. A paper with null
            // recipients is saved unchanged.
            if (sharedContactRealmList != null) {
                sharedContactRealmList.clear();
                sharedContactRealmList.addAll(contactArrayList);
                sharedPaper.setRecipients(sharedContactRealmList);
            }
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(list);
                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    //Log shared papers db error
                    Utils.logCustomRealmTransactionEvent("save_shared_papers",
                            "",
                            "");
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Upserts one contact by primary key. A null contact returns without opening Realm.
     */
    public static void saveSharedContactToRealm(SharedContact sharedContact) {
        if (sharedContact==null)
            return;

        Realm realm = Realm.getDefaultInstance();
        try {
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(sharedContact);
                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    //Log shared contact db error
                    Utils.logCustomRealmTransactionEvent("save_shared_contact",
                            "",
                            "");
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Returns shared_date of the most recently shared paper, truncated to int. It returns 0 when
     * there are no shared papers or the newest one has no date. For example, stored dates 1700 and
     * 1800 give 1800.
     */
    public static Integer getLatestSharedDate() {

        Integer latestSharedDate = 0;

        RealmResults<SharedPaper> results = Realm.getDefaultInstance()
                .where(SharedPaper.class)
                .sort(SharedPaper.Cols.Companion.getShareDate(), Sort.DESCENDING)
                .findAll();

        if (results!=null && results.size()>0) {
            latestSharedDate = results.get(0)!=null && results.get(0).getShared_date()!=null ? results.get(0).getShared_date().intValue() : 0;
        }

        return latestSharedDate;
    }

    /**
     * Results are newest first by share date, the same ordering getLatestSharedDate relies on.
     */
    public static RealmResults<SharedPaper> getSharedPapers() {
        return Realm.getDefaultInstance()
                .where(SharedPaper.class)
                .sort(SharedPaper.Cols.Companion.getShareDate(), Sort.DESCENDING)
                .findAll();
    }

    /**
     * Deletes every filter with the numeric ID, drops that ID from the filter-notification
     * preferences, then renumbers the remaining filters. A null or non-numeric filterId makes
     * Integer.valueOf throw inside the transaction. That transaction is cancelled and logged.
     */
    public static void deleteFilter(String filterId) {


        Realm realm = Realm.getDefaultInstance();
        try {
            try {
                realm.beginTransaction();
                RealmResults<PaperFilter> paperFilters = realm.where(PaperFilter.class)
                        .equalTo("id",Integer.valueOf(filterId))
                        .findAll();
                paperFilters.deleteAllFromRealm();
                realm.commitTransaction();

                //Remove filter id from notification prefs
                Long idToRemove = !Utils.isStringNullOrEmpty(filterId) ? Long.valueOf(filterId) : 0L;
                Utils.removeIDFromNotificationsPreferences(idToRemove,"notifications.filter_papers");
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    //Log filter db error
                    Utils.logCustomRealmTransactionEvent("delete_filter",
                            "filter_id",
                            filterId);
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }

        // Runs after this Realm instance is closed and even when the delete failed.
        // updatePaperFiltersSortIndex opens its own instance.
        updatePaperFiltersSortIndex();
    }

    /**
     * Upserts a filter only when it has a non-empty name. Otherwise it logs locally and records a
     * non-fatal Crashlytics exception tagged with the user ID and the filter ID. The filter ID is
     * "null" when the filter or its ID is absent.
     */
    public static void updateFilter(PaperFilter paperFilter) {
        if (paperFilter==null || Utils.isStringNullOrEmpty(paperFilter.getName())) {
            SimpleLogger.logError("updateFilter","Failed to update feed, null or empty name");

            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("user_id", String.valueOf(UserPrefs.Companion.getInstance().getUserID()));
            eventMap.put("filter_id", paperFilter!=null && paperFilter.getId()!=null ? paperFilter.getId().toString() : "null");

            FirebaseCrashlytics.getInstance().recordException(
                    new CustomCrashlyticsException("Failed to update feed, null or empty name", eventMap)
            );

            return;
        }

        if (paperFilter.getName()==null)
            return;

            Realm realm = Realm.getDefaultInstance();
            try {
                try {
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(paperFilter);
                    realm.commitTransaction();
                }
                catch (Exception e) {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                        e.printStackTrace();
                        Utils.logCustomRealmTransactionEvent("update_filter",
                                "filter_id",
                                paperFilter.getId().toString());
                    }
                }
            }
            finally {
                if (!realm.isClosed())
                    realm.close();
            }
    }

    /**
     * Returns the name of the filter with this numeric ID, or "" when there is no such filter or
     * it has no name. A non-numeric filterId throws NumberFormatException to the caller.
     */
    public static String getFilterNameFromId(String filterId) {
        String name = "";

        PaperFilter filter = Realm.getDefaultInstance().where(PaperFilter.class).equalTo(PaperFilter.Cols.Companion.getId(), Integer.valueOf(filterId)).findFirst();
        if (filter!=null && filter.getName()!=null)
            name = filter.getName();

        return name;
    }

    /**
     * Sets the hidden flag on the stored paper. Hidden papers are excluded from the queries in
     * showSeenPapersMessage. A missing paper is logged as an event, but the empty transaction
     * still commits.
     */
    public static void hidePaper(int idArticle) {
        Realm realm = Realm.getDefaultInstance();
        try {
            try {
                realm.beginTransaction();

                Paper paper = realm.where(Paper.class)
                        .equalTo(Paper.Cols.Companion.getID(), idArticle)
                        .findFirst();


                if (paper!=null) {
                    paper.setHidden(true);
                    realm.copyToRealm(paper);
                }
                else {
                    Utils.logCustomRealmTransactionEvent("hide_paper",
                            "paper_id",
                            "Article null");
                }

                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    //Log hidden paper error
                    Utils.logCustomRealmTransactionEvent("hide_paper",
                            "paper_id",
                            String.valueOf(idArticle));
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Returns true only when the hide-seen-papers preference is on and the chosen feed has papers
     * that are all marked seen. A paper counts as unseen when its seen date is null or 0. An empty
     * feed, any unseen paper, or a journal_feed with a null journalId returns false. A feedType
     * outside the three cases skips the switch and returns true.
     */
    public static boolean showSeenPapersMessage(String feedType, String clientReference, Long journalId) {

        Boolean showSettings = true;

        if (!UserPrefs.Companion.getInstance().getHideSeenPapers())
            return false;

        Realm realm = Realm.getDefaultInstance();

        // Journal IDs of the current user that bound main_feed. With no user or no IDs the array
        // stays empty, so main_feed finds no papers and returns false. Null entries in the user's
        // list leave null slots in the array.
        Long[] jids = {};

        User user = UserQueries.getUser();
        if (user!=null) {

            RealmList<Long> journalIds = user.getJournal_ids();

            if (journalIds != null) {

                jids = new Long[journalIds.size()];
                for (int i = 0; i < journalIds.size(); i++) {

                    if (journalIds.get(i) != null) {
                        jids[i] = journalIds.get(i);
                    }
                }
            }
        }

        RealmResults<Paper> papers;

        switch (feedType) {
            case "main_feed":
                papers = realm.where(Paper.class)
                        .equalTo("hidden",false)
                        .in(Paper.Cols.Companion.getJournalID(), jids)
                        .findAll();

                if (papers==null || papers.size()==0) {
                    return false;
                }
                else {
                    // Narrows the already-found visible papers to those never seen. For example,
                    // three papers with seen dates 5, 0 and null give two untouched papers, so the
                    // method returns false.
                    RealmResults<Paper> untouchedPapers = papers.where()
                            .isNull(Paper.Cols.Companion.getSeenDate()).or()
                            .equalTo(Paper.Cols.Companion.getSeenDate(),0)
                            .findAll();
                    if (untouchedPapers==null || untouchedPapers.size()<=0) {
                        showSettings = true;
                    } else {
                        return false;
                    }
                }
                break;
            case "journal_feed":
                if (journalId==null) {
                    return false;
                }
                else {
                    papers = realm.where(Paper.class)
                            .equalTo("hidden",false)
                            .equalTo(Paper.Cols.Companion.getJournalID(),journalId)
                            .findAll();

                    if (papers==null || papers.size()==0) {
                        return false;
                    }
                    else {
                        RealmResults<Paper> untouchedPapers = papers.where()
                                .isNull(Paper.Cols.Companion.getSeenDate()).or()
                                .equalTo(Paper.Cols.Companion.getSeenDate(),0)
                                .findAll();
                        if (untouchedPapers==null || untouchedPapers.size()<=0) {
                            showSettings = true;
                        } else {
                            return false;
                        }
                    }
                }
                break;

            // The open_access feed ignores the user's journals. It considers visible papers with a
            // non-null, non-empty open URL, and returns false when there are none.
            case "open_access":
                papers = realm.where(Paper.class)
                        .equalTo("hidden",false)
                        .findAll();

                if (papers==null || papers.size()==0) {
                    return false;
                } else {
                    RealmResults<Paper> openPapers = papers.where()
                            .isNotNull(Paper.Cols.Companion.getOpenUrl()).isNotEmpty(Paper.Cols.Companion.getOpenUrl())
                            .findAll();
                    if (openPapers==null || openPapers.size()==0) {
                        return false;
                    } else {
                        RealmResults<Paper> untouchedPapers = openPapers.where()
                                .isNull(Paper.Cols.Companion.getSeenDate()).or()
                                .equalTo(Paper.Cols.Companion.getSeenDate(),0)
                                .findAll();
                        if (untouchedPapers==null || untouchedPapers.size()<=0) {
                            showSettings = true;
                        } else {
                            return false;
                        }
                    }
                }

                break;
        }

        return showSettings;

    }

    /**
     * Name matching ignores case, so "Physics" finds a filter stored as "physics". Only the first
     * match is returned.
     */
    public static PaperFilter getPaperFilterByName(String name) {

        Realm realm = Realm.getDefaultInstance();

        return realm.where(PaperFilter.class).equalTo("name", name, Case.INSENSITIVE).findFirst();
    }

    /**
     * A filter with this ID but no name is treated as absent and gives null.
     */
    public static PaperFilter getPaperFilterByID(Integer idFilter) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(PaperFilter.class)
                .equalTo("id", idFilter)
                .and()
                .isNotNull("name")
                .findFirst();
    }


    /**
     * Soft delete: the filter stays stored with pendingDeletion set, so getPaperFilters stops
     * listing it and getPaperFiltersPendingDeletion returns it. Nothing changes when no named
     * filter has this ID.
     */
    public static void flagPaperFilterForDeletion(Integer idFilter) {
        Realm realm = Realm.getDefaultInstance();
        try {
            try {
                realm.beginTransaction();

                // The lookup opens the default Realm on the same thread, so it sees the same data.
                // The returned managed object can be changed inside this open transaction.
                PaperFilter paperFilter = getPaperFilterByID(idFilter);

                if (paperFilter!=null) {
                    paperFilter.setPendingDeletion(true);
                    realm.copyToRealmOrUpdate(paperFilter);
                }

                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    //Log filter db error
                    Utils.logCustomRealmTransactionEvent("flag_paper_filter_for_deletion",
                            "filter_id",
                            idFilter.toString());
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Visible filters are those not pending deletion and with a name, ordered by ascending
     * sort_index. This is the list that updatePaperFiltersSortIndex renumbers.
     */
    public static RealmResults<PaperFilter> getPaperFilters() {

        return Realm.getDefaultInstance().where(PaperFilter.class).equalTo("pendingDeletion",false).and().isNotNull("name").sort("sort_index", Sort.ASCENDING).findAll();
    }

    /**
     * Rewrites sort_index of the visible filters as 0..n-1 in their current order, then sends that
     * order to the server. For example, indexes 0, 2 and 5 become 0, 1 and 2. The server call runs
     * only after a successful commit, and its callback ignores the response.
     */
    public static void updatePaperFiltersSortIndex() {

        Realm realm = Realm.getDefaultInstance();

        RealmResults<PaperFilter> paperFilters = getPaperFilters();

        try {
            try {

                realm.beginTransaction();

                for (int i=0; i<paperFilters.size(); i++) {
                    PaperFilter paperFilter = paperFilters.get(i);
                    if (paperFilter!=null)
                        paperFilter.setSort_index(i);
                }

                realm.commitTransaction();
                ResearcherAPI.sortPaperFilters(paperFilters, (response, message) -> {

                });
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    public static RealmResults<PaperFilter> getPaperFiltersPendingDeletion() {
        return Realm.getDefaultInstance().where(PaperFilter.class).equalTo("pendingDeletion",true).findAll();
    }

    /**
     * Returns the largest created_date among stored papers, or 0 when there are none.
     */
    public static long getLatestTimeStamp(){

        long ts = 0;

        Realm realm = Realm.getDefaultInstance();

        Paper paper = realm.where(Paper.class).sort(Paper.Cols.Companion.getCreatedDate(), Sort.DESCENDING).findFirst();

        if (paper==null)
            return ts;

        return paper.getCreated_date() - ts;
    }

    /**
     * Sets bookmarked_date to the current time in milliseconds when bookmarking, or to 0 when
     * unbookmarking, and upserts the paper. The label is chosen up front so a failed write is
     * logged under the matching action.
     */
    public static void changeBookmark(Paper paper, Boolean bookmarked){

        String errorLabel = bookmarked ? "bookmark_paper" : "unbookmark_paper";

        Realm realm = Realm.getDefaultInstance();
        try {
            try {
                realm.beginTransaction();

                paper.setBookmarked_date(bookmarked ? System.currentTimeMillis() : 0);
                realm.copyToRealmOrUpdate(paper);

                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                    Utils.logCustomRealmTransactionEvent(errorLabel,
                            "paper_id",
                            String.valueOf(paper.getId()));
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Logs an "unbookmark" analytics event when a context is given, then clears the bookmark date.
     * A null paper does nothing. page must be non-null because equals is called on it.
     */
    public static void unbookmarkArticle(Context context, Paper paper, GuidanceContent content, Integer rank, String page, JSONObject eventExtra, JSONObject journalExtra){
        if (paper==null)
            return;

        JSONObject extras = new JSONObject();

        // For sponsored content, extras start with content_id and criteria. eventExtra keys are
        // then copied over them, so a key present in both takes the eventExtra value. A
        // JSONException stops the copy, and whatever was already added is kept.
        if (content!=null && content.isSponsoredArticle()){
            try {
                extras.put("content_id",content.getCampaign_id());
                extras.put("criteria",content.getType());

                if (eventExtra!=null){
                    for (Iterator<String> it = eventExtra.keys(); it.hasNext(); ) {
                        String key = it.next();
                        extras.put(key,eventExtra.get(key));
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else{
            // For non-sponsored content the caller's object is used directly and may be null.
            extras = eventExtra;
        }

        if (context!=null) {
            // The layout is reported only for the "feed" page. Other pages send null.
            Integer layout = page.equals("feed") ? UserPrefs.Companion.getInstance().getViewChoice() : null;
            SegmentEvents.Companion.getInstance(context).logArticleView(page,
                    paper.getId(),
                    rank,
                    null,
                    null,
                    null,
                    null,
                    layout,
                    "unbookmark",
                    null,
                    null,
                    null,
                    null,
                    extras,
                    journalExtra);
        }

        changeBookmark(paper, false);
    }

    /**
     * Same flow as unbookmarkArticle, but rank arrives as a String and the event is "bookmark".
     * Here journalExtra goes into an earlier argument slot of logArticleView, and the last slot is
     * null.
     */
    public static void bookmarkArticle(Context context, Paper paper, GuidanceContent content, String page, String rank, JSONObject eventExtra, JSONObject journalExtra){
        if (paper==null)
            return;

        JSONObject extras = new JSONObject();

        if (content!=null && content.isSponsoredArticle()){
            try {
                extras.put("content_id",content.getCampaign_id());
                extras.put("criteria",content.getType());

                if (eventExtra!=null){
                    for (Iterator<String> it = eventExtra.keys(); it.hasNext(); ) {
                        String key = it.next();
                        extras.put(key,eventExtra.get(key));
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else{
            extras = eventExtra;
        }

        if (context!=null) {
            // A null or empty rank becomes null. A non-numeric rank throws NumberFormatException
            // before anything is written.
            Integer rankInt = !Utils.isStringNullOrEmpty(rank) ? Integer.parseInt(rank) : null;
            Integer layout = page.equals("feed") ? UserPrefs.Companion.getInstance().getViewChoice() : null;
            SegmentEvents.Companion.getInstance(context).logArticleView(page,
                    paper.getId(),
                    rankInt,
                    null,
                    null,
                    null,
                    null,
                    layout,
                    "bookmark",
                    journalExtra,
                    null,
                    null,
                    null,
                    extras,
                    null);
        }

        // The date is stamped in a transaction on an auto-closed instance. changeBookmark then
        // stamps it again with a fresh time and upserts the paper.
        try (Realm realm = Realm.getDefaultInstance()){
            realm.executeTransaction(r -> {
                paper.setBookmarked_date(System.currentTimeMillis());
            });
        }
        changeBookmark(paper, true);
    }

    /**
     * Returns the Subjects of the research area with this ID as a plain ArrayList of managed
     * objects. It returns an empty list when no research area matches.
     */
    public static ArrayList<Subject> getSubjectsForResearchArea(long researchAreaID) {
        ArrayList<Subject> subjectList = new ArrayList<>();
        ResearchArea researchArea = Realm.getDefaultInstance().where(ResearchArea.class).equalTo("id", researchAreaID).findFirst();
        if (researchArea!=null) {
            RealmList<Subject> subjects = researchArea.getSubjects();
            if (subjects != null) {
                subjects.sort("name", Sort.ASCENDING);
            }
            subjectList.addAll(subjects);
        }

        return subjectList;
    }

    public static Paper getArticleById(Integer idArticle) {
        return getArticleById(idArticle,false);
    }

    /**
     * With copyFromRealm false, the result is a managed Paper tied to the thread's open Realm.
     * With true, it is a detached copy, and this instance is closed after copying. A null ID or an
     * unknown paper gives null.
     */
    public static Paper getArticleById(Integer idArticle, boolean copyFromRealm) {

        Realm realm = Realm.getDefaultInstance();

        if (idArticle == null)
            return null;

        Paper paper = realm.where(Paper.class)
                .equalTo(Paper.Cols.Companion.getID(), idArticle)
                .findFirst();

        if (paper==null)
            return null;

        if (!copyFromRealm)
            return paper;
        else {
            Paper paperCopy = realm.copyFromRealm(paper);
            realm.close();
            return paperCopy;
        }
    }

    /**
     * Same lookup as the Integer overload without copying, queried with a Long ID value.
     */
    @Deprecated
    public static Paper getArticleById(Long idArticle) {

        if (idArticle == null)
            return null;

        Realm realm = Realm.getDefaultInstance();

        return realm.where(Paper.class)
                .equalTo(Paper.Cols.Companion.getID(), idArticle)
                .findFirst();
    }

    /**
     * Returns the subject's research area IDs, or an empty list when no subject has this ID.
     */
    public static List<Long> getResearchAreasIdFromSubjectId(long subjectId) {

        List<Long> researchAreaIds = new ArrayList<>();

        Subject subject = Realm.getDefaultInstance().where(Subject.class).equalTo("id", subjectId).findFirst();

        if (subject!=null) {
            researchAreaIds = subject.getResearch_area_ids();
        }

        return researchAreaIds;
    }

    /**
     * Marks every guidance card that is flagged pendingSeen as seen and clears the flag. The cards
     * are copied out of Realm first, so they can be edited outside a transaction, and then written
     * back by primary key. The transaction and close happen only when at least one card matches.
     */
    public static void updateAllGuidanceCardsPendingSeen() {
        Realm realm = Realm.getDefaultInstance();

        List<GuidanceContent> guidanceContentList;
        guidanceContentList = realm.copyFromRealm(realm.where(GuidanceContent.class)
                .equalTo("type", "guidance")
                .and()
                .equalTo("pendingSeen", true)
                .findAll());

        if (guidanceContentList.size() > 0) {

            try {
                try {
                    realm.beginTransaction();
                    for (GuidanceContent contentsItem : guidanceContentList) {
                        contentsItem.setSeen(true);
                        contentsItem.setPendingSeen(false);
                        realm.copyToRealmOrUpdate(contentsItem);
                    }
                    realm.commitTransaction();
                } catch (Exception e) {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                        Utils.logCustomRealmTransactionEvent("updateAllGuidanceCardsPendingSeen", "user_id", String.valueOf(UserPrefs.Companion.getInstance().getUserID()));
                        e.printStackTrace();
                    }
                }
            } finally {
                if (!realm.isClosed())
                    realm.close();
            }
        }

    }

    /**
     * Counts all stored MyPapersWork rows without loading them.
     */
    public static long getOrcidPapersCount(){
        Realm realm = Realm.getDefaultInstance();

        return realm.where(MyPapersWork.class).count();
    }

    /**
     * Upserts the whole batch in one transaction. A failure cancels every event in it and is only
     * printed, not reported.
     */
    public static void saveCampaignEventList(List<CampaignEvent> campaignEventList) {
        Realm realm = Realm.getDefaultInstance();
        try {
            try {



                realm.beginTransaction();
                realm.copyToRealmOrUpdate(campaignEventList);
                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    e.printStackTrace();
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Deletes all campaign events and all their extras together, so neither table is left partly
     * cleared.
     */
    public static void clearCampaignEvents() {
        Realm realm = Realm.getDefaultInstance();
        try {
            try {
                realm.beginTransaction();
                realm.delete(CampaignEvent.class);
                realm.delete(CampaignEventExtra.class);
                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    e.printStackTrace();
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Keeps only events whose event_type_id is 2, but still deletes every CampaignEventExtra row,
     * including any belonging to the kept events.
     */
    public static void clearViewCampaignEvents() {
        Realm realm = Realm.getDefaultInstance();
        try {
            try {


                realm.beginTransaction();
                RealmResults<CampaignEvent> results = realm.where(CampaignEvent.class).notEqualTo("event_type_id",2).findAll();
                if (results!=null)
                    results.deleteAllFromRealm();
                realm.delete(CampaignEventExtra.class);
                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    e.printStackTrace();
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }

    /**
     * Deletes every stored User row, not just the current one.
     */
    public static void clearUser() {
        Realm realm = Realm.getDefaultInstance();
        try {
            try {

                realm.beginTransaction();
                realm.where(User.class).findAll().deleteAllFromRealm();

                realm.commitTransaction();
            }
            catch (Exception e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();

                    e.printStackTrace();
                }
            }
        }
        finally {
            if (!realm.isClosed())
                realm.close();
        }
    }
}
