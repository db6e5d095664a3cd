/*
 * Final onboarding step, where the user types one or more comma-separated feed names, or skips.
 * Each new name becomes a PaperFilter whose single term matches that name in the abstract. The
 * filter is posted to the server and then subscribed for notifications. The shared lists
 * newFilters and filtersIds track which posts have come back with an id. Once none are pending, or
 * nothing new was entered, or the user skips, afterFilterGet logs onboarding completion using the
 * ids from the intent and opens MainTabbedActivity as a fresh task. A layout listener hides the
 * skip link while the keyboard takes screen space.
 */
package io.raltanor.stackademia.ui.activities.onboarding;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.AloomaEvents;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.objects.PaperFilter;
import io.raltanor.stackademia.data.realm.objects.Terms;
import io.raltanor.stackademia.databinding.ActivityOnboardingFilterCreationBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.ui.activities.BaseActivity;
import io.raltanor.stackademia.ui.activities.MainTabbedActivity;
import io.raltanor.stackademia.util.FontManager;
import io.raltanor.stackademia.util.Utils;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingFilterCreationActivity extends BaseActivity {

    private final String TAG = this.getClass().getSimpleName();
    ActivityOnboardingFilterCreationBinding binding;
    /**
     * Read from intent extras in onCreate and only used by afterFilterGet, which converts them to
     * lists for the completion event.
     */
    private Long[] researchAreaIds, subjectAreaIds;
    private Long[] journalIds;
    ProgressDialog mProgress;
    AlertDialog mDialog;
    int chosenFilter = -1;
    Boolean requiresFilterSync = false;
    /**
     * Server ids of feeds created here, filled by saveFilter callbacks and reported in both
     * onboarding events.
     */
    private Set<Long> filtersIds = new HashSet<>();
    ArrayList<String> validatedFilterNames = new ArrayList<>();
    /**
     * Filters built by the current createFilter call; an entry counts as saved once saveFilter
     * copies the server id onto it.
     */
    ArrayList<PaperFilter> newFilters = new ArrayList<>();
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Runs on every layout pass and infers the keyboard height from how much of the usable
            // screen is not visible.
            Rect r = new Rect();

            int navigationBarHeight, statusBarHeight;
            // getIdentifier returns 0 when the platform dimension is absent, so that bar then
            // counts as zero height.
            int resourceId = OnboardingFilterCreationActivity.this.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                navigationBarHeight = 0;
            }

            resourceId = OnboardingFilterCreationActivity.this.getResources().getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = 0;
            }

            OnboardingFilterCreationActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Example: a root of 2000 px with a 60 px status bar and a 120 px navigation bar gives
            // 1820. A visible frame of 1820 gives a keypad of 0, so the skip link is shown. A
            // frame of 1100 gives 720, so it is hidden.
            int screenHeight = OnboardingFilterCreationActivity.this.binding.activityOnboardingFilterCreation.getRootView().getHeight() - (statusBarHeight + navigationBarHeight);
            int keypadHeight = screenHeight - (r.height());
            if (keypadHeight <= 0) {
                binding.skipText.setVisibility(View.VISIBLE);
            } else {
                binding.skipText.setVisibility(View.GONE);
            }
        }
    };
    boolean keyboardListenersAttached = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_filter_creation);
        // Registered here and removed in onDestroy; the flag in attachKeyboardListeners prevents a
        // second registration.
        attachKeyboardListeners();

        Utils.applyFont(binding.activityOnboardingFilterCreation);
        requiresFilterSync = false;
        binding.journalSelectionProgress.setProgress(100);
        binding.activityOnboardingFilterCreation.setOnClickListener(view -> {
            Utils.closeKeyboard(this);
        });

        binding.filterEdittext.setTypeface(FontManager.getFontManager().getBookFont());
        binding.filterEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Characters other than letters, digits and spaces are removed before validation,
                // so commas are ignored here while createFilter still splits on them. Example:
                // "!!!" becomes "", which disables the button.
                String filterName = s.toString().trim().replaceAll("[^A-Za-z0-9 ]", "");
                if (filterName.equals("")) {
                    binding.finishButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
                    binding.finishButton.setEnabled(false);
                } else if (!Utils.isValidFilterName(filterName)) {
                    binding.finishButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
                    binding.finishButton.setEnabled(false);
                } else {
                    binding.finishButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    binding.finishButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.finishButton.setOnClickListener(view -> {
            Utils.closeKeyboard(this);
            createFilter();
        });

        // Always returns true, so the editor action is consumed; an empty cleaned name does
        // nothing at all.
        binding.filterEdittext.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            String filterName = textView.getText().toString().trim().replaceAll("[^A-Za-z0-9 ]", "");
            if (filterName.equals("")) {
                return true;
            } else if (!Utils.isValidFilterName(filterName)) {
                Toast.makeText(getApplicationContext(), "Unable to create a feed with this name", Toast.LENGTH_SHORT).show();
            } else {
                Utils.closeKeyboard(this);
                createFilter();
            }
            return true;
        });

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("RESEARCH_AREA_IDS")) {
                researchAreaIds = (Long[]) getIntent().getSerializableExtra("RESEARCH_AREA_IDS");
            }
        }

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("SUBJECT_IDS")) {
                subjectAreaIds = (Long[]) getIntent().getSerializableExtra("SUBJECT_IDS");
            }
        }

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("JOURNAL_IDS")) {
                // Journal ids arrive as an ArrayList and are copied into an array; the first
                // allocation only sizes the toArray target.
                ArrayList<Long> temp = (ArrayList<Long>) getIntent().getSerializableExtra("JOURNAL_IDS");
                journalIds = new Long[temp.size()];
                journalIds = temp.toArray(journalIds);
            }
        }

        binding.skipText.setPaintFlags(binding.skipText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.skipText.setOnClickListener(view -> {
            // Skipping finishes onboarding straight away, without creating a feed.
            afterFilterGet();
        });

        binding.backButton.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Builds the set of new filters from the raw field text and posts each one. Completion is
     * detected either here, when nothing is new, or in saveFilter once every post has an id.
     */
    private void createFilter() {

        if(!isFinishing())
        {
            // The dialog is only shown while the activity is alive, so later code checks mProgress
            // for null before dismissing.
            mProgress = Utils.showProgressDialogWithCustomFont(this, "Loading Your Feeds", "Please wait...", true, false);
        }

        // Upper-cased so that duplicate checks compare the upper-case form exactly against stored
        // names. A stored name in another case is not treated as a duplicate.
        String currentText = binding.filterEdittext.getText().toString().toUpperCase();
        ArrayList<String> filterNames = new ArrayList<>();
        validatedFilterNames = new ArrayList<>();
        newFilters.clear();
        RealmResults<PaperFilter> paperFilters = Database.getPaperFilters();
        // Sort indexes for new filters continue after the existing ones.
        int currentFilterCount = paperFilters.size();

        if(!Utils.isStringNullOrEmpty(currentText))
        {
            for(PaperFilter paperFilter : paperFilters)
            {
                if (!filterNames.contains(paperFilter.getName())) {
                    filterNames.add(paperFilter.getName());
                }
            }

            if(currentText.contains(","))
            {
                // Example: an existing "ML" and the input "ml, robots, Robots," give "ML",
                // "ROBOTS" and "ROBOTS". ML is skipped as existing, ROBOTS is added with the next
                // sort index, and the second ROBOTS is skipped as already validated. Trailing
                // empty pieces are dropped by split.
                String filters[] = currentText.split(",");
                String currentWord;
                for(String term : filters)
                {
                    if (term == null) {
                        currentWord = "";
                    } else {
                        currentWord = term.trim();
                    }

                    // Empty pieces such as the gap in "a,,b" are skipped, and so are names already
                    // stored or already taken from this input.
                    if (!Utils.isStringNullOrEmpty(currentWord) && !filterNames.contains(currentWord) && !validatedFilterNames.contains(currentWord))
                    {
                        validatedFilterNames.add(currentWord);
                        addFilters(currentWord, currentFilterCount);
                        currentFilterCount++;
                    }
                }
            }
            else
            {
                if (!filterNames.contains(currentText.trim()) && !validatedFilterNames.contains(currentText.trim()))
                {
                    validatedFilterNames.add(currentText.trim());
                    addFilters(currentText.trim(), currentFilterCount);
                }
            }
        }
        else
        {
            if (!isFinishing())
            {
                if (mProgress != null)
                {
                    mProgress.dismiss();
                }
                Toast.makeText(getApplicationContext(),  "Failed to save feed. Feed names cannot be empty", Toast.LENGTH_LONG).show();
            }
        }

        // With nothing new, including after the empty-name toast, onboarding finishes immediately.
        if(newFilters.size() == 0)
        {
            afterFilterGet();
        }

        // Posts run independently; the callback that leaves no filter without an id triggers
        // afterFilterGet.
        for (PaperFilter filter : newFilters)
        {
            saveFilter(filter);
        }

    }

    /**
     * The filter ends with all_journals true, because the later setter overrides the first. Its
     * single term holds the name as its only value, has an id of "-1" and matches against the
     * abstract field.
     */
    private void addFilters(String name, int sort_index)
    {
        PaperFilter paperFilter = new PaperFilter();
        paperFilter.setName(name);
        paperFilter.setSort_index(sort_index);
        paperFilter.setAll_journals(false);

        RealmList<Terms> terms = new RealmList<>();
        RealmList<String> termValues = new RealmList<>();
        termValues.add(name);
        Terms filterTerm = new Terms();

        filterTerm.setId("-1");
        filterTerm.setTerm(termValues);
        filterTerm.setMatch_field("abstract");

        terms.add(filterTerm);
        paperFilter.setAll_journals(true);
        paperFilter.setTerms(terms);

        newFilters.add(paperFilter);
    }

    private void saveFilter(PaperFilter paperFilter) {

        // On success, the created filter is looked up locally by name. So the name here must equal
        // the stored name, and the id is taken from the local record.
        ResearcherAPI.postFilter(paperFilter, (success, status_code) -> {
            if (success) {
                PaperFilter currentFilter = Database.getPaperFilterByName(paperFilter.getName());

                if(currentFilter != null)
                {
                    AloomaEvents.logAddNewFilter(getApplicationContext(), currentFilter, "onboarding.filter");

                    if(currentFilter.getId() != null)
                    {
                        long filterId = currentFilter.getId();
                        // The notification subscription is sent without waiting, and its result is
                        // ignored.
                        sendNetworkSubscribeRequest(true,  filterId);
                        filtersIds.add(filterId);
                        // The id is copied onto the matching entry case-insensitively, which marks
                        // that entry as saved for getUnsavedFiltersCount.
                        for (PaperFilter paperFilter1 : newFilters) {
                            if(paperFilter1.getName() != null && paperFilter1.getName().equalsIgnoreCase(currentFilter.getName()))
                            {
                                paperFilter1.setId(currentFilter.getId());
                            }
                        }

                        // Only the callback that resolves the last pending filter moves on. If a
                        // local record has no id, that filter stays pending and the flow stops
                        // here.
                        if(getUnsavedFiltersCount() == 0)
                        {
                            afterFilterGet();
                        }
                    }
                }
                else
                {
                    Toast.makeText(getApplicationContext(),  "Unable to create feed. Check your internet connection", Toast.LENGTH_SHORT).show();
                    // On failure the progress dialog closes and the activity stays open, so the
                    // user can retry from the field.
                    closeProgressDialog();
                }
            }
            else
            {
                closeProgressDialog();
                Toast.makeText(getApplicationContext(),  "Creating feed failed. Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Counts entries of newFilters that have no server id yet; zero means every post has come
     * back.
     */
    private int getUnsavedFiltersCount()
    {
        int unsaved = 0;
        for (PaperFilter paperFilter : newFilters)
        {
            if(paperFilter.getId() == null)
            {
                unsaved++;
            }
        }
        return unsaved;
    }

    private void sendNetworkSubscribeRequest(boolean subscribing, long filterId) {

        ResearcherAPI.setIdsListForNotificationsPrefs(subscribing,  filterId, "notifications.filter_papers" ,(success, status_code) -> {
        });
    }

    /**
     * Completion path shared by skip, by nothing-new, and by the last successful save. It logs the
     * finished step, then replaces the task with the main screen.
     */
    private void afterFilterGet() {

        if(!isFinishing()) {
            mProgress = Utils.showProgressDialogWithCustomFont(this, "Finishing...", "Please wait...", true, false);
        }
        UserPrefs.Companion.getInstance().setUserVisits(-1);
        JSONObject inviteMetadata = null;

        // Invite metadata is attached only when an invite token is stored; otherwise both events
        // get null.
        if(UserPrefs.Companion.getInstance().getInviteToken() != null) {
            try {
                inviteMetadata = new JSONObject();
                inviteMetadata.put("type", "invite");
                inviteMetadata.put("invite_token", UserPrefs.Companion.getInstance().getInviteToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AloomaEvents.logRegistrationOnboardingStepFinished(this, 4, filtersIds, inviteMetadata);

        Set<Integer> notificationHours = new HashSet<>();

        // Each journal id is narrowed to an int and collected into the set passed as notification
        // hours.
        for(Long hour : journalIds)
        {
            notificationHours.add(hour.intValue());
        }

        ArrayList<Long> researchAreaIds1 = new ArrayList<>(Arrays.asList(researchAreaIds));
        ArrayList<Long> subjectAreaIds1 = new ArrayList<>(Arrays.asList(subjectAreaIds));

        // An empty set of created feeds is reported as null rather than as an empty set.
        if(filtersIds != null && filtersIds.size() > 0) {
            AloomaEvents.logRegistrationOnboardingFinished(this, researchAreaIds1, subjectAreaIds1, notificationHours, filtersIds, inviteMetadata);
        } else {
            AloomaEvents.logRegistrationOnboardingFinished(this, researchAreaIds1, subjectAreaIds1, notificationHours, null, inviteMetadata);
        }

        closeProgressDialog();

        Intent intent = new Intent(getApplicationContext(), MainTabbedActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the onboarding activities, so Back cannot
        // return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void closeProgressDialog()
    {

        // Any exception while dismissing is swallowed, and mProgress is always cleared afterwards.
        try {
            if (!isFinishing()) {
                if (mProgress != null && mProgress.isShowing()) {
                    mProgress.dismiss();
                }
            }
        }
        catch (Exception e)
        {}
        finally {
            mProgress = null;
        }
    }

    // Custom keyboard listeners
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        binding.activityOnboardingFilterCreation.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps the view tree from holding this destroyed activity through
        // the anonymous listener.
        if (keyboardListenersAttached) {
            binding.activityOnboardingFilterCreation.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
    }

}
