/*
 * Runs an onboarding screen where the user picks journals to follow or, on a second pass,
 * companies. onCreate reads subject ids and flags from the intent and counts the journal syncs
 * still running. It waits on SyncManager until they finish, then finishLoading builds a grid of
 * guidance cards followed by the subjects' journals. Search swaps the dataset for name matches
 * from all journals. The next button subscribes the checked ids through ResearcherAPI, marks them
 * subscribed in Realm, and next() either relaunches this activity in industry mode or moves on to
 * filter creation. Scroll stops and the first layout log newly visible items and send campaign
 * "seen" events.
 */
package io.raltanor.stackademia.ui.activities.onboarding;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.AloomaEvents;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.DatabaseAsync;
import io.raltanor.stackademia.data.RealmCallbackListener;
import io.raltanor.stackademia.data.ResearcherAloomaEvents;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.firebase.AnalyticsManager;
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries;
import io.raltanor.stackademia.data.realm.database.JournalQueries;
import io.raltanor.stackademia.data.realm.objects.Journal;
import io.raltanor.stackademia.data.realm.objects.User;
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent;
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent;
import io.raltanor.stackademia.databinding.ActivityOnboardingJournalSelectionBinding;
import io.raltanor.stackademia.network.PromotedNetworkManager;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.network.SyncManager;
import io.raltanor.stackademia.ui.activities.BaseActivity;
import io.raltanor.stackademia.ui.activities.NewLogonActivity;
import io.raltanor.stackademia.ui.adapter.OnboardingJournalAdapter;
import io.raltanor.stackademia.util.CustomCrashlyticsException;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;
import io.raltanor.stackademia.util.guidance.GuidanceUtils;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers as a SyncManager listener only while journal syncs are pending, so onSyncedFinished
 * can start the real loading.
 */
public class OnboardingJournalSelectionActivity extends BaseActivity implements SyncManager.SyncListener {

    /**
     * Tag for the scroll and visible-item debug and error logs.
     */
    static final String TAG = "OnboardingJournalSelectionActivity";
    ActivityOnboardingJournalSelectionBinding binding;
    /**
     * Journals for the selected subjects, loaded in finishLoading and placed after the guidance
     * cards in items.
     */
    private List<Journal> subjectJournals;
    /**
     * Every journal in the database, the source that search filters. Null until finishLoading
     * runs.
     */
    private RealmResults<Journal> allJournals;
    /**
     * Both arrays come from intent extras and are forwarded unchanged to the next screen.
     * subjectsIds also selects journals and content types.
     */
    private Long[] subjectsIds, researchAreaIds;
    private GridLayoutManager layoutManager;
    private OnboardingJournalAdapter adapter;
    GoogleApiClient mGoogleApiClient;
    private ProgressDialog mWaiter;
    /**
     * Ids seen on screen at the last visibility check, as String guidance ids or Long journal ids.
     * Used to report only newly visible items.
     */
    private Set<Object> previousListItems = new HashSet<>();
    private Set<Object> currentListItems = new HashSet<>();
    /**
     * Counted once in onCreate, so it is 0, 1 or 2. Decremented by onSyncedFinished, and the list
     * loads when it reaches zero.
     */
    private int pendingEvents = 0;//Number of journal syncs still running
    /**
     * Opened in onCreate and closed in onDestroy. Used for the subject-journal query.
     */
    private Realm realm = null;
    /**
     * True on the second pass, which next() launches with SHOW_INDUSTRY. It switches titles,
     * search filter, guidance placement and whether subscriptions are reset.
     */
    private Boolean showIndustry = false;
    /**
     * Ids checked on the first pass, carried in as JOURNAL_IDS. Merged with this pass's checks
     * when moving to filter creation.
     */
    private ArrayList journalIds = null;
    /**
     * Set in next() only when an invite token exists. Otherwise it stays null and is passed as
     * null to the step events.
     */
    private JSONObject event_origin = null;

    //Empty Text View
    private TextView emptyTextView;

    /**
     * Unfiltered dataset, guidance cards first, then subject journals. Restored when the search is
     * empty or closed, and scanned by getGuidanceContentFromJournalID.
     */
    private List<Object> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_journal_selection);
        // Opened before the sync check because finishLoading may run synchronously below and needs
        // it for the subject query.
        realm = Realm.getDefaultInstance();
        AnalyticsManager.logCurrentPage(this, "onboarding.journals");

        emptyTextView = findViewById(R.id.no_papers_text_field);
        emptyTextView.setVisibility(View.GONE);

        // Extras arrive as Long[]. A missing extra leaves the field null.
        subjectsIds = (Long[]) getIntent().getSerializableExtra("SUBJECT_IDS");
        researchAreaIds = (Long[]) getIntent().getSerializableExtra("RESEARCH_AREA_IDS");
        // JOURNAL_IDS is only present on the industry pass launched from next().
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("JOURNAL_IDS")) {
            journalIds = (ArrayList) getIntent().getSerializableExtra("JOURNAL_IDS");
        }

        if (getIntent() != null) {
            showIndustry = getIntent().getBooleanExtra("SHOW_INDUSTRY", false);
        }

        this.findViewById(R.id.back_button).setOnClickListener(view -> onBackPressed());

        // Industry pass: the skip link calls next() directly, so the company step is left without
        // any subscription request.
        if (showIndustry) {
            binding.recyclerView.setPadding(0, 0, 0, 150);
            binding.journalSelectionPageText.setText(getString(R.string.industry_select_title));
            binding.skipText.setVisibility(View.VISIBLE);
            binding.journalSelectionNext.setEnabled(true);
            binding.searchView.setQueryHint(getString(R.string.search_for_companies));
            binding.skipText.setOnClickListener((view) -> {
                next();
            });
        } else {
            binding.journalSelectionPageText.setText(getString(R.string.journal_select_title));
            binding.searchView.setQueryHint(getString(R.string.search_for_journals));
            //Hide skip text and disable the next button
            binding.skipText.setVisibility(View.GONE);
            binding.journalSelectionNext.setEnabled(false);
        }

        // Each journal sync still running adds one. With both running, pendingEvents is 2 and
        // loading waits for two matching finish callbacks.
        SyncManager syncManager = SyncManager.getInstance(this);
        if (syncManager.isJournalsJSONSyncing()) {
            pendingEvents++;
        }

        if (syncManager.isJournalsSyncing()) {
            pendingEvents++;
        }

        // With nothing pending the list is built at once. Otherwise a blocking dialog shows until
        // onSyncedFinished sees the count reach zero.
        if (pendingEvents > 0) {
            SyncManager.getInstance(this).attachListener(this);
            mWaiter = Utils.showProgressDialogWithCustomFont(this, "Syncing Journals...", "One Moment", true, false);
        } else {
            finishLoading();
        }

        Utils.applyFont(findViewById(R.id.parent));
    }

    public void finishLoading() {
        //Load the onboarding guidance content and the journals for the selected subjects
        //Also get all the journals

        allJournals = Database.getAllJournals();
        // Subject journals chosen by subject ids and the industry flag.
        subjectJournals = JournalQueries.getContentForOnboarding(realm, subjectsIds, showIndustry);

        // Columns: 3 on phones, 4 on tablets in portrait, 5 on tablets in landscape.
        // onConfigurationChanged uses the same rule.
        layoutManager = new GridLayoutManager(this, (Utils.isTablet(this) ? (Utils.isLandscape(this) ? 5 : 4) : 3));
        binding.recyclerView.setLayoutManager(layoutManager);

        // Guidance cards are fetched by placement, either "onboarding_industry" or
        // "onboarding_journal".
        List<GuidanceContent> guidanceContentItems = GuidanceContentQueries.getGuidanceContent(
                showIndustry ? "onboarding_industry" : "onboarding_journal"
        );

        // Guidance cards are added before journals so they lead the grid.
        items = new ArrayList<>();
        items.addAll(guidanceContentItems);
        items.addAll(subjectJournals);

        adapter = new OnboardingJournalAdapter(items);
        binding.recyclerView.setAdapter(adapter);

        // Closing the search restores the full list. Returning false leaves SearchView's own close
        // handling in place.
        binding.searchView.setOnCloseListener(new androidx.appcompat.widget.SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                resetAdapterDataset();
                //Reset the items if 'x' is pressed
                return false;
            }
        });

        //Handle search
        binding.searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            // Both submit and every keystroke re-filter, so results follow the query text as it is
            // typed.
            @Override
            public boolean onQueryTextSubmit(String s) {
                updateAdapterFromQuery(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                updateAdapterFromQuery(s);
                return false;
            }
        });

        ProgressBar progress = (ProgressBar) findViewById(R.id.journal_selection_progress);

        // Next stays disabled until onItemChecked sees at least one checked id.
        binding.journalSelectionNext.setEnabled(false);
        progress.setProgress(80);

        // Next starts the subscribe flow. The skip link bypasses it.
        binding.journalSelectionNext.setOnClickListener(view -> {
            saveSelectedJournals();
        });

        // When search view is focused
        binding.searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    AloomaEvents.logJournalSearch(view.getContext(), "onboarding.journals");
                }
            }
        });

        // Visible items are logged only when scrolling stops, so cards that flick past while
        // dragging or settling are not reported.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        logAloomaEvent(layoutManager);
                        SimpleLogger.logDebug(TAG, "Idle");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        SimpleLogger.logDebug(TAG, "Dragging");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        SimpleLogger.logDebug(TAG, "Settling");
                        break;
                }
            }
        });

        // Logs the first screenful once the grid is laid out. The listener removes itself on its
        // first call, so later layout passes do not log again.
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressWarnings("deprecation")
            public void onGlobalLayout() {
                // To ensure we don't get called again
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                logAloomaEvent(layoutManager);
            }
        });
    }

    /**
     * Shows the empty-state message instead of the grid when the size is zero or less. The message
     * depends on the mode.
     */
    public void updateResults(int resultSize) {
        if (resultSize <= 0) {
            //Show text view
            int emptyTextViewMessage;
            if (showIndustry) {
                emptyTextViewMessage = R.string.no_results_onboarding_company_search;
            } else {
                emptyTextViewMessage = R.string.no_results_onboarding_journal_search;
            }

            emptyTextView.setText(emptyTextViewMessage);
            emptyTextView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            emptyTextView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Layout manager is null until finishLoading, so rotation before loading changes nothing here.
     * After that, the span count is updated in place.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (layoutManager != null) {
            layoutManager.setSpanCount((Utils.isTablet(this) ? (Utils.isLandscape(this) ? 5 : 4) : 3));
        }
    }

    /**
     * Restores the unfiltered items with an empty query for the adapter.
     */
    private void resetAdapterDataset() {
        adapter.setDataset(items, "");
    }

    /**
     * A null or empty query gives back the full items list. Otherwise allJournals is filtered by
     * content type, equal to "Industry" on the company pass and not equal otherwise, and by name
     * containing the query in any case. At most 200 results are kept. For example, "bio" on the
     * journal pass matches "Biology" and "Microbiology" but no Industry entries. Guidance cards
     * never appear in search results.
     */
    private void updateAdapterFromQuery(String query) {

        List<Object> journalsForQuery = new ArrayList<>();

        RealmQuery<Journal> results = null;
        if (Utils.isStringNullOrEmpty(query)) {
            journalsForQuery.addAll(items);
        } else {
            if (showIndustry) {
                results = allJournals.where()
                        .equalTo(Journal.Cols.Companion.getContentType(),
                                "Industry")
                        .contains(Journal.Cols.Companion.getName(), query, Case.INSENSITIVE);
            } else {
                results = allJournals.where()
                        .notEqualTo(Journal.Cols.Companion.getContentType(),
                                "Industry")
                        .contains(Journal.Cols.Companion.getName(), query, Case.INSENSITIVE);
            }

            // The 200-row limit bounds the list handed to the adapter for short, broad queries.
            List<Journal> journals = (results != null) ? results.limit(200L).findAll() : new ArrayList<>();

            journalsForQuery.addAll(journals);
        }

        // The query goes to the adapter along with the results. The empty state is then refreshed
        // and the new visible items are logged.
        adapter.setDataset(journalsForQuery, query);
        updateResults(journalsForQuery.size());

        logAloomaEvent(layoutManager);
    }

    /**
     * Linear scan of items for the first guidance card whose linked journal id equals the given
     * one. Journal items are skipped. Returns null when none matches. Long.equals compares by
     * value, not by box identity.
     */
    private GuidanceContent getGuidanceContentFromJournalID(Long journalId) {
        for (Object item : items) {
            if (item instanceof GuidanceContent) {
                GuidanceContent guidanceContent = (GuidanceContent) item;
                Long guidanceJournalId = GuidanceUtils.getJournalIdFromGuidanceContent(guidanceContent);
                if (guidanceJournalId != null && guidanceJournalId.equals(journalId)) {
                    return guidanceContent;
                }
            }
        }
        return null;
    }

    /**
     * First pass only: local subscriptions are reset before subscribing. The checked ids are sent
     * as a set, so duplicates are dropped.
     */
    private void subscribeAndDownload20PapersWhenFinished() {
        //If this is NOT the first page, do not reset
        if (!showIndustry) {
            JournalQueries.resetAll();
        }
        ResearcherAPI.onBoardingSubscribeToJournals(new HashSet<>(adapter.getCheckedJournalIDs()), adapter.getCampaignIds(), true, !showIndustry, (success, message) -> {
            if (success) {
                // Runs on a background Realm passed to the lambda, which shadows the activity's
                // realm field. The checked journals are marked subscribed and the user's journal
                // list is replaced with them.
                Realm.getDefaultInstance().executeTransactionAsync(realm -> {
                    RealmResults<Journal> journals = realm.where(Journal.class).in(Journal.Cols.Companion.getJournalID(), adapter.getCheckedJournalIDs().toArray(new Long[]{})).findAll();

                    for (Journal journal : journals) {
                        journal.setSubscribed(true);
                    }

                    User localUser = realm.where(User.class).findFirst();
                    if (localUser != null) {
                        RealmList<Integer> journalIds = new RealmList<>();
                        for (Long journalId : adapter.getCheckedJournalIDs()) {
                            // Narrowed with intValue to fit RealmList<Integer>, which keeps only
                            // the low 32 bits.
                            journalIds.add(journalId.intValue());
                        }
                        localUser.setJournals(journalIds);
                    }
                }, () -> {

                });
                // next() runs right after the transaction is queued, without waiting for it to
                // complete.
                next();
            } else {

                //An error occurred - reset the progress so the user can try again
                binding.journalSelectionLoader.setVisibility(View.GONE);
                binding.journalSelectionNext.setEnabled(true);

                SimpleLogger.logError(this.getClass().getSimpleName(), "Error subscribing to journals: " + message);

                // Diagnostics for the non-fatal report: whether the checked list is null, its
                // JSON, the user id and the server message.
                Map<String, String> subscribeJournalsErrorInfo = new HashMap<>();
                subscribeJournalsErrorInfo.put("adapter.getCheckedJournalIDs()=null", String.valueOf(adapter.getCheckedJournalIDs() == null));
                if (adapter.getCheckedJournalIDs() != null) {
                    subscribeJournalsErrorInfo.put("adapter.getCheckedJournalIDs()", new Gson().toJson(adapter.getCheckedJournalIDs()));
                }
                subscribeJournalsErrorInfo.put("user_id", String.valueOf(UserPrefs.Companion.getInstance().getUserID()));
                subscribeJournalsErrorInfo.put("zMessage", message);
                FirebaseCrashlytics.getInstance().recordException(new CustomCrashlyticsException("Onboarding: Error subscribing to journals: " + message, subscribeJournalsErrorInfo));

                // A user id of -1 gets "LOG OUT", any other gets "RESTART". That text later
                // decides what the dialog button does.
                String restartString = UserPrefs.Companion.getInstance().getUserID() == -1 ? "LOG OUT" : "RESTART";

                createDialog("An error occurred", "Unfortunately your onboarding has been unsuccessful. Sorry! Please restart the process.", restartString);
            }
        });
    }


    /**
     * Picks the next screen and logs the finished onboarding steps. It also restores the loader
     * and button before leaving, so the screen still works if the user returns.
     */
    private void next() {
        if (UserPrefs.Companion.getInstance().getInviteToken() != null) {
            try {
                event_origin = new JSONObject();
                event_origin.put("type", "invite");
                event_origin.put("invite_token", UserPrefs.Companion.getInstance().getInviteToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // If the selected subjects include the "Industry" content type, a company pass follows the
        // journal pass.
        List<String> subjectContentTypes = JournalQueries.getListOfContentTypesStrings(subjectsIds);

        // Content types of the subjects the user selected
        if (!showIndustry && subjectContentTypes.contains("Industry")) { // Subjects include industry content: show the company selection next
            // Journal pass with industry subjects: fetches the audience user, then the
            // "onboarding_industry" promoted content. Only then does it log step 3 and relaunch
            // this activity for companies. The callbacks ignore their success flags, so the flow
            // moves on either way.
            PromotedNetworkManager.getInstance().getAudienceUser((success, message, response) -> {
                PromotedNetworkManager.getInstance().getPromotedContent("onboarding_industry", null, (success1, message1, response1) -> {
                    AloomaEvents.logRegistrationOnboardingStepFinished(OnboardingJournalSelectionActivity.this, 3, adapter.getCheckedJournalIDs(), event_origin);

                    Intent intent = new Intent(OnboardingJournalSelectionActivity.this, OnboardingJournalSelectionActivity.class);
                    intent.putExtra("RESEARCH_AREA_IDS", researchAreaIds);
                    intent.putExtra("SUBJECT_IDS", subjectsIds);
                    // Only this pass's checked ids are forwarded. They come back as journalIds on
                    // the company pass.
                    ArrayList journals = new ArrayList<>(adapter.getCheckedJournalIDs());
                    intent.putExtra("JOURNAL_IDS", journals);
                    intent.putExtra("SHOW_INDUSTRY", true);
                    binding.journalSelectionLoader.setVisibility(View.GONE);
                    binding.journalSelectionNext.setEnabled(true);
                    startActivity(intent);
                }, null);
            });
        } else {
            // The company pass logs step 5 with the checked companies. A flow without industry
            // subjects logs step 3 with the journals and step 5 with null, so both steps are
            // recorded.
            if (subjectContentTypes.contains("Industry")) { // For the last screen in this activity on which the user has selected companies
                AloomaEvents.logRegistrationOnboardingStepFinished(OnboardingJournalSelectionActivity.this, 5, adapter.getCheckedJournalIDs(), event_origin);
            } else {
                AloomaEvents.logRegistrationOnboardingStepFinished(OnboardingJournalSelectionActivity.this, 3, adapter.getCheckedJournalIDs(), event_origin);
                AloomaEvents.logRegistrationOnboardingStepFinished(OnboardingJournalSelectionActivity.this, 5, null, event_origin);
            }
            Intent intent = new Intent(OnboardingJournalSelectionActivity.this, OnboardingFilterCreationActivity.class);
            intent.putExtra("RESEARCH_AREA_IDS", researchAreaIds);
            intent.putExtra("SUBJECT_IDS", subjectsIds);
            // New checks come first, then previous ones. For example, journals [10, 12] from the
            // first pass and company [40] now give JOURNAL_IDS [40, 10, 12]. Duplicates are kept.
            ArrayList journals = new ArrayList<>(adapter.getCheckedJournalIDs());
            if (journalIds != null) { // previous journals + newly selected journals
                journals.addAll(journalIds);
            }
            intent.putExtra("JOURNAL_IDS", journals);
            binding.journalSelectionLoader.setVisibility(View.GONE);
            binding.journalSelectionNext.setEnabled(true);
            startActivity(intent);
        }
    }

    /**
     * Not shown if the activity is finishing. The button text, lowercased, picks the action: "log
     * out" calls logout, and "restart" relaunches the launcher activity in a cleared task and then
     * kills the process. Any other text only dismisses the dialog.
     */
    private void createDialog(String dialogTitle, String dialogMessage, String dialogButtonText) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setCancelable(true)
                .setPositiveButton(dialogButtonText, (dialog, displayId) -> {

                    if (isFinishing()) {
                        return;
                    }

                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                            switch (dialogButtonText.toLowerCase()) {
                                case "log out":
                                    logout();
                                    break;
                                case "restart":
                                    Context context = getBaseContext();
                                    Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                                    if (mStartActivity != null) {
                                        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(mStartActivity);
                                        finish();
                                    }
                                    // The process is killed even when no launch intent was found,
                                    // so the app then ends without restarting.
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                    break;
                            }
                        } catch (IllegalArgumentException e) {
                            // An IllegalArgumentException from these steps is logged rather than
                            // thrown.
                            SimpleLogger.logError(this.getClass().getSimpleName(), e.toString());
                        }
                    }

                });
        AlertDialog dialog = builder.show();
        Utils.changeFontForAlertDialog(dialog);
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate. The background transaction's Realm is managed
        // separately.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Google sign-out runs only for auth type "GG". It then logs out from the server, cancels
     * three scheduled reminders, and opens the login screen in a cleared task.
     */
    private void logout() {
        if (UserPrefs.Companion.getInstance().getAuthType().equals("GG")) {
            GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        }

        ResearcherAPI.logout(this);

        Utils.cancelAlarm(getApplicationContext(), "Keep up to date", 111, 100);
        Utils.cancelAlarm(getApplicationContext(), "Have you seen the latest articles?", 222, 200);
        Utils.cancelAlarm(getApplicationContext(), "Tailor Researcher to your needs", 333, 300);

        Intent intent = new Intent(getApplicationContext(), NewLogonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void saveSelectedJournals() {
        // The request is started before the loader shows and next is disabled. Next stays off
        // until the error path re-enables it, which blocks a second submission.
        subscribeAndDownload20PapersWhenFinished();
        binding.journalSelectionLoader.setVisibility(View.VISIBLE);
        binding.journalSelectionNext.setEnabled(false);
    }

    /**
     * Refreshes the next button from the adapter's checked count. Zero gives the "select" label,
     * secondary tint and a disabled button. One or more gives the follow label, accent tint and an
     * enabled button.
     */
    public void onItemChecked() {
        String text;
        if (adapter.getCheckedJournalIDs().size() == 0) {
            text = getResources().getString(R.string.select);
            binding.journalSelectionNext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
            binding.journalSelectionNext.setEnabled(false);
        } else {
            text = getString(R.string.follow_selected);
            binding.journalSelectionNext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            binding.journalSelectionNext.setEnabled(true);
        }
        binding.journalSelectionNext.setText(text);
    }

    /**
     * Takes a LinearLayoutManager, which the GridLayoutManager extends. It collects the ids at the
     * visible positions, keeps only those not visible last time, and logs a view for each.
     * Guidance cards then go to campaign progress. Example: previous {g1, 5, 6}, now {5, 6, 7, 8}:
     * 7 and 8 are logged, and previous becomes {5, 6, 7, 8}.
     */
    private void logAloomaEvent(LinearLayoutManager layoutManager) {
        if (layoutManager == null) {
            SimpleLogger.logError(TAG, "layoutManager cannot be null");
            return;
        }

        if (adapter == null || adapter.getItemCount() == 0) {
            SimpleLogger.logError(TAG, "No items in the list");
            return;
        }

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // A position of -1 means nothing is visible, so nothing is logged and previous stays
        // unchanged.
        if (firstVisibleItemPosition < 0) {
            return;
        }

        currentListItems = new HashSet<>();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            String guidanceCardId = null;
            Long journalId = null;
            Object listItem = adapter.getItem(i);

            if (listItem != null) {

                if (listItem instanceof Journal) {
                    Journal journal = (Journal) listItem;
                    journalId = journal.getJournalID();
                } else if (listItem instanceof GuidanceContent) {
                    GuidanceContent guidanceContent = (GuidanceContent) listItem;
                    guidanceCardId = guidanceContent.getId();
                }

                if (!Utils.isStringNullOrEmpty(guidanceCardId)) {
                    currentListItems.add(guidanceCardId);
                }

                // Only positive journal ids count as visible journals.
                if ((journalId != null) && (journalId > 0)) {
                    currentListItems.add(journalId);
                }

            }
        }

        // Copied before removal so the next comparison uses the full visible set, not just the new
        // items.
        Set<Object> eventItems = new HashSet<>(currentListItems);
        // Remove all previous list items from current visible ones to avoid duplicates
        currentListItems.removeAll(previousListItems);

        previousListItems = eventItems;

        RealmList<GuidanceContent> guidanceContentList = new RealmList();
        Long journalID = null;
        JSONObject content_origin = null;
        // journalID is declared outside the loop. For a Long item it is that id. For a card it is
        // the card's linked journal id, which may be null. content_origin is cleared each pass, so
        // journal views carry no origin.
        for (Object listItem : currentListItems) {
            content_origin = null;
            if (listItem instanceof String) {//Researcher Guidance Content
                // The card is looked up again by id. A missing card still logs a view, with an
                // empty origin.
                GuidanceContent item = GuidanceContentQueries.getGuidanceContentForId(((String) listItem));

                journalID = GuidanceUtils.getJournalIdFromGuidanceContent(item);

                try {
                    content_origin = new JSONObject();
                    if (item != null) {
                        content_origin.put("content_id", item.getCampaign_id());
                        if (item.getType() != null) {
                            content_origin.put("content_type", item.getType());
                        }
                    }
                } catch (JSONException jsonExc) {
                    FirebaseCrashlytics.getInstance().recordException(jsonExc);
                    jsonExc.printStackTrace();
                }
                if (item != null) {
                    guidanceContentList.add(item);
                }
            } else if (listItem instanceof Long) { //Journal

                journalID = (Long) listItem;
            }

            // The current query text is attached only while the search box is non-empty.
            if (binding.searchView.getQuery().length() > 0) {
                ResearcherAloomaEvents.logJournalView(this,
                        "onboarding.journals",
                        journalID,
                        binding.searchView.getQuery().toString(),
                        null,
                        null,
                        "view",
                        content_origin,
                        null,
                        null);
            } else {
                ResearcherAloomaEvents.logJournalView(this,
                        "onboarding.journals",
                        journalID,
                        null,
                        null,
                        null,
                        "view",
                        content_origin,
                        null,
                        null);
            }
        }

        // Only cards that resolved to a stored GuidanceContent are passed on.
        sendCampaignProgress(guidanceContentList);
    }

    /**
     * For each card with a campaign id that is not already pending-seen, builds a campaign event
     * of type 1 and logs a content view. The view's origin carries the card type and the sponsored
     * id as paper_id or journal_id. It then marks all the cards pending-seen, saves the events,
     * and sends them.
     */
    private void sendCampaignProgress(RealmList<GuidanceContent> guidanceContentList) {
        if ((guidanceContentList == null) || (guidanceContentList.size() == 0)) {
            return;
        }

        RealmList<CampaignEvent> eventList = new RealmList<>();
        for (GuidanceContent guidanceContent : guidanceContentList) {
            // A null pending-seen flag is treated as false.
            boolean pendingSeen = ((guidanceContent != null) && (guidanceContent.getPendingSeen() != null)) ? guidanceContent.getPendingSeen() : false;
            if (guidanceContent != null && guidanceContent.getCampaign_id() != null && !pendingSeen) {
                CampaignEvent event = new CampaignEvent();
                event.setCampaign_id(guidanceContent.getCampaign_id());
                // Timestamp in whole seconds since the epoch.
                event.setEvent_timestamp(System.currentTimeMillis() / 1000);
                event.setEvent_type_id(1);
                eventList.add(event);

                JSONObject content_origin = new JSONObject();
                try {
                    content_origin.put("type", guidanceContent.getType());
                    if (guidanceContent.isSponsoredArticle()) {
                        content_origin.put("paper_id", guidanceContent.getSponsoredID());
                    } else if (guidanceContent.isSponsoredJournal()) {
                        content_origin.put("journal_id", guidanceContent.getSponsoredID());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ResearcherAloomaEvents.logContentView(
                        getApplicationContext(),
                        guidanceContent.getCampaign_id(),
                        "onboarding.journals",
                        "view", content_origin, null
                );

            }
        }

        // Order matters: the pending-seen flag is written first, the events are saved only after
        // that completes, and sending happens after the save. A failure at the first step stops
        // the chain without logging.
        DatabaseAsync.setGuidanceCardsListPendingSeen(guidanceContentList, new RealmCallbackListener() {
            @Override
            public void onComplete(String message) {
                DatabaseAsync.saveCampaignEventList(eventList, new RealmCallbackListener() {
                    @Override
                    public void onComplete(String message) {
                        Utils.sendCampaignEvents(getBaseContext(), false);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        SimpleLogger.logError("Test", errorMessage);
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * Nothing to do. The pending count is taken once in onCreate.
     */
    @Override
    public void onSyncedStarted(String syncEvent) {

    }

    @Override
    public void onSyncedFinished(String syncEvent) {
        // Only the two journal syncs change the count. Other sync events are ignored.
        if (syncEvent.equals("syncJournals") || syncEvent.equals("syncJournalsJSON")) {
            pendingEvents--;
            // mWaiter is set whenever the listener is attached, so it exists when the last counted
            // sync finishes.
            if (pendingEvents == 0) {
                finishLoading();
                mWaiter.dismiss();
            }
        }
    }
}
