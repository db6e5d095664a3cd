/*
 * Lets the user build a new feed filter, or edit a stored one, from rows of search terms held by
 * CreateFeedAdapter. onCreate picks update mode when the intent has "update" set and a
 * "filter_id"; otherwise it starts empty. The keyword, topic and author buttons open
 * CreateTermFragment to add rows, and the row and bottom-sheet callbacks edit rows and re-run
 * updateDoneButton so that Next stays enabled only while every row has terms. Next turns the rows
 * into a PaperFilter, checks its name and terms, and sends it as JSON to
 * CreateFeedSettingsActivity under request code 1. onActivityResult keeps any excludes that come
 * back and, once a "new_feed" value returns, passes it on with result code 1 and finishes.
 */
package io.raltanor.stackademia.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.FilterCreationContext;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.objects.PaperFilter;
import io.raltanor.stackademia.data.realm.objects.Terms;
import io.raltanor.stackademia.databinding.ActivityCreateFilterBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.ui.activities.feed.CreateFeedSettingsActivity;
import io.raltanor.stackademia.ui.adapter.BottomSheetTermAdapter;
import io.raltanor.stackademia.ui.adapter.feed.CreateFeedAdapter;
import io.raltanor.stackademia.ui.fragments.CreateTermFragment;
import io.raltanor.stackademia.ui.listeners.BottomSheetTermListener;
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CreateUpdateFilterActivity extends BaseActivity implements FeedCreationListener, BottomSheetTermListener {

    /**
     * Log tag used only when dismissing the progress dialog fails.
     */
    private static final String FINAL_FILTER_ACTIVITY_TAG = "Final Feed Activity Tag";

    public static final int NEW_FILTER_ADDED = 98;

    ActivityCreateFilterBinding binding;
    CreateFeedAdapter createFeedAdapter;
    private BottomSheetDialog bottomSheetDialog;

    ProgressDialog mProgress;
    FlexboxLayoutManager layoutManager;
    /**
     * Read from the "filter_id" extra; forwarded as FILTER_ID to the settings screen and returned
     * by finishUpsert.
     */
    String filterId = null;

    /**
     * Filter sent back by the settings screen; its excludes are put on the next filter that Next
     * builds, so they survive going back to edit terms.
     */
    private PaperFilter updatedPaperFilterWithExclude = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_filter);
        setToolBar();

        boolean isUpdate = getIntent().getBooleanExtra("update", false);
        Drawable drawable = getResources().getDrawable(R.drawable.login_navbar_back);
        binding.filterToolbar.setNavigationIcon(drawable);

        // Any non-empty "LOCATION" extra swaps the back arrow for a close icon; only the icon
        // changes, since the navigation listener in setToolBar still just finishes.
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("LOCATION")) {
            if (!Utils.isStringNullOrEmpty(getIntent().getStringExtra("LOCATION"))) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.login_navbar_close);
                binding.filterToolbar.setNavigationIcon(drawable1);
            }
        }
        filterId = getIntent().getStringExtra("filter_id");

        layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        // Both conditions are needed: with "update" set but no filter_id, the create branch runs
        // instead. The stored filter is given to the adapter so its rows are shown, and Next
        // starts enabled because those rows already exist.
        if (isUpdate && filterId != null) {
            PaperFilter paperFilter = Database.getPaperFilterByID(filterId);

            createFeedAdapter = new CreateFeedAdapter(getApplicationContext(), this, binding.recyclerView, paperFilter);
            binding.allJournalsButton.setChecked(paperFilter.getAll_journals());
            binding.subscribedJournalsButton.setChecked(!paperFilter.getAll_journals());

            binding.title.setText(R.string.edit_filter);
            binding.nextButton.setText(R.string.update);
            binding.nextButton.setEnabled(true);
            binding.nextButton.setClickable(true);
            binding.nextButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        } else {
            // Create mode starts with no rows, so Next stays disabled until updateDoneButton finds
            // valid rows.
            createFeedAdapter = new CreateFeedAdapter(getApplicationContext(), this, binding.recyclerView, null);
            binding.title.setText(R.string.create_feed);
            binding.allJournalsButton.setChecked(true);
            binding.nextButton.setText(R.string.next);
            binding.nextButton.setEnabled(false);
            binding.nextButton.setClickable(false);
            binding.nextButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        }


        binding.recyclerView.setAdapter(createFeedAdapter);
        // ROW with FLEX_START makes the items wrap onto new lines, aligned to the start.
        binding.recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getResources().getDrawable(R.drawable.recycler_view_separator));
        binding.recyclerView.addItemDecoration(itemDecorator);

        // A new row goes at the current item count, i.e. the end of the list. The keyword button
        // leaves match_field at its default, and getCreatedFilter maps any value other than
        // "author" or "topic" to "abstract".
        binding.keywordButton.setOnClickListener(e -> {
            FilterCreationContext fc = new FilterCreationContext();
            showCreateFragment(createFeedAdapter.getItems().size(), fc, false);
        });

        binding.topicButton.setOnClickListener(e -> {
            FilterCreationContext fc = new FilterCreationContext();
            fc.match_field = "topic";
            showCreateFragment(createFeedAdapter.getItems().size(), fc, false);
        });

        binding.authorButton.setOnClickListener(e -> {
            FilterCreationContext fc = new FilterCreationContext();
            fc.match_field = "author";
            showCreateFragment(createFeedAdapter.getItems().size(), fc, false);
        });

        binding.nextButton.setOnClickListener(view -> {
            PaperFilter filter = null;
            // Checks run in this order and each stops at its first failure: empty rows, empty
            // name, a Terms without terms, a name rejected by isValidFilterName, then a duplicate
            // name.
            if (!fieldsValid(createFeedAdapter.getItems())) {
                Toast.makeText(getApplicationContext(), "Unable to create a feed with empty fields", Toast.LENGTH_SHORT).show();
                return;
            }

            // The update path is taken only when the adapter holds an existing filter; otherwise a
            // fresh filter is built even in update mode.
            if (!createFeedAdapter.isUpdate()) {
                filter = getCreatedFilter();
            } else {
                if (createFeedAdapter.getPaperFilter() != null) {
                    filter = getUpdatedPaperFilter(createFeedAdapter.getPaperFilter());
                } else {
                    filter = getCreatedFilter();
                }
            }
            String filterName = "";
            if(filter.getName() != null) {
                // Normalised copy used only for the checks below, e.g. " Deep-Learning & AI "
                // becomes "DEEPLEARNING  AI"; the intent still carries filter.getName() unchanged.
                filterName = filter.getName().toUpperCase().trim().replaceAll("[^A-Za-z0-9 ]","");
            }

            if(filterName.equals("")) {
                Toast.makeText(getApplicationContext(), "Unable to create a feed with no name", Toast.LENGTH_SHORT).show();
                return;
            }

            for (Terms term : filter.getTerms()) {
                if(term.getTerms() == null || term.getTerms().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Unable to create a feed with no terms", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (!Utils.isValidFilterName(filterName))
            {
                Toast.makeText(getApplicationContext(), "Unable to create a feed with this name", Toast.LENGTH_SHORT).show();
                return;
            }

            // Stored names are compared case-insensitively with the normalised name, e.g. a stored
            // "deeplearning  ai" matches. A stored filter with the same id is skipped, so an
            // edited filter may keep its own name.
            RealmResults<PaperFilter> allPaperFilters = Database.getPaperFilters();
            if(allPaperFilters.size() != 0) {
                for (int i = 0; i < allPaperFilters.size(); i++) {
                    PaperFilter pf = allPaperFilters.get(i);
                    if(pf != null && pf.getName() != null && pf.getName().equalsIgnoreCase(filterName)
                            && pf.getId() != null && !pf.getId().equalsIgnoreCase(filter.getId())) {
                        Toast.makeText(getApplicationContext(), "Duplicate feed name!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            // Excludes returned by an earlier trip to the settings screen replace whatever the
            // rebuilt filter holds.
            if (updatedPaperFilterWithExclude != null && !updatedPaperFilterWithExclude.getExcludes().isEmpty()) {
                filter.setExcludes(updatedPaperFilterWithExclude.getExcludes());
            }

            Intent intent = new Intent(this, CreateFeedSettingsActivity.class);
            intent.putExtra("FILTER_ID", filterId);
            intent.putExtra("filterName", filter.getName());
            // The filter is not saved here, so the settings screen gets all of it as JSON;
            // FILTER_ID is null in create mode.
            intent.putExtra("paper_filter", new Gson().toJson(filter));
            intent.putExtra("is_update", isUpdate);

            // Request code 1 is the only code onActivityResult handles.
            startActivityForResult(intent, 1);
        });
        Utils.applyFont(binding.getRoot());
    }

    /**
     * Keeps Next's enabled state, clickability and tint in step with fieldsValid: accent when
     * valid, secondary colour when not.
     */
    private void updateDoneButton() {
        if (fieldsValid(createFeedAdapter.getItems())) {
            binding.nextButton.setEnabled(true);
            binding.nextButton.setClickable(true);
            binding.nextButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        } else {
            binding.nextButton.setEnabled(false);
            binding.nextButton.setClickable(false);
            binding.nextButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        }
    }

    /**
     * bottomSheetDialog is set only by createBottomSheet, which onLogicFlowClick calls before
     * this.
     */
    private void openBottomSheet() {
        bottomSheetDialog.show();
    }

    private void closeBottomSheet() {
        bottomSheetDialog.hide();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if(data != null && data.getExtras() != null) {
                if(data.hasExtra("paper_filter")) {
                    // Kept so the excludes chosen there are reused if the user presses Next again.
                    updatedPaperFilterWithExclude = new Gson().fromJson(data.getStringExtra("paper_filter"), PaperFilter.class);
                }
                Intent intent = new Intent();
                String resultFilter = data.getStringExtra("new_feed");
                // Only a non-empty "new_feed" ends this screen; otherwise the user stays here to
                // go on editing.
                if (!Utils.isStringNullOrEmpty(resultFilter)) {
                    intent.putExtra("new_feed", resultFilter);
                    setResult(1, intent);
                    finish();
                }
            }
        }
    }

    /**
     * pos is the adapter index the fragment reports back for; isEdit is true only when an existing
     * row is tapped.
     */
    private void showCreateFragment(int pos, FilterCreationContext filterCreationContext, boolean isEdit) {
        FragmentManager fm = getSupportFragmentManager();
        CreateTermFragment editNameDialogFragment = CreateTermFragment.newInstance("Create Feed...", pos, filterCreationContext, isEdit);
        editNameDialogFragment.show(fm, "fragment_create");
    }

    public View getDoneButton() {
        return binding.nextButton;
    }

    private void afterFilterAdded(String filterName, String id, boolean isUpdate) {
        // Sets the visit count to -1 and re-fetches filters from the server; the success toast and
        // the settings screen come only after the fetch succeeds, and the progress dialog is
        // dismissed in both outcomes.
        UserPrefs.Companion.getInstance().setUserVisits(-1);
        ResearcherAPI.fetchPaperFilters((success, paperFilters) -> {
            if (success) {
                Toast.makeText(getApplicationContext(), "Feed " + (isUpdate ? "updated" : "added") + " successfully", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
                Intent intent = new Intent(this, CreateFeedSettingsActivity.class);
                intent.putExtra("FILTER_ID", id);
                intent.putExtra("filterName", filterName);
                startActivityForResult(intent, 1);
            } else {
                dismissProgressDialog();
            }
        });
    }

    private void afterFilterGet(final String addedFilter) {
        finishUpsert(addedFilter);
    }

    /**
     * Puts the "new_feed" and "filter_id" extras in only when they are non-empty, but always sets
     * result code 1 and finishes.
     */
    private void finishUpsert(final String addedFilter) {
        Intent intent = new Intent();
        if (!Utils.isStringNullOrEmpty(addedFilter)) {
            intent.putExtra("new_feed", addedFilter);
        }
        if(!Utils.isStringNullOrEmpty(filterId)){
            intent.putExtra("filter_id",filterId);
        }
        setResult(1, intent);
        finish();
    }

    public void scrollToPosition(int pos) {
        if (binding.recyclerView != null) {
            binding.recyclerView.smoothScrollToPosition(pos);
        }

    }

    /**
     * False when the adapter is empty or any FilterCreationContext row has zero terms; entries of
     * other types, such as Strings, are skipped. The loop runs to the adapter's size, so items is
     * expected to be the adapter's own list; e.g. rows with 2 terms and 0 terms give false.
     */
    public boolean fieldsValid(List<Object> items) {
        boolean valid = createFeedAdapter.getItems().size() != 0;
        for (int i = 0; i < createFeedAdapter.getItems().size(); i++) {
            if (items.get(i) instanceof FilterCreationContext) {
                FilterCreationContext cell = (FilterCreationContext) items.get(i);
                if (cell == null) {
                    continue;
                }
                if (cell.terms.size() == 0) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Builds a fresh filter from the rows and copies over the stored filter's id, sort index and
     * open_only. Its name is kept only if it was renamed; otherwise the generated name stays.
     * Excludes are copied only when non-empty. Both locals refer to the same object.
     */
    public PaperFilter getUpdatedPaperFilter(PaperFilter filter) {

        PaperFilter paperFilter = getCreatedFilter();
        PaperFilter updatedPaperFilter = paperFilter;

        updatedPaperFilter.setId(filter.getId());
        updatedPaperFilter.setSort_index(filter.getSort_index());
        updatedPaperFilter.setOpen_only(filter.getOpen_only());

        if (filter.isRenamed()) {
            updatedPaperFilter.setName(filter.getName());
        }

        if (!filter.getExcludes().isEmpty()) {
            updatedPaperFilter.setExcludes(filter.getExcludesCopy());
        }

        return updatedPaperFilter;
    }

    /**
     * Turns the adapter rows into a PaperFilter with id unset, then generates its name from the
     * terms.
     */
    public PaperFilter getCreatedFilter() {
        PaperFilter filter = new PaperFilter();
        List<Terms> termsList = new ArrayList<>();

        // A new filter sorts after the stored ones, e.g. 3 stored filters give sort index 3.
        filter.setSort_index(Database.getPaperFilters().size());

        for (int i = 0; i < createFeedAdapter.getItems().size(); i++) {
            Object o = createFeedAdapter.getItems().get(i);
            // String entries are skipped, but each Terms keeps the adapter index i as its sort
            // index, so rows at positions 0 and 2 get 0 and 2.
            if (!(o instanceof String)) {
                FilterCreationContext body = (FilterCreationContext) createFeedAdapter.getItems().get(i);
                if (i == 0) {
                    if (body != null && body.match_field.equals("author")) {
                    }
                    RealmList<String> realmTerm = new RealmList<>();
                    realmTerm.addAll(body.terms);
                    Terms terms = new Terms();
                    terms.setId("-1");
                    terms.setTerm(realmTerm);
                    // The first row always gets "AND", whatever logic_flow it holds; later rows
                    // use their own value, upper-cased.
                    terms.setLogic_flow("AND");
                    terms.setSort_index(i);
                    termsList.add(terms);
                    if (body.match_field.equals("author")) {
                        terms.setMatch_field("author");
                    } else if(body.match_field.equals("topic")) {
                        terms.setMatch_field("topic");
                    } else {
                        terms.setMatch_field("abstract");
                    }
                    terms.setMatch_type(body.match_type);

                    for(int x = 0; x < body.terms.size(); x++) {
                        String item = body.terms.get(x);
                        if(x == body.terms.size() - 1) {
                            item.toUpperCase();
                        }else{
                            item.toUpperCase();
                        }
                    }
                } else {
                    if (body != null && body.match_field.equals("author")) {
                    }
                    if (body != null) {
                        List<String> currentItems = body.terms;
                        String currentLogicFlow = body.logic_flow;
                        RealmList<String> realmTerm3 = new RealmList<>();
                        Terms terms3 = new Terms();
                        realmTerm3.addAll(currentItems);
                        terms3.setTerm(realmTerm3);
                        terms3.setId("-1");
                        terms3.setLogic_flow(currentLogicFlow.toUpperCase());
                        terms3.setSort_index(i);
                        termsList.add(terms3);

                        if (body.match_field.equals("author")) {
                            terms3.setMatch_field("author");
                        } else if(body.match_field.equals("topic")) {
                            terms3.setMatch_field("topic");
                        } else {
                            terms3.setMatch_field("abstract");
                        }
                        terms3.setMatch_type(body.match_type);

                        for(int x = 0; x < currentItems.size(); x++) {
                            String items = currentItems.get(x);
                            if(x == currentItems.size() - 1) {
                                items.toUpperCase();
                            }else{
                                items.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        // Each Terms is copied into a new Terms that carries no id. If any row's term list is
        // null, the filter is returned at once without terms, name or all_journals.
        RealmList<Terms> formattedTermsList = new RealmList<>();
        for (Terms termItem : termsList) {
            if (termItem.getTerms() == null) {
                return filter;
            }
            Terms displayTerm = new Terms();
            displayTerm.setTerm(termItem.getTerms());
            displayTerm.setSort_index(termItem.getSort_index());
            displayTerm.setMatch_field(termItem.getMatch_field());
            displayTerm.setMatch_type(termItem.getMatch_type());
            displayTerm.setLogic_flow(termItem.getLogic_flow());
            formattedTermsList.add(displayTerm);
        }
        filter.setTerms(formattedTermsList);
        // Must follow setTerms, because the displayable name is built from the terms.
        filter.setName(filter.generateDisplayableName().toString());
        // The all_journals flag comes straight from the radio button at the moment Next is
        // pressed.
        filter.setAll_journals(binding.allJournalsButton.isChecked());

        return filter;
    }

    private void setToolBar() {
        binding.filterToolbar.setTitle("");
        setSupportActionBar(binding.filterToolbar);
        // setSupportActionBar has just set the toolbar, so getSupportActionBar is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.filterToolbar.setNavigationOnClickListener(e -> {
            finish();
            // Uses the same slide-out animation as onBackPressed.
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });
    }

    private void cancelAlarm() {
        if (getApplicationContext() != null) {
            Utils.cancelAlarm(getApplicationContext(), "Tailor Researcher to your needs", 333, 300);
        }
    }

    private void dismissProgressDialog() {
        // Skipped while finishing. An IllegalArgumentException from dismiss is only logged, and
        // mProgress is cleared either way so it is not dismissed twice.
        if (isFinishing()) {
            return;
        }
        if (mProgress != null && mProgress.isShowing()) {
            try {
                mProgress.dismiss();
            } catch (IllegalArgumentException e) {
                SimpleLogger.logError(FINAL_FILTER_ACTIVITY_TAG, e.toString());
            } finally {
                mProgress = null;
            }
        }
    }

    public void onFilterNameChanged(FilterCreationContext cell, int position) {
        // The adapter is the single owner of the row data; this only forwards the edit.
        createFeedAdapter.updateTextFields(position, cell);
    }

    public void onTermAdded() {
        updateDoneButton();
    }

    public void onTermRemoved(int position) {
        // The row is removed first so that updateDoneButton checks the shortened list.
        createFeedAdapter.removeTerm(position);
        updateDoneButton();
    }


    /**
     * Builds a new dialog on every call with the choices OR and AND; the adapter keeps the row
     * position so onItemClick gets it back as pos.
     */
    private void createBottomSheet(Integer position) {
        bottomSheetDialog = Utils.createBottomSheet(this, R.layout.bottom_sheet_list, getLayoutInflater(), null);
        ArrayList<String> logicFlowList = new ArrayList<>();
        logicFlowList.add("OR");
        logicFlowList.add("AND");

        BottomSheetTermAdapter bottomTermAdapter = new BottomSheetTermAdapter(logicFlowList, this, position);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.list);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(bottomTermAdapter);
        }
    }

    @Override
    public void onItemClick(String logicFlow, int text, int pos) {
        // Applies the chosen logic to that row, then hides the sheet.
        createFeedAdapter.updateLogicFlow(pos, logicFlow);
        closeBottomSheet();
    }

    @Override
    public void onTermClick(FilterCreationContext cell, int pos) {
        showCreateFragment(pos, cell, true);
    }

    @Override
    public void onLogicFlowClick(String logicFlow, int pos) {
        // Must come before openBottomSheet, which shows the dialog this creates.
        createBottomSheet(pos);
        openBottomSheet();
    }
}
