/*
 * Shows the trending papers for one subject, whose ID, title and research area arrive as intent
 * extras, fetching them from the API once in onCreate. Each returned paper is saved locally and
 * added to the adapter list right after a JSON object holding its view count and rank. So the list
 * holds two entries per paper. Scroll and layout callbacks diff the visible positions to log one
 * view event per newly shown article. When scrolling comes to rest, and on leaving by the back
 * button or back press, unseen papers get a seen date and a seen event. After resume, a night-mode
 * mismatch recreates the activity.
 */
package io.raltanor.stackademia.ui.activities;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.RealmCallbackListener;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.realm.database.PaperQueries;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.raltanor.stackademia.data.realm.objects.user.User;
import io.raltanor.stackademia.databinding.ActivityTrendingPapersSubjectsBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.network.response.PaperResponse;
import io.raltanor.stackademia.ui.adapter.TrendingAdapter;
import io.raltanor.stackademia.util.FontManager;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendingPapersSubjectsActivity extends ResearcherActivity {
    private static final String TRENDING_PAPERS_SUBJECTS_ACTIVITY_TAG = "Trending Papers Subjects Activity Tag";
    private ActivityTrendingPapersSubjectsBinding binding;
    TrendingAdapter trendingAdapter;
    /**
     * Positions that were visible at the last logAloomaEvent call. The next call subtracts these
     * so only newly shown positions are logged. onResume swaps in an empty HashSet, so every
     * visible position counts as new again.
     */
    public Set<Integer> previousListItems = new TreeSet<>();
    private Set<Integer> currentListItems = new TreeSet<>();
    private Long selectedSubjectID;
    private Long selectedResearchAreaID;
    private LinearLayoutManager linearLayoutManager;
    private TextView noPapersMessage;
    /**
     * True only while the list is idle. Dragging and settling clear it, so layout changes during a
     * scroll do not log views. The scroll listener's onScrolled still logs on its own.
     */
    private boolean didLayoutChange = true;
    /**
     * Paper IDs collected during one pass and flushed as seen events. The linked set drops
     * duplicate IDs and keeps insertion order. It is replaced with a fresh set after every flush.
     */
    private LinkedHashSet<Integer> seenPapers = new LinkedHashSet<>();
    /**
     * First visible position when the list last came to rest. The next idle pass treats everything
     * from here up to the new first visible position as scrolled past.
     */
    private Integer lastSeenPosition = 0;
    /**
     * Mixed list handed to the adapter: a JSON object followed by its Paper for each result. The
     * seen-date stamping below looks entries up in it by adapter position.
     */
    private ArrayList<Object> trendingPageDataSet = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_trending_papers_subjects);
        Utils.applyFont(binding.parent);

        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewList.setLayoutManager(linearLayoutManager);

        binding.recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll callback. The diff against previousListItems keeps each
                // position from being logged twice in a row.
                logAloomaEvent();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Idle is the only state that updates seen tracking. It also re-enables
                    // layout-driven logging.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        didLayoutChange = true;
                        Integer firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        Integer lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                        if (trendingAdapter != null) {
                            // Positions from lastSeenPosition up to, but not including, the new
                            // first visible one have scrolled off the top. For example,
                            // lastSeenPosition 0 and first visible 5 check positions 0 to 4. When
                            // the user has scrolled back up, first visible is at or below
                            // lastSeenPosition and the loop does nothing.
                            LinkedHashSet<Integer> seenItemsThisScroll = new LinkedHashSet<>();
                            for (Integer i = lastSeenPosition; i < firstVisibleItemPosition; i++) {
                                Paper article = trendingAdapter.getArticle(i);
                                // A paper counts as unseen when its seen date is null or not
                                // positive. The stored date is Unix seconds, which is why
                                // currentTimeMillis is divided by 1000.
                                if (article != null && (article.getSeen_date() == null || article.getSeen_date() <= 0)) {
                                    // This article was not seen, so lets track it.
                                    if(trendingPageDataSet != null && trendingPageDataSet.size() > 0 && i < trendingPageDataSet.size()) {
                                        // The index is bounds-checked first. Only an entry that is
                                        // a Paper gets stamped, because the JSON entries sharing
                                        // the list are skipped by the instanceof test.
                                        Object object = trendingPageDataSet.get(i);
                                        if (object instanceof Paper) {
                                            Paper p = (Paper)object;
                                            p.setSeen_date(System.currentTimeMillis()/1000);
                                        }
                                    }
                                    seenPapers.add(article.getId());
                                    seenItemsThisScroll.add(i);
                                }
                            }

                            // Covers the case where the last visible position does not pass
                            // lastSeenPosition, such as after scrolling back up. For example,
                            // lastSeenPosition 8 with positions 2 to 6 visible checks only the
                            // item at 8.
                            if (lastSeenPosition >= 0 && lastSeenPosition >= lastVisibleItemPosition) {
                                // Let's see the very last visible item as well
                                Paper article = trendingAdapter.getArticle(lastSeenPosition);
                                if (article != null && (article.getSeen_date() == null || article.getSeen_date() <= 0)) {
                                    // This article was not seen, so lets track it.
                                    if(trendingPageDataSet != null && trendingPageDataSet.size() > 0 && lastSeenPosition < trendingPageDataSet.size()) {
                                        Object object = trendingPageDataSet.get(lastSeenPosition);
                                        if (object instanceof Paper) {
                                            Paper p = (Paper)object;
                                            p.setSeen_date(System.currentTimeMillis()/1000);
                                        }
                                    }
                                    seenPapers.add(article.getId());
                                    seenItemsThisScroll.add(lastSeenPosition);
                                }
                            }

                            // Check whether we hit the last index
                            if (lastVisibleItemPosition + 1 == trendingAdapter.getItemCount()) {
                                // Then lets mark all the visible items seen
                                for (Integer i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                                    // Runs only when the adapter's final row is visible, for
                                    // example 20 rows with row 19 on screen. The rows still
                                    // visible there can never scroll off the top, so they are all
                                    // marked seen here.
                                    Paper article = trendingAdapter.getArticle(i);
                                    if (article != null && (article.getSeen_date() == null || article.getSeen_date() <= 0)) {
                                        // This article was not seen, so lets track it.
                                        if(trendingPageDataSet != null && trendingPageDataSet.size() > 0 && i < trendingPageDataSet.size()) {
                                            Object object = trendingPageDataSet.get(i);
                                            if (object instanceof Paper) {
                                                Paper p = (Paper)object;
                                                p.setSeen_date(System.currentTimeMillis()/1000);
                                            }
                                        }
                                        seenPapers.add(article.getId());
                                        seenItemsThisScroll.add(i);
                                    }
                                }
                            }
                            // Record the seen events for the tracked papers
                            if(seenPapers != null && seenPapers.size() > 0) {
                                // Writes one seen event per collected ID with the flag set to
                                // true. The back-button path writes the same events with false.
                                for(int paperID : seenPapers) {
                                    User.Companion.insertPaperEvent(paperID, User.Companion.getEVENT_SEEN(), true);
                                }
                            }
                            // Resets the batch and moves the scrolled-past boundary to the current
                            // top, so the next idle pass only considers rows newly scrolled off.
                            seenPapers = new LinkedHashSet<Integer>();
                            lastSeenPosition = firstVisibleItemPosition;
                        }
                        break;
                    // Dragging and settling both block the layout listener from logging until the
                    // list is idle again.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        SimpleLogger.logDebug("Trending Papers", "Dragging");
                        didLayoutChange = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        SimpleLogger.logDebug("Trending Papers", "Settling");
                        didLayoutChange = false;
                        break;
                }
            }
        });

        // The empty-state text stays hidden unless setEmptyList runs.
        noPapersMessage = binding.noPapersLayout.findViewById(R.id.no_papers_text_field);
        noPapersMessage.setVisibility(View.GONE);

        //
        //  Get the selected subject, title and research area from the intent extras
        if((getIntent() != null) && (getIntent().getExtras() != null)) {
            Object object;
            // Each extra is read only when present with the expected type. A missing or wrongly
            // typed SUBJECT_ID leaves selectedSubjectID null, which sends the screen straight to
            // the empty state below.
            if( ((object = getIntent().getExtras().get("SUBJECT_ID")) != null) &&
                    (object instanceof Long)) {
                selectedSubjectID = getIntent().getExtras().getLong("SUBJECT_ID");
            }
            if( ((object = getIntent().getExtras().get("name")) != null) &&
                    (object instanceof String)) {
                String title = getIntent().getExtras().getString("name");
                binding.subjectTitle.setText(title);
            }

            if( ((object = getIntent().getExtras().get("RESEARCH_AREA_ID")) != null) &&
                    (object instanceof Long)) {
                selectedResearchAreaID = getIntent().getExtras().getLong("RESEARCH_AREA_ID");
            }
        }
        // Flushes seen events for the fully visible rows before closing.
        binding.backButton.setOnClickListener((v) -> {
            onBackButtonClicked();
            finish();
        });

        if(selectedSubjectID != null) {
            // Requests trending papers for the subject only. The other filters are null and the
            // last argument is 10.
            ResearcherAPI.getTrendingPapers(selectedSubjectID, null, null,
                    null, null, 10, (success, message, response) -> {
                        // Any failure, null response or unexpected response type shows the empty
                        // state. The loader is hidden in every outcome of the callback.
                        if((success) && (response != null) &&
                                (response instanceof PaperResponse.PaperResponseData)) {
                            PaperResponse.PaperResponseData data = (PaperResponse.PaperResponseData)response;
                            if( (data.getPapers() == null) ||
                                    (data.getPapers().size() <= 0)) {
                                binding.recyclerViewList.setVisibility(View.GONE);
                                setEmptyList();
                            } else {
                                if((data.getPapers() != null) &&
                                        (data.getPapers().size() > 0)) {
                                    binding.recyclerViewList.setVisibility(View.VISIBLE);
                                    noPapersMessage.setVisibility(View.GONE);
                                    // The adapter is built only once results arrive. Until then
                                    // trendingAdapter is null, and the scroll and logging code
                                    // skips its work.
                                    showTrendingPapers(data);
                                } else {
                                    binding.recyclerViewList.setVisibility(View.GONE);
                                    setEmptyList();
                                }
                            }
                        } else {
                            binding.recyclerViewList.setVisibility(View.GONE);
                            setEmptyList();
                        }
                        binding.loader.setVisibility(View.GONE);
                    });
        } else {
            binding.recyclerViewList.setVisibility(View.GONE);
                    setEmptyList();
        }

        // Catches the first layout after the adapter is set and later content changes, so rows
        // visible without any scrolling still get logged. It is suppressed while a drag or settle
        // is in progress.
        binding.recyclerViewList.addOnLayoutChangeListener((view, i, i1, i2, i3, i4, i5, i6, i7) -> {
            if(didLayoutChange) {
                logAloomaEvent();
            }
        });
    }

    /**
     * On every resume, notifying the adapter rebinds the visible rows. Emptying previousListItems
     * makes logAloomaEvent treat every on-screen position as new, so returning to the screen logs
     * those views again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(trendingAdapter != null) {
            trendingAdapter.notifyDataSetChanged();
        }
        //  Reset the previous list items to compare at new location
        previousListItems = new HashSet<>();
        //  Check again for if list has already scrolled to the point the a new item is visible
        logAloomaEvent();
    }

    /**
     * Builds a new list from the response. Rank counts from 1 in response order. For example,
     * three papers give six entries: JSON 1, paper 1, JSON 2, paper 2, JSON 3, paper 3. Each paper
     * sits right after its JSON entry at an odd index. An empty or null response still produces an
     * adapter over an empty list.
     */
    private void showTrendingPapers(PaperResponse.PaperResponseData papers) {
        trendingPageDataSet = new ArrayList<>();
        Integer currentRank = 0;
        if(papers != null && papers.getPapers() != null && papers.getPapers().size() > 0) {
            for (Paper paper : papers.getPapers()) {
                // Each paper is saved locally with empty callbacks. The result of the save is
                // ignored and does not gate building the list.
                PaperQueries.savePaper(paper, new RealmCallbackListener() {
                    @Override
                    public void onComplete(String message) {
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
                // views stays null when the paper has no metrics.
                Integer views = null;
                currentRank++;
                if(paper.getMetrics() != null) {
                    views = paper.getMetrics().getViewed_count();
                }
                JSONObject trendingPaperEvent = new JSONObject();
                try {
                    trendingPaperEvent.accumulate("views", views);
                    trendingPaperEvent.accumulate("ranking", currentRank);
                    trendingPaperEvent.accumulate("trending_page", 2);
                } catch(JSONException e) {
                    SimpleLogger.logError(TRENDING_PAPERS_SUBJECTS_ACTIVITY_TAG, "Unable to save views to JSON");
                }
                trendingPageDataSet.add(trendingPaperEvent);
                trendingPageDataSet.add(paper);
            }
        }
        SimpleLogger.logError(TRENDING_PAPERS_SUBJECTS_ACTIVITY_TAG, "Done");
        // Replacing the adapter rebinds the list from scratch. The research area and subject IDs
        // from the extras are passed through to it.
        trendingAdapter = new TrendingAdapter(TrendingPapersSubjectsActivity.this,
                trendingPageDataSet, null, selectedResearchAreaID, selectedSubjectID);
        binding.recyclerViewList.setAdapter(trendingAdapter);
    }

    /**
     * Shows the empty-state text and colours the phrase CHECK AGAIN SOON… with the accent colour.
     * If the string lacks that exact phrase, indexOf returns -1 and the text is shown without a
     * span.
     */
    private void setEmptyList() {
        noPapersMessage.setVisibility(View.VISIBLE);
        noPapersMessage.setTypeface(FontManager.getFontManager().getAvenirBookFont());
        String fullText = getResources().getString(R.string.there_are_no_items_in_this_list_trending_subjects);
        int startIndex = fullText.indexOf("CHECK AGAIN SOON…");
        int endIndex = startIndex + "CHECK AGAIN SOON…".length();

        Spannable spannableString = new SpannableString(fullText);

        if (startIndex > -1) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        noPapersMessage.setText(spannableString);
    }

    private void logAloomaEvent() {
        //  A new position has become visible, fire some alooma events here
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // For example, with previousListItems {0,1,2,3} and positions 2 to 5 now visible, the
        // current set is {2,3,4,5}. The new items are {4,5}, both logged, and {2,3,4,5} becomes
        // the previous set.
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        // A negative position means nothing is laid out yet. previousListItems is left untouched,
        // so the first real layout logs every visible row.
        if (firstVisiblePosition < 0) {
            return;
        } else {
            //  Copy over the current visible positions
            Set<Integer> currentListItems = new TreeSet<>();
            for(int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                currentListItems.add(i);
            }

            //  Calculate new views
            Set<Integer> newVisibleItems = new TreeSet<>(currentListItems);

            // In order to find which items are not shown yet, we should minus old positions from current ones,
            // Removes all the elements from this set that are contained in the specified collection.
            newVisibleItems.removeAll(previousListItems);

            //  Save the old set for future calcs
            previousListItems = new TreeSet<>(currentListItems);

            //  Now log this to alooma
            for(Integer newVisibleItem : newVisibleItems) {
                logAloomaEvent(newVisibleItem);
            }
        }
    }

    //  Helper method to get the article from position and log the alooma event
    private void logAloomaEvent(Integer position) {
        // Skips the event when there is no adapter, when the position is past the item count, or
        // when the adapter returns no article ID for that position. Otherwise it logs a view on
        // the trending.papers page with the research area and subject IDs from the extras.
        if(trendingAdapter != null && trendingAdapter.getItemCount() > position) {
            Integer articleID = trendingAdapter.getArticleID(position);
            if (articleID == null) {
                return;
            } else {
                String actionTypeString = "view";
                String trackingTypeString = "trending";
                String trendingPage = "trending.papers";

                SegmentEvents.Companion.getInstance(TrendingPapersSubjectsActivity.this).logArticleView(trendingPage, articleID, null, trackingTypeString, selectedResearchAreaID, selectedSubjectID, null, null, actionTypeString, null, null, null, null, null, null);
            }
        }
    }

    /**
     * super.onBackPressed runs first. The seen flush afterwards still reads the list's current
     * positions.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackButtonClicked();
    }

    private void onBackButtonClicked() {
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // Uses the last completely visible row, so a partly shown row at the bottom is not marked
        // seen on exit.
        int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        // Both positions must be valid, which fails when the list was never laid out or is empty.
        if(firstVisiblePosition >= 0 && lastVisiblePosition >= 0) {
            if (trendingAdapter != null) {
                for (Integer i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    Paper article = trendingAdapter.getArticle(i);
                    if (article != null && (article.getSeen_date() == null || article.getSeen_date() <= 0)) {
                        // This article was not seen, so lets track it.
                        if(trendingPageDataSet != null && trendingPageDataSet.size() > 0 && i < trendingPageDataSet.size()) {
                            Object object = trendingPageDataSet.get(i);
                            if(object instanceof Paper) {
                                Paper p = (Paper)object;
                                p.setSeen_date(System.currentTimeMillis()/1000);
                            }
                        }
                        seenPapers.add(article.getId());
                    }
                }
                // Record the seen events for the tracked papers
                if(seenPapers != null && seenPapers.size() > 0) {
                    // Same seen-event write as the idle pass, but with the flag set to false.
                    for (int paperID : seenPapers) {
                        User.Companion.insertPaperEvent(paperID, User.Companion.getEVENT_SEEN(), false);
                    }
                }
                seenPapers = new LinkedHashSet<Integer>();
            }
        }
    }

    /**
     * Compares the night mode recorded by the base activity with the app-wide default. If they
     * differ, the screen is rebuilt to pick up the other theme.
     */
    @Override public void onPostResume()
    {
        super.onPostResume();
        if(getMCurrentNightMode() != AppCompatDelegate.getDefaultNightMode())
            fakeRecreate();
    }

    /**
     * Recreates the activity and replaces the default transition with the base class's night-mode
     * enter and exit animations.
     */
    private void fakeRecreate()
    {
        recreate();
        overridePendingTransition(getNightModeChangedEnterAnim(), getNightModeChangedExitAnim());
    }
}
