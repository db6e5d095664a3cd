/*
 * Onboarding step that lists the subjects of the research areas passed in, lets the user check
 * them, and then moves on to journal selection. If a subject sync is still running, the list is
 * built only when SyncManager reports "syncSubjects" finished. The adapter reports the checked
 * count back, and this enables the next button. Pressing next stores the checked ids in
 * preferences and logs step 2. It also resets clicked guidance content and loads audience and
 * promoted data before opening the journal screen with the area and subject ids.
 */
package io.raltanor.stackademia.ui.activities.onboarding;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.AloomaEvents;
import io.raltanor.stackademia.data.DatabaseAsync;
import io.raltanor.stackademia.data.RealmCallbackListener;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.firebase.AnalyticsManager;
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries;
import io.raltanor.stackademia.data.realm.objects.ResearchArea;
import io.raltanor.stackademia.data.realm.objects.Subject;
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent;
import io.raltanor.stackademia.network.PromotedNetworkManager;
import io.raltanor.stackademia.network.SyncManager;
import io.raltanor.stackademia.ui.activities.ResearcherActivity;
import io.raltanor.stackademia.ui.adapter.SubjectAdapter;
import io.raltanor.stackademia.util.Utils;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingSubjectSelectionActivity extends ResearcherActivity implements SubjectAdapter.CheckedCountCallback, SyncManager.SyncListener {

    private Button nextButton;
    private RecyclerView subjectList;
    private Long[] researchAreasIds;
    private SubjectAdapter subjectAdapter;
    private ProgressBar loader;
    private ProgressDialog mWaiter;
    private View mainOverlay = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_subject_selection);

        View container = findViewById(R.id.parent);
        Utils.applyFont(container);
        AnalyticsManager.logCurrentPage(this, "onboarding.subjects");

        // Set on entry and reset to false in onBackPressed.
        UserPrefs.Companion.getInstance().setUserSelectedResearchArea(true);
        ProgressBar mProgress;
        TextView pageTitle;
        View backButton;
        subjectList = findViewById(R.id.subject_selection_list);
        subjectList.setLayoutManager(new LinearLayoutManager(this));

        backButton = findViewById(R.id.subject_selection_back);
        pageTitle = findViewById(R.id.subject_selection_page_text);
        pageTitle.setText(getString(R.string.subject_select_title));
        mProgress = findViewById(R.id.subject_selection_progress);
        nextButton = findViewById(R.id.subject_selection_next);
        loader = findViewById(R.id.subject_selection_loader);
        mainOverlay = findViewById(R.id.main_overlay);
        mainOverlay.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);

        mProgress.setProgress(0);
        nextButton.setEnabled(false);
        nextButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        // The earlier 0 is overwritten, so the bar shows 60.
        mProgress.setProgress(60);

        nextButton.setOnClickListener(view -> {
            saveSelectedSubjects();
        });

        backButton.setOnClickListener(view -> {
            onBackPressed();
        });

        // The listener is attached only while a sync is running, and onSyncedFinished detaches it.
        if(SyncManager.getInstance(this).isSubjectsSyncing())
        {
            SyncManager.getInstance(this).attachListener(this);
            mWaiter = Utils.showProgressDialogWithCustomFont(this, "Syncing Subjects...", "One Moment", true, false);
        }
        else {
            showSubjectList();
        }
    }

    private void showSubjectList() {
        // The areas come from the "ids" extra and are matched by id in the default Realm.
        researchAreasIds = (Long[]) getIntent().getSerializableExtra("ids");

        // Subjects from all matched areas are merged into a HashSet, which drops entries that are
        // equal under Subject's equals.
        Set<Subject> subjects = new HashSet<>();
        RealmResults<ResearchArea> areas = Realm.getDefaultInstance().where(ResearchArea.class).in("id", researchAreasIds).findAll();

        for (ResearchArea researchArea: areas) {
            subjects.addAll(researchArea.getSubjects());
        }

        List<Subject> subjectList = new ArrayList<>(subjects.size());
        subjectList.addAll(subjects);
        // Sorted by name with String.compareTo, which is case-sensitive, so "Zoology" sorts before
        // "biology".
        Collections.sort(subjectList, (Subject subject1, Subject subject2) -> subject1.getName().compareTo(subject2.getName()));

        subjectAdapter = new SubjectAdapter(subjectList, OnboardingSubjectSelectionActivity.this);
        this.subjectList.setAdapter(subjectAdapter);
    }

    private void saveSelectedSubjects()
    {
        // The overlay and loader stay visible until showJournalsPage hides them after the network
        // calls.
        if(loader != null && mainOverlay != null) {
            mainOverlay.setVisibility(View.VISIBLE);
            loader.setVisibility(View.VISIBLE);
        }

        Long[] checkedIds = subjectAdapter.getCheckedIds();
        Set<Long> subjectIds = new HashSet<>(Arrays.asList(checkedIds));
        UserPrefs.Companion.getInstance().setOnboardingSubjects(subjectIds);

        JSONObject eventData = null;
        if(UserPrefs.Companion.getInstance().getInviteToken() != null) {
            try {
                eventData = new JSONObject();
                eventData.put("type", "invite");
                eventData.put("invite_token", UserPrefs.Companion.getInstance().getInviteToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AloomaEvents.logRegistrationOnboardingStepFinished(this, 2, subjectIds, eventData);
        getPromotedContent();
    }

    private void getPromotedContent() {

        // The resets run asynchronously and are not awaited before the network requests start.
        removePromotedJournalsClickEvents();
        // Promoted content is requested only after the audience call returns, and the journal page
        // opens whatever either call reports. A network failure therefore does not block
        // onboarding.
        PromotedNetworkManager.getInstance().getAudienceUser((success, status_code, error) -> {
            PromotedNetworkManager.getInstance().getPromotedContent("onboarding_journal", null, (success1, status_code1, error1_content) -> {
                showJournalsPage();
            }, null);
        });
    }

    private void showJournalsPage() {

        if(loader != null && mainOverlay != null) {
            mainOverlay.setVisibility(View.GONE);
            loader.setVisibility(View.GONE);
        }
        // The ids are read from the adapter again, so they reflect its state when the callbacks
        // finish.
        Long[] checkedIds = subjectAdapter.getCheckedIds();
        Intent intent = new Intent(this, OnboardingJournalSelectionActivity.class);

        // When no area ids were received, an Integer 0 is stored under this key instead of an
        // array.
        intent.putExtra("RESEARCH_AREA_IDS", researchAreasIds != null ? researchAreasIds : 0);
        intent.putExtra("SUBJECT_IDS", checkedIds);

        startActivity(intent);
    }


    @Override
    public void onCheckedCountChanged(int count) {
        // The tint and the enabled state both follow count > 0, so the button is active only with
        // at least one subject checked.
        nextButton.setBackgroundTintList(count > 0 ? ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)) : ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        nextButton.setEnabled(count > 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Resets the flag set in onCreate after the activity is closed.
        UserPrefs.Companion.getInstance().setUserSelectedResearchArea(false);
    }

    /**
     * For every guidance card marked as clicked, clears the flag and deletes its campaign event of
     * type 2. Both callbacks are empty, so failures go unnoticed.
     */
    private void removePromotedJournalsClickEvents() {
        List<GuidanceContent> guidanceContentList = GuidanceContentQueries.getGuidanceContentClicked();

        if(guidanceContentList != null && guidanceContentList.size() != 0) {

            for(GuidanceContent guidanceContent : guidanceContentList) {
                DatabaseAsync.setGuidanceCardClicked(guidanceContent, false, new RealmCallbackListener() {
                    @Override
                    public void onComplete(String id) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });

                DatabaseAsync.deleteCampaignEvent(guidanceContent.getCampaign_id(), 2, new RealmCallbackListener() {
                    @Override
                    public void onComplete(String id) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
            }
        }
    }

    @Override
    public void onSyncedFinished(String syncType) {
        // Other sync types are ignored and the listener stays attached for them. On subject sync
        // the list is built, the waiting dialog closes, and the listener is removed.
        if(syncType.equals("syncSubjects")) {
            showSubjectList();

            if(mWaiter != null ) {
                mWaiter.dismiss();
            }

            SyncManager.getInstance(this).detachListener(this);
        }
    }

    @Override
    public void onSyncedStarted(String syncType) {
    }
}
