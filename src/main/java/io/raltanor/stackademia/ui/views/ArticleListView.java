package io.raltanor.stackademia.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.data.DatabaseAsync;
import io.raltanor.stackademia.data.FilterSetting;
import io.raltanor.stackademia.data.RealmCallbackListener;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.raltanor.stackademia.data.realm.objects.user.User;
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter;
import io.raltanor.stackademia.ui.listeners.MainActivityListener;
import io.raltanor.stackademia.ui.listeners.feed.PapersAdapterListener;
import io.raltanor.stackademia.util.Globals;
import io.raltanor.stackademia.util.PaginationListener;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.guidance.AdQueue;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * The papers of one feed on the home tab: a list loaded page by page, with ads and the
 * create-feed banner placed by PapersAdapterHelper. Papers scrolled past are marked as seen. The
 * view also keeps the feed's filter setting (open access only, top papers) and the event origin
 * and details that paper events of this feed are logged with.
 *
 * Java rather than Kotlin: Kotlin callers read the filter setting both as a property and through
 * getFilterSetting(), and call setEventOrigin(), which only a Java class offers to both forms.
 */
public class ArticleListView extends FrameLayout implements PapersAdapterListener {

    private static final String TAG = "ArticleListView";

    /**
     * Below zero for the app's own views; loadPage sends no feed id for those.
     */
    private final Integer filterId;
    private final Long journalId;
    @Nullable private final MainActivityListener mainActivityListener;

    private final LinearLayoutManager layoutManager;
    private final PapersPagedAdapter adapter;
    private final ProgressBar loader;
    private final PapersAdapterHelper papersAdapterHelper = new PapersAdapterHelper();
    private final AdQueue adQueue = new AdQueue("feed");

    private final FilterSetting filterSetting = new FilterSetting();
    @Nullable private JSONObject eventOrigin;

    /**
     * Null before the first page. Sent only when asking for the pages after it.
     */
    @Nullable private Integer nextCursor;
    /**
     * True from a request until its answer. PaginationListener checks it, so scrolling does not
     * ask for the same page twice.
     */
    private boolean loading = false;
    /**
     * Once true, scrolling asks for no more pages until reload() clears it.
     */
    private boolean lastPage = false;
    /**
     * Rows before this position have already been checked for seen papers and are not checked
     * again.
     */
    private int lastSeenPosition = 0;
    /** Counts the reloads; a page that answers a load from before the latest reload is dropped. */
    private int reloads = 0;

    /**
     * filterId is the feed's id and journalId the journal of a journal feed; either may be null.
     * The kebab button of a card is passed on to mainActivityListener with this view.
     */
    public ArticleListView(@NonNull Context context, @Nullable Integer filterId, @Nullable Long journalId,
                           @Nullable MainActivityListener mainActivityListener) {
        super(context);
        this.filterId = filterId;
        this.journalId = journalId;
        this.mainActivityListener = mainActivityListener;

        layoutManager = new LinearLayoutManager(context);
        adapter = new PapersPagedAdapter(context, "feed", this, null, mainActivityListener, null, false, layoutManager);
        adapter.setFilterID(filterId);
        adapter.setJournalID(journalId);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loader = new ProgressBar(context);
        loader.setVisibility(View.GONE);
        // Added after the list, so the spinner draws over it.
        addView(loader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        recyclerView.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                loadPage(false);
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked when scrolling stops rather than on every scroll step, so one pass
                // covers a whole fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    markScrolledPastAsSeen();
                }
            }
        });
    }

    public FilterSetting getFilterSetting() {
        return filterSetting;
    }

    @Nullable
    public JSONObject getEventOrigin() {
        return eventOrigin;
    }

    public void setEventOrigin(@Nullable JSONObject eventOrigin) {
        this.eventOrigin = eventOrigin;
    }

    /**
     * The details the list's adapter logs paper events with.
     */
    @Nullable
    public JSONObject getEventDetails() {
        return adapter.getEventDetails();
    }

    /**
     * Loads the feed again from its first page.
     */
    public void reload() {
        // Raised first, so an answer still on its way for the old list finds a different count. It
        // is dropped instead of being appended to the new list.
        reloads++;
        nextCursor = null;
        lastPage = false;
        lastSeenPosition = 0;
        // The list is emptied and redrawn at once, before the first page of the new load arrives.
        adapter.reset();
        adapter.notifyDataSetChanged();
        loadPage(true);
    }

    /**
     * Turning top papers on or off changes which papers the feed shows, so it is loaded again.
     */
    public void setTopPapersEnabled(boolean enabled) {
        filterSetting.setTopPapersEnabled(enabled);
        reload();
    }

    /**
     * The seek bar has three steps: 0, 1 and 2 stand for the top 25, 50 and 75 percent. Any other
     * step leaves the setting as it is. The feed is loaded again only for a drag by the user while
     * top papers are on.
     */
    public void updateFilterSettingTopPapersType(int progress, boolean fromUser) {
        // For example, step 1 sets the top 50 percent.
        switch (progress) {
            case 0: filterSetting.setTopPapersType(25); break;
            case 1: filterSetting.setTopPapersType(50); break;
            case 2: filterSetting.setTopPapersType(75); break;
            default: return;
        }
        if (fromUser && filterSetting.getTopPapersEnabled()) {
            reload();
        }
    }

    /**
     * Takes the row at position out of the feed: a paper is recorded as hidden, so it stays out
     * once the events are sent. Positions outside the list are ignored.
     */
    public void onItemSwiped(int position) {
        // Also covers a swipe reported for a row already removed.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        Object item = adapter.getItem(position);
        if (item instanceof Paper) {
            // Only papers get a hidden event. Other rows, such as ads or the banner, are just
            // taken out of the list.
            User.Companion.insertPaperEvent(((Paper) item).getId(), User.Companion.getEVENT_HIDDEN(), true);
        }
        adapter.hideItem(position);
    }

    @Override
    public void onKebabButtonClick(int paperPosition, int paperId, @Nullable ArticleListView articleListView) {
        if (mainActivityListener != null) {
            mainActivityListener.onKebabMenuClicked(paperPosition, paperId, filterId, this);
        }
    }

    /**
     * A guidance card's preview was closed; its row is redrawn.
     */
    @Override
    public void onDismissAddClick(int position, @NonNull GuidanceContent guidanceContent) {
        adapter.onDismissAddClick(position, guidanceContent);
    }

    /**
     * Feeds below zero are the app's own views rather than stored feeds, so no feed id is sent for
     * them. Hidden-seen is sent as null rather than false when the preference is off.
     */
    private void loadPage(boolean first) {
        loading = true;
        if (first) {
            loader.setVisibility(View.VISIBLE);
        }
        // For example, feed 12 sends "12", while feed -1 or no feed sends null.
        String requestFilterId = (filterId != null && filterId >= 0) ? String.valueOf(filterId) : null;
        Boolean hideSeen = UserPrefs.Companion.getInstance().getHideSeenPapers() ? Boolean.TRUE : null;
        // The reload count at request time, compared when the answer arrives.
        final int reload = reloads;
        ResearcherAPI.getPapers(requestFilterId, journalId, null, filterSetting.getOpenOnly(),
                first ? Globals.paginationInitialSize : Globals.paginationNextSize, null, hideSeen,
                first ? null : nextCursor, null, null, null,
                (success, message, response) -> {
                    // This answer belongs to a superseded load. loading and the spinner are left
                    // alone, since the newer load owns them.
                    if (reload != reloads) {
                        return;
                    }
                    loading = false;
                    loader.setVisibility(View.GONE);
                    // A failed or empty answer ends paging until the next reload.
                    if (!success || response == null || response.getData() == null) {
                        lastPage = true;
                        return;
                    }
                    List<Paper> papers = response.getData().getPapers();
                    nextCursor = response.getNext_cursor();
                    // Paging stops when a page is empty or comes with no next cursor.
                    lastPage = papers == null || papers.isEmpty() || nextCursor == null;
                    List<Object> items = new ArrayList<>();
                    // The feed's ads stored since the last page take the ad slots of this one.
                    adQueue.loadAllData();
                    if (papers != null) {
                        items.addAll(papersAdapterHelper.addExtraContent(new ArrayList<Object>(papers), adapter.getFeedData(), adQueue));
                    }
                    // The banner is added only with the first page.
                    if (first) {
                        items = papersAdapterHelper.addCreateFeedBanner(items);
                    }
                    adapter.addAll(items);
                }, null, filterSetting.getTopPapersEnabled() ? filterSetting.getTopPapersType() : null);
    }

    /**
     * Papers above the first visible row have been scrolled past: they are saved as pending seen
     * and a seen event is queued for each, then their rows are redrawn with the seen mark.
     */
    private void markScrolledPastAsSeen() {
        // NO_POSITION (-1) on an empty list, which the check below turns away.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // Nothing new to check when the list has not moved past the last checked row, or has
        // scrolled back up.
        if (firstVisible <= lastSeenPosition) {
            return;
        }
        // Keeps the order the rows were scrolled past and holds each id once.
        final LinkedHashSet<Integer> seenIds = new LinkedHashSet<>();
        final List<Paper> seenPapers = new ArrayList<>();
        // For example, with lastSeenPosition 3 and firstVisible 7, rows 3 to 6 are checked. The
        // item count bounds the loop because rows can be removed after a scroll.
        for (int i = lastSeenPosition; i < firstVisible && i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            // Papers already pending seen are skipped, so each is saved and queued once.
            if (item instanceof Paper && !((Paper) item).getPendingSeen()) {
                seenIds.add(((Paper) item).getId());
                seenPapers.add((Paper) item);
            }
        }
        // Captured because lastSeenPosition moves on before the save completes.
        final int from = lastSeenPosition;
        final int to = firstVisible;
        // Moved forward even when nothing new was found, so these rows are not checked again.
        lastSeenPosition = firstVisible;
        if (seenIds.isEmpty()) {
            return;
        }
        DatabaseAsync.saveSeenPapers(seenIds, new RealmCallbackListener() {
            @Override
            public void onComplete(String message) {
                for (Paper paper : seenPapers) {
                    User.Companion.insertPaperEvent(paper.getId(), User.Companion.getEVENT_SEEN(), false);
                    // Set only after the save, so the redraw below shows the seen mark.
                    paper.setPendingSeen(true);
                }
                // For example, from 3 to 7 redraws 4 rows.
                adapter.notifyItemRangeChanged(from, to - from);
            }

            @Override
            public void onFailure(String message) {
                // On failure nothing is queued and the papers stay unmarked.
                SimpleLogger.logError(TAG, message);
            }
        });
    }
}
