/*
 * Lets the user choose recipients for one paper held in Realm and send it through the backend, or
 * share a link to it through another app. onCreate reads the intent extras, finds the paper or
 * closes at once, logs view and start events, and then sets up the recent contacts, the search box
 * and the strip of selected contacts. Recent-contact taps and search-result taps both change the
 * shared selectedContacts list, and each change refreshes the adapters, the search hint and the
 * Done button. Search text flows from the SearchView through an Rx pipeline into an API lookup
 * whose results leave out recipients already chosen. Done posts the selection and opens a
 * confirmation screen on success.
 */
package io.raltanor.stackademia.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.models.RecipientModel;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.raltanor.stackademia.databinding.ActivitySharePaperBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.network.request.SharePaperRequest;
import io.raltanor.stackademia.network.response.UserRecipientsResponse;
import io.raltanor.stackademia.ui.adapter.SearchContactsAdapter;
import io.raltanor.stackademia.ui.adapter.SharePaperContactsAdapter;
import io.raltanor.stackademia.ui.adapter.UserRecentContactsAdapter;
import io.raltanor.stackademia.ui.listeners.ResearcherStringListener;
import io.raltanor.stackademia.ui.listeners.SelectContactListener;
import io.raltanor.stackademia.ui.listeners.SelectUserSearchContactListener;
import io.raltanor.stackademia.util.FontManager;
import io.raltanor.stackademia.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both selection listeners, so the recent-contacts adapter and the search adapter call
 * back into this activity to change the selection.
 */
public class SharePaperActivity extends BaseActivity implements SelectContactListener, SelectUserSearchContactListener {

    /**
     * The working selection. Both adapters receive this same list object, and addContacts and
     * removeContacts change it in place and return it, so the reassignments keep the same
     * instance.
     */
    private ArrayList<RecipientModel> selectedContacts = new ArrayList<>();
    private Paper paper;
    /**
     * Overwritten in onCreate by getStringExtra, which returns null when the extra is absent, so
     * this can be null later.
     */
    private String aloomaCriteriaType = "";
    /**
     * Read from the PAPER_ID extra with default 0. It stays null only when the intent has no
     * extras, and sharePaper guards that case.
     */
    private Integer articleID;
    private ActivitySharePaperBinding binding;
    private SharePaperContactsAdapter selectedContactsAdapter;
    private GridLayoutManager gridLayoutManager;
    private TextView noPapersMessage;
    private UserRecentContactsAdapter usersRecentContactsAdapter;
    /**
     * Replaced by a fresh copy each time the recent-contacts request succeeds; an empty list means
     * no recent contacts to show.
     */
    private ArrayList<UserRecipientsResponse> recentContactsList = new ArrayList<>();
    /**
     * Raised by addContacts when a contact is appended to a non-empty selection. The layout
     * listener consumes it to scroll the selection strip once.
     */
    private Boolean selectedContactAdded = false;
    /**
     * Both JSON objects stay null when their extras are absent or fail to parse. They are passed
     * as-is to the analytics calls.
     */
    private JSONObject origin = null;
    private JSONObject eventDetails = null;
    /**
     * Share context from the launching intent, forwarded only to logArticleView. Each stays null
     * when its extra is missing or has an unexpected type.
     */
    private Integer shareID;
    private Integer sharedSenderID;
    private ArrayList<Object> sharedRecipients;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_share_paper);
        Utils.applyFont(binding.getRoot());

        // Kept hidden until setNoRecentContactsMessage fills it in after an empty recent-contacts
        // response.
        noPapersMessage = binding.noPapersLayout.findViewById(R.id.no_papers_text_field);
        noPapersMessage.setVisibility(View.GONE);

        if (getIntent() != null && getIntent().getExtras() != null) {
            articleID = getIntent().getIntExtra("PAPER_ID", 0);
            // Ids of 0 or less, including the default when PAPER_ID is missing, skip the lookup
            // and leave paper null, so the activity then closes.
            if (articleID > 0) {
                Realm realm = Realm.getDefaultInstance();
                // findFirst returns null when no row has this id, which leads to the same early
                // exit.
                paper = realm.where(Paper.class).equalTo(Paper.Cols.Companion.getID(), articleID).findFirst();
            }
            aloomaCriteriaType = getIntent().getStringExtra("alooma_criteria_type");
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("SHARED_PAPER_ID")) {
                Object obj = bundle.get("SHARED_PAPER_ID");
                // Checking the type first means shareID stays null instead of 0 when the extra
                // holds something other than an Integer.
                if (obj instanceof Integer){
                    shareID = bundle.getInt("SHARED_PAPER_ID");
                }
            }
            if (bundle.containsKey("SENDER_ID")){
                Object obj = bundle.get("SENDER_ID");
                if (obj instanceof Integer) {
                    sharedSenderID = bundle.getInt("SENDER_ID");
                }
            }

            if (bundle.containsKey("RECIPIENTS_IDS")){
                Object obj = bundle.get("RECIPIENTS_IDS");
                // Only an ArrayList payload is kept. Its elements are left untyped because they
                // are passed straight to the analytics call.
                if (obj instanceof Serializable){
                    Serializable serializable = getIntent().getSerializableExtra("RECIPIENTS_IDS");

                    if (serializable instanceof ArrayList){
                        sharedRecipients = (ArrayList<Object>) serializable;
                    }
                }
            }

            // Both parses share one try block, so a JSONException on event_origin also skips
            // parsing event_details. origin may then be set while eventDetails stays null.
            try {
                if (bundle.containsKey("event_origin")) {
                    String eventOrigin = getIntent().getStringExtra("event_origin");
                    origin = new JSONObject(eventOrigin);
                }

                if (bundle.containsKey("event_details")) {
                    String eventDetailsString = getIntent().getStringExtra("event_details");
                    eventDetails = new JSONObject(eventDetailsString);
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Required guard: every later step dereferences paper. Returning after finish() stops the
        // rest of onCreate from running.
        if (paper == null) {
            Toast.makeText(this, "Unable to share this paper. Please try again later", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // getExtras() cannot be null here, because a null bundle would have left paper null and
        // exited above. getInt returns 0 when filterID is absent.
        final Integer filterId = getIntent().getExtras().getInt("filterID");
        SegmentEvents.Companion.getInstance(getApplicationContext()).logArticleView(
                "selected",
                paper.getId(),
                filterId,
                aloomaCriteriaType,
                null,
                null,
                null,
                null,
                "share",
                eventDetails,
                shareID,
                sharedSenderID,
                sharedRecipients,
                origin,
                null
        );

        createShareAloomaEvent(null,"start", null, null);

        // One row, scrolling sideways, so the selected contacts form a single horizontal strip.
        gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        binding.closeButton.setOnClickListener(view -> SharePaperActivity.this.finish());
        binding.cancelButton.setOnClickListener(view -> clearSearch());
        binding.sharePaper.setOnClickListener(view -> sharePaperOnOtherApp(paper, filterId, aloomaCriteriaType));
        binding.doneButton.setOnClickListener(view -> sharePaper());
        // Runs after each layout pass, so the scroll happens once the new item has been laid out.
        // Clearing the flag first keeps later layout passes from scrolling again. Example: with 3
        // selected contacts it scrolls to position 2.
        binding.contactsSelectionList.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (selectedContactsAdapter != null && selectedContactAdded) {
                selectedContactAdded = false;
                Integer item = selectedContacts != null && selectedContacts.size() > 0 ? selectedContacts.size() - 1 : null;
                if (item != null) {
                    binding.contactsSelectionList.smoothScrollToPosition(item);
                }
            }
        });
        // The recent-contacts request is asynchronous, so its callback may fill the list after the
        // search pipeline and selection adapter below are set up. showSelectedContacts creates the
        // selection adapter on this first call.
        loadRecentContacts();
        searchContact();
        showHideSearchList(false);
        showSelectedContacts();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // If the app-wide night mode changed while this screen was paused, the activity is
        // recreated so the new theme applies.
        if (getMCurrentNightMode() != AppCompatDelegate.getDefaultNightMode()) {
            fakeRecreate();
        }
    }

    private void fakeRecreate() {
        recreate();
        overridePendingTransition(getNightModeChangedEnterAnim(), getNightModeChangedExitAnim());
    }

    /**
     * add=true merges the tapped contacts without duplicates; add=false removes them and logs a
     * remove_contact event. The search hint then reflects whether anything is still selected.
     */
    @Override
    public void onRecentContactClicked(ArrayList<RecipientModel> list, Boolean add) {

        if (add) {
            selectedContacts = addContacts(selectedContacts, list);
        } else {
            selectedContacts = removeContacts(selectedContacts, list, true);
            if (selectedContacts != null && selectedContacts.size() > 0) {
                binding.searchView.setQueryHint(getResources().getString(R.string.add_another_recipient));
            } else {
                binding.searchView.setQueryHint(getResources().getString(R.string.search_by_name_or_email));
            }

            // Shows the empty-state layout when the recent list is empty.
            if (recentContactsList != null && recentContactsList.size() == 0) {
                binding.noPapersLayout.setVisibility(View.VISIBLE);
            }
        }
        runOnUiThread(this::setUsersRecentContactsAdapter);
        showSelectedContacts();
        updateDoneButton();
    }

    /**
     * Appends with no duplicate check. Results shown by loadSearchContacts already leave out
     * anything in selectedContacts, so the tapped recipient is new.
     */
    @Override
    public void onContactClicked(RecipientModel recipient) {

        // Clearing the search afterwards returns the screen to selection mode and resets the query
        // hint.
        selectedContacts.add(recipient);
        runOnUiThread(this::setUsersRecentContactsAdapter);
        clearSearch();
        showSelectedContacts();
        updateDoneButton();
        ArrayList<RecipientModel> selectedRecipients = new ArrayList<>();
        selectedRecipients.add(recipient);
        createShareAloomaEvent(selectedRecipients, "add_contact", "search", null);
    }

    private void createShareAloomaEvent(ArrayList<RecipientModel> selectedRecipients, String criteriaType, String via, Integer sendID) {
        ArrayList<Object> recipients = null;
        if (selectedRecipients != null) {
            recipients = new ArrayList<>();
            for (RecipientModel recipient : selectedRecipients) {
                if (recipient.getUser_id() != null) {
                    recipients.add(recipient.getUser_id());
                } else if (!Utils.isStringNullOrEmpty(recipient.getEmail())) {
                    recipients.add(recipient.getEmail());
                }
            }
        }

        SegmentEvents.Companion.getInstance(getApplicationContext()).logSharePaper(criteriaType, articleID, sendID, via, recipients, "share", origin);
    }

    /**
     * Leaves search mode: hides the results and the email hint, closes the keyboard and picks the
     * hint text from whether anything is selected.
     */
    private void clearSearch() {
        showHideSearchList(false);
        Utils.closeKeyboard(this);
        binding.invalidEmail.setVisibility(View.GONE);

        if (selectedContacts != null && selectedContacts.size() > 0) {
            binding.searchView.setQueryHint(getResources().getString(R.string.add_another_recipient));
        } else {
            binding.searchView.setQueryHint(getResources().getString(R.string.search_by_name_or_email));
        }
        // The false argument sets the text without submitting it. When the box held text, the
        // change listener emits the empty term, and the search pipeline treats that as a reset.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
    }

    /**
     * In search mode it hides every selection-mode view. When leaving search mode, the recent and
     * selected lists are made visible only if their adapters hold items; this method never hides
     * them.
     */
    private void showHideSearchList(Boolean show) {
        if (show) {
            binding.closeButton.setVisibility(View.INVISIBLE);
            binding.sharePaper.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.searchContactsList.setVisibility(View.VISIBLE);
            binding.recentContactsLayout.setVisibility(View.GONE);
            binding.contactsSelectionList.setVisibility(View.GONE);
            binding.doneButton.setVisibility(View.GONE);
            binding.noPapersLayout.setVisibility(View.GONE);
        } else {
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.sharePaper.setVisibility(View.VISIBLE);
            binding.cancelButton.setVisibility(View.GONE);
            binding.searchContactsList.setVisibility(View.GONE);
            if (usersRecentContactsAdapter != null && usersRecentContactsAdapter.getItemCount() > 0) {
                binding.recentContactsLayout.setVisibility(View.VISIBLE);
            }
            if (selectedContactsAdapter != null && selectedContactsAdapter.getItemCount() > 0) {
                binding.contactsSelectionList.setVisibility(View.VISIBLE);
            }
            binding.doneButton.setVisibility(View.VISIBLE);
        }
    }

    private void searchContact() {
        // Query changes are debounced by 210 ms so that the API is called only after typing
        // pauses. An empty query passes distinctUntilChanged, then resets the search UI and is
        // dropped. This means retyping the same term after clearing the box searches again.
        queryChanged(this, binding.searchView)
                .debounce(210, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .filter(term -> {
                    if (term.isEmpty()) {
                        runOnUiThread(() -> clearSearch());
                        return false;
                    }
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::search);
    }

    /**
     * Logs a search_contact event, then switches to search mode when the term is non-empty and
     * starts the lookup.
     */
    private void search(String search) {
        SegmentEvents.Companion.getInstance(this).logSharePaper("search_contact", articleID, null, null, null, "share", this.origin);
        showHideSearchList(!Utils.isStringNullOrEmpty(search));
        loadSearchContacts(search);
    }

    private void loadSearchContacts(String search) {

        ResearcherAPI.getUsersFromSearchTerm(search, (success, message, searchModelsResponse) -> {
            ArrayList<RecipientModel> recipients = searchModelsResponse;
            if (recipients != null && recipients.size() != 0) {
                binding.invalidEmail.setVisibility(View.GONE);
            } else {
                recipients = new ArrayList<>();
                RecipientModel recipient = new RecipientModel();
                recipient.setEmail(search);
                recipients.add(recipient);
                if (!Utils.isStringNullOrEmpty(recipient.getEmail()) && !Utils.isValidEmail(recipient.getEmail())) {
                    binding.invalidEmail.setVisibility(View.VISIBLE);
                    binding.invalidEmail.setTextColor(getResources().getColor(R.color.error_red));
                    binding.invalidEmail.setText(getResources().getString(R.string.please_enter_valid_email));
                } else {
                    binding.invalidEmail.setVisibility(View.VISIBLE);
                    binding.invalidEmail.setTextColor(getResources().getColor(R.color.black));
                    binding.invalidEmail.setText(getResources().getString(R.string.send_by_email));
                }
            }
            recipients = removeContacts(recipients, selectedContacts, false);
            // Changes only the text and color; visibility stays as set above, so the message is
            // visible only when the fallback email recipient was the one removed.
            if (recipients == null || recipients.size() == 0) {
                binding.invalidEmail.setTextColor(getResources().getColor(R.color.black));
                binding.invalidEmail.setText(getResources().getString(R.string.email_address_already_added));
            }
            // A new adapter and layout manager are built for every result set instead of updating
            // the existing ones.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            SearchContactsAdapter searchContactsAdapter = new SearchContactsAdapter(SharePaperActivity.this, recipients, SharePaperActivity.this);
            binding.searchContactsList.setAdapter(searchContactsAdapter);
            binding.searchContactsList.setLayoutManager(linearLayoutManager);

        });
    }

    /**
     * Bridges SearchView callbacks into a PublishSubject so the caller can debounce and filter
     * them. Submitting only closes the keyboard and returns false, so the SearchView keeps its
     * default submit handling. Every text change, including a cleared box, is emitted as is.
     */
    public static PublishSubject<String> queryChanged(final AppCompatActivity activity, SearchView searchView) {
        final PublishSubject<String> subject = PublishSubject.create();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (activity != null) {
                    Utils.closeKeyboard(activity);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                subject.onNext(newText);
                return true;
            }

        });
        return subject;
    }

    /**
     * Done is enabled and given the accent color only while at least one recipient is selected.
     */
    private void updateDoneButton() {

        if (selectedContacts != null && selectedContacts.size() > 0) {
            binding.doneButton.setEnabled(true);
            binding.doneButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            binding.doneButton.setEnabled(false);
            binding.doneButton.setBackgroundColor(getResources().getColor(R.color.colorSecondary));
        }
    }

    /**
     * On an empty selection every new contact is added and logged without checks. Otherwise a new
     * contact is appended only if no current one matches it by user_id or email. Example: current
     * [id 5], new [id 7, id 5] appends only id 7 and logs it under via recent.
     */
    private ArrayList<RecipientModel> addContacts(ArrayList<RecipientModel> currentContacts, ArrayList<RecipientModel> newContacts) {
        Boolean addContact;
        // Tests the field rather than the parameter; callers pass selectedContacts itself, so both
        // are the same list.
        if (selectedContacts.size() == 0) {
            currentContacts.addAll(newContacts);
            createShareAloomaEvent(newContacts, "add_contact", "recent", null);
        } else {
            ArrayList<RecipientModel> aloomaContacts = new ArrayList<>();
            for (RecipientModel newRecipientModel : newContacts) {
                addContact = false;
                for (RecipientModel selectedRecipientModel : currentContacts) {
                    if (selectedRecipientModel.getUser_id() != null && newRecipientModel.getUser_id() != null &&
                            selectedRecipientModel.getUser_id().equals(newRecipientModel.getUser_id())) {
                        addContact = false;
                        break;
                    } else if (selectedRecipientModel.getEmail() != null && newRecipientModel.getEmail() != null &&
                            selectedRecipientModel.getEmail().equals(newRecipientModel.getEmail())) {
                        addContact = false;
                        break;
                    } else {
                        addContact = true;
                    }
                }
                if (addContact) {
                    currentContacts.add(newRecipientModel);
                    aloomaContacts.add(newRecipientModel);
                    selectedContactAdded = true;
                }
            }
            createShareAloomaEvent(aloomaContacts, "add_contact", "recent", null);
        }
        return currentContacts;
    }

    /**
     * The alooma flag decides whether removals are logged as a remove_contact event. Search
     * filtering passes false so that hiding selected results logs nothing. The logged entries come
     * from toRemoveList, not from list.
     */
    private ArrayList<RecipientModel> removeContacts(ArrayList<RecipientModel> list, ArrayList<RecipientModel> toRemoveList, Boolean alooma) {
        Boolean removeContact;
        // Removes entries of list that match any entry of toRemoveList, first by user_id when both
        // sides have one, else by email when both have one. The list is changed in place and also
        // returned. The inner loop stops after iterator.remove(), so each entry is removed once.
        Iterator<RecipientModel> iterator = list.iterator();
        ArrayList<RecipientModel> aloomaContacts = new ArrayList<>();
        while (iterator.hasNext()) {
            RecipientModel modelDeafult = iterator.next();
            for (RecipientModel recipientModel : toRemoveList) {
                if (modelDeafult.getUser_id() != null && recipientModel.getUser_id() != null &&
                        modelDeafult.getUser_id().equals(recipientModel.getUser_id())) {
                    removeContact = true;
                } else if (modelDeafult.getEmail() != null && recipientModel.getEmail() != null &&
                        modelDeafult.getEmail().equals(recipientModel.getEmail())) {
                    removeContact = true;
                } else {
                    removeContact = false;
                }
                if (removeContact) {
                    aloomaContacts.add(recipientModel);
                    iterator.remove();
                    break;
                }
            }
        }
        if (alooma) {
            createShareAloomaEvent(aloomaContacts, "remove_contact", null, null);
        }

        return list;
    }

    /**
     * On success with no recipients, the recent section is hidden, the empty-state message is
     * shown, and an empty list is stored. On failure the recent section stays visible and the
     * adapter is not rebuilt.
     */
    private void loadRecentContacts() {
        ResearcherAPI.getUsersRecipients((success, message, usersRecipientsResponse) -> {
            if (success) {
                List<UserRecipientsResponse> recipients = usersRecipientsResponse;
                if (recipients != null && recipients.size() != 0) {
                    binding.noPapersLayout.setVisibility(View.GONE);
                    binding.recentContactsLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.recentContactsLayout.setVisibility(View.GONE);
                    setNoRecentContactsMessage();
                    recipients = new ArrayList<>();
                }
                // A copy is stored so later changes to the response list do not affect the
                // adapter's data.
                recentContactsList = new ArrayList<>(recipients);
                setUsersRecentContactsAdapter();
            } else {
                binding.noPapersLayout.setVisibility(View.GONE);
                binding.recentContactsLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setUsersRecentContactsAdapter() {
        // The visibility check reads the adapter before the update below, so it reflects the
        // previous contents.
        if (usersRecentContactsAdapter != null && usersRecentContactsAdapter.getItemCount() > 0) {
            binding.recentContactsLayout.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SharePaperActivity.this);
        if (usersRecentContactsAdapter == null) {
            // Created once with the shared selectedContacts, which lets the adapter show which
            // recent contacts are already selected. Later calls only pass the refreshed recent
            // list.
            usersRecentContactsAdapter = new UserRecentContactsAdapter(this, recentContactsList, this, selectedContacts);
            binding.recentContactsList.setLayoutManager(linearLayoutManager);
            binding.recentContactsList.setAdapter(usersRecentContactsAdapter);
        } else {
            usersRecentContactsAdapter.updateRecentContacts(recentContactsList);
        }
    }

    private void showSelectedContacts() {

        // Made visible only when items already exist; the strip is never hidden here, and
        // showHideSearchList handles search mode.
        if (selectedContactsAdapter != null && selectedContactsAdapter.getItemCount() > 0) {
            binding.contactsSelectionList.setVisibility(View.VISIBLE);
        }
        if (selectedContactsAdapter == null) {
            // Created on the first call from onCreate with the shared selection list. Later calls
            // hand the same list back through updateContacts.
            selectedContactsAdapter = new SharePaperContactsAdapter(getApplicationContext(), selectedContacts, this);
            binding.contactsSelectionList.setLayoutManager(gridLayoutManager);
            binding.contactsSelectionList.setAdapter(selectedContactsAdapter);
        } else {
            selectedContactsAdapter.updateContacts(selectedContacts);
        }
    }

    /**
     * Disables Done and shows a progress dialog while posting the user id, paper id and all
     * selected recipients. The callback dismisses the dialog only if the activity is still alive
     * and re-enables Done whatever the outcome. On success it logs send with the returned share
     * id.
     */
    private void sharePaper() {
        if (articleID == null) {
            Toast.makeText(this, "Unable to share this paper. Please try again later", Toast.LENGTH_SHORT).show();
            return;
        }

        binding.doneButton.setEnabled(false);

        ProgressDialog pDialog = Utils.showProgressDialogWithCustomFont(SharePaperActivity.this, "Getting paper's details", getString(R.string.please_wait), true, false);

        SharePaperRequest body = new SharePaperRequest();
        body.setUser_id(UserPrefs.Companion.getInstance().getUserID());
        body.setPaper_id(articleID);
        body.setRecipients(selectedContacts);

        binding.doneButton.setEnabled(false);

        ResearcherAPI.postSharePaper(body, (success, message, id) -> {
            binding.doneButton.setEnabled(true);
            if (!isFinishing() && pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            binding.doneButton.setEnabled(true);

            if (success) {
                createShareAloomaEvent(null,"send", null, id);
                Intent intent = new Intent(SharePaperActivity.this, SharedPaperConfirmationActivity.class);
                intent.putExtra("PAPER_ID", articleID);
                intent.putExtra("SHARED_PAPER_ID", id);
                // Recipients are wrapped in a HashSet so they travel as a Serializable extra to
                // the confirmation screen. This activity then finishes so Back does not return to
                // a completed share.
                intent.putExtra("recipients", new HashSet<>(selectedContacts));
                startActivity(intent);
                SharePaperActivity.this.finish();
            } else {
                Toast.makeText(SharePaperActivity.this, "Share paper failed. Please check your Internet connection and try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches a link for the paper, then opens the system share chooser with the title as subject
     * and title, link and signature as text. The progress dialog is dismissed on both success and
     * failure. Example body: "Title", a blank line, the link, a blank line, then the signature.
     */
    private void sharePaperOnOtherApp(Paper paper, Integer filterId, String criteriaType) {
        ProgressDialog pDialog = Utils.showProgressDialogWithCustomFont(SharePaperActivity.this, "Getting paper's details", getString(R.string.please_wait), true, false);

        ResearcherAPI.getDynamicLink(paper.getId(), new ResearcherStringListener() {
            @Override
            public void onComplete(boolean success, String msg, String link) {
                // A failed request or an empty link shows a toast and logs no external_share
                // event.
                if (success && !Utils.isStringNullOrEmpty(link)) {
                    String shareTxt = paper.getTitle() + "\n\n" + link + "\n\n- via Researcher (@ResearcherApp)";
                    SegmentEvents.Companion.getInstance(getApplicationContext()).logSharePaper("external_share", paper.getId(), null, null, null, "share", origin);
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, paper.getTitle());
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareTxt);
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                } else {
                    Toast.makeText(SharePaperActivity.this, "Unable to share link", Toast.LENGTH_SHORT).show();
                }
                if (!isFinishing() && pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        });
    }

    /**
     * Fills and shows the empty-state text, using the app's font manager so it matches the fonts
     * applied to the rest of the layout.
     */
    private void setNoRecentContactsMessage() {
        noPapersMessage.setVisibility(View.VISIBLE);
        noPapersMessage.setTypeface(FontManager.getFontManager().getAvenirBookFont());
        String message = getResources().getString(R.string.send_papers_to_individuals);
        noPapersMessage.setText(message);
    }
}
