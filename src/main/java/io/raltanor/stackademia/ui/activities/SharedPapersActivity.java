/*
 * Lists papers shared with or by the current user and opens a paper's detail screen when a row is
 * tapped or when the launching intent names a paper id. The adapter supplies rows, while this
 * activity keeps it in step with Realm by refreshing after returning from the detail screen, after
 * a bookmark change and when a push notification arrives while the screen is visible. Opening a
 * paper fetches it first if it is not yet stored in Realm, then marks the current user's recipient
 * entry as seen, both locally and through the API. Scroll and first-layout callbacks report each
 * row that newly comes into view as an article-view analytics event.
 */
package io.raltanor.stackademia.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pusher.pushnotifications.PushNotifications;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.objects.SharedContact;
import io.raltanor.stackademia.data.realm.objects.SharedPaper;
import io.raltanor.stackademia.databinding.ActivitySharedPapersBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.ui.adapter.SharedPapersAdapter;
import io.raltanor.stackademia.ui.listeners.SharedPapersListener;
import io.raltanor.stackademia.ui.widgets.CustomItemAnimator;
import io.raltanor.stackademia.util.FontManager;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharedPapersActivity extends ResearcherActivity implements SharedPapersListener {
    private ActivitySharedPapersBinding binding;
    private TextView noPapersMessage;
    private SharedPapersAdapter sharedPapersAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Request code for the detail screen; onActivityResult checks it so that only returns from
     * that screen redraw the list.
     */
    private final int SHARE_PAPER_RESULT = 100;

    /**
     * previousListItems holds the positions visible at the last logging pass; currentListItems is
     * rebuilt on each pass and then cut down to the positions that just came into view.
     */
    private Set<Integer> previousListItems = new HashSet<>();
    private Set<Integer> currentListItems = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_papers);
        Utils.applyFont(binding.getRoot());

        noPapersMessage = binding.noPapersLayout.findViewById(R.id.no_papers_text_field);
        noPapersMessage.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(this);
        sharedPapersAdapter = new SharedPapersAdapter(getApplicationContext(), this);

        binding.sharedPapersList.setLayoutManager(layoutManager);
        binding.sharedPapersList.setAdapter(sharedPapersAdapter);
        binding.sharedPapersList.setItemAnimator(new CustomItemAnimator(binding.sharedPapersList));

        // The empty-state message is shown only from this check at creation; later refreshes in
        // this class hide it but never show it again.
        if (sharedPapersAdapter.getItemCount() == 0) {
            setNoRecentContactsMessage();
        }

        binding.backButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });

        // A missing intent or missing extra both give 0, which means no paper to open; a positive
        // id opens that paper's detail screen at once and clears the new-shared-paper flag.
        Integer sharedPaperId = getIntent() != null ? getIntent().getIntExtra("SHARED_PAPER_ID", 0) : 0;
        if (sharedPaperId > 0) {
            UserPrefs.Companion.getInstance().setNewSharedPaperIndicator(false);
            noPapersMessage.setVisibility(View.GONE);
            onClick(sharedPaperId);
        }

        binding.sharedPapersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Logging on every scroll state change, not only at idle, reports rows passed
                // during a fling; logAloomaEvent drops positions it already reported on the
                // previous pass.
                logAloomaEvent();

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        SimpleLogger.logDebug(getClass().getSimpleName(), "Idle");
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        SimpleLogger.logDebug(getClass().getSimpleName(), "Dragging");
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        SimpleLogger.logDebug(getClass().getSimpleName(), "Settling");
                        break;
                }
            }
        });

        // Runs once after the list's first layout so the rows visible without scrolling get
        // logged; removing the listener stops later layout passes from logging again.
        binding.sharedPapersList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                logAloomaEvent();

                binding.sharedPapersList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // getMCurrentNightMode comes from the base activity; when it no longer matches the
        // app-wide default night mode, the screen is rebuilt so its theme follows.
        if (getMCurrentNightMode() != AppCompatDelegate.getDefaultNightMode()) {
            fakeRecreate();
        }
    }

    private void fakeRecreate() {
        // Calling overridePendingTransition right after recreate() replaces the default recreate
        // animation with the night-mode ones.
        recreate();
        overridePendingTransition(getNightModeChangedEnterAnim(), getNightModeChangedExitAnim());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // refresh the shared papers when a notification arrives while this screen is visible
        PushNotifications.setOnMessageReceivedListenerForVisibleActivity(this, remoteMessage -> {
            // Only messages that carry a notification_type entry trigger a refresh; the indicator
            // is raised first and cleared in the fetch callback whether or not the fetch
            // succeeded.
            if(remoteMessage.getData() != null && remoteMessage.getData().get("notification_type") != null) {
                UserPrefs.Companion.getInstance().setNewSharedPaperIndicator(true);
                runOnUiThread(() -> {
                    ResearcherAPI.getSharedPapers((success, errorResponse) -> {
                        if (sharedPapersAdapter != null) {
                            // Rebinds every row, since the fetch may have added no paper or several.
                            sharedPapersAdapter.notifyDataSetChanged();
                            binding.sharedPapersList.animate();
                            noPapersMessage.setVisibility(View.GONE);
                        }

                        if (layoutManager != null) {
                            // Example: if the first visible row is 1, the list jumps back to row
                            // 0; if it is 5, the user's scroll position is kept.
                            int scrollPos = layoutManager.findFirstVisibleItemPosition();
                            if (scrollPos == 0 || scrollPos == 1) {
                                binding.sharedPapersList.scrollToPosition(0);
                            }
                        }

                        UserPrefs.Companion.getInstance().setNewSharedPaperIndicator(false);
                    });
                });
            }
        });
    }

    @Override
    public void onClick(Integer sharedPaperId) {
        // When the paper is already in the default Realm, the detail screen opens at once without
        // a network call.
        SharedPaper sharedPaperFromRealm = Realm.getDefaultInstance().where(SharedPaper.class).equalTo(SharedPaper.Cols.Companion.getID(), sharedPaperId).findFirst();

        if (sharedPaperFromRealm == null) {
            // get the shared paper details.
            ProgressDialog loadingDialog = Utils.showProgressDialogWithCustomFont(this, "Getting paper's details", getString(R.string.please_wait), true, false);
            // The callback dismisses the dialog only while the activity is alive and the dialog
            // still shows, then marks the paper seen and opens the detail screen even when success
            // is false.
            ResearcherAPI.getSharedPaper(sharedPaperId, (success, errorResponse) -> {
                if ( !isFinishing() && loadingDialog.isShowing() ) {
                    loadingDialog.dismiss();
                }

                markPaperSeen(sharedPaperId);

                Intent intent = new Intent(SharedPapersActivity.this, SharedPaperActivity.class);
                intent.putExtra("SHARED_PAPER_ID", sharedPaperId);
                startActivityForResult(intent, SHARE_PAPER_RESULT);
            });
        }
        else {
            markPaperSeen(sharedPaperId);

            Intent intent = new Intent(SharedPapersActivity.this, SharedPaperActivity.class);
            intent.putExtra("SHARED_PAPER_ID", sharedPaperId);
            startActivityForResult(intent, SHARE_PAPER_RESULT);
        }
    }

    @Override
    public void onBookmarkButtonClicked() {
        if(sharedPapersAdapter != null) {
            // A bookmark change in one row redraws every row.
            sharedPapersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == SHARE_PAPER_RESULT && sharedPapersAdapter != null) {
            sharedPapersAdapter.notifyDataSetChanged();
        }
    }

    private void markPaperSeen(Integer sharedPaperId) {
        Realm realm = Realm.getDefaultInstance();
        // Only papers already stored in Realm are updated, so an unknown id does nothing, and no
        // seen report is sent either.
        SharedPaper paperEntry = realm.where(SharedPaper.class).equalTo(SharedPaper.Cols.Companion.getID(), sharedPaperId).findFirst();
        if(paperEntry != null) {
            // copyFromRealm returns an unmanaged copy, so setSeen can change it outside a Realm
            // write transaction; Database.saveSharedContactToRealm then stores the change.
            SharedPaper unmanagedPaper = realm.copyFromRealm(paperEntry);
            RealmList<SharedContact> sharedRecipients = unmanagedPaper != null && unmanagedPaper.getRecipients() != null ? unmanagedPaper.getRecipients() : new RealmList<>();
            List<SharedContact> sharedContactsCopy = new ArrayList<>(sharedRecipients);

            // mark me as seen
            for(SharedContact sharedContact : sharedContactsCopy) {
                Long meUserId = UserPrefs.Companion.getInstance().getUserID();
                // The user id from preferences is a Long and recipient ids are Integer, so it is
                // narrowed with intValue() before the comparison; only the first matching
                // recipient is updated.
                if(sharedContact.getUser_id() != null && sharedContact.getUser_id().equals(meUserId.intValue())) {
                    sharedContact.setSeen(true);

                    // persist this object in realm
                    Database.saveSharedContactToRealm(sharedContact);
                    break;
                }
            }

            // send api call
            ArrayList<Integer> sharedIds = new ArrayList<>();
            sharedIds.add(sharedPaperId);
            ResearcherAPI.postSharedPaperSeen(sharedIds, (success, errorResponse) -> {});
        }
    }

    private void setNoRecentContactsMessage() {
        noPapersMessage.setVisibility(View.VISIBLE);
        noPapersMessage.setTypeface(FontManager.getFontManager().getAvenirBookFont());
        String text = getResources().getString(R.string.no_shared_papers);

        // Example: if the phrase starts at index 10, the accent colour covers 10 to 28, because
        // the phrase is 18 characters long; when indexOf returns -1 the text is shown uncoloured.
        int bigSourcePos = text.indexOf("SHARED OR RECEIVED");
        int bigSourcePosEnd = bigSourcePos + "SHARED OR RECEIVED".length();

        Spannable spanRange = new SpannableString(text);

        if (bigSourcePos > -1) {
            spanRange.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), bigSourcePos, bigSourcePosEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        noPapersMessage.setText(spanRange);
    }

    private void logAloomaEvent() {
        if(layoutManager == null) {
            return;
        }

        Integer firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
        Integer lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();

        // findFirstVisibleItemPosition returns -1 when no row is laid out, so nothing is logged
        // and the previous set stays as it was.
        if(firstVisibleItemPos < 0) {
            return;
        }

        currentListItems = new HashSet<>();
        for(int itemPos = firstVisibleItemPos; itemPos <= lastVisibleItemPos; itemPos++) {
            currentListItems.add(itemPos);
        }

        // The full visible range is saved as the next pass's previous set before removal. Example:
        // previous {0,1,2,3} and visible 2..5 leave {4,5} to log, and {2,3,4,5} becomes previous.
        Set<Integer> deepClone = new HashSet<>(currentListItems);
        currentListItems.removeAll(previousListItems);
        previousListItems = deepClone;

        for(Integer viewedItem : currentListItems) {
            SharedPaper paper_ = sharedPapersAdapter.getSharedPaper(viewedItem);
            if(paper_ == null) {
                continue;
            }

            ArrayList<Object> recipients = new ArrayList<>();
            Integer paperId = paper_.getPaper() != null ? paper_.getPaper().getId() : null;
            Integer senderId = paper_.getSender() != null ? paper_.getSender().getUser_id() : null;

            if(paper_.getRecipients() != null) {
                // Each recipient is logged by user id when it has one, otherwise by non-empty
                // email; contacts with neither are skipped.
                for(SharedContact contact : new ArrayList<SharedContact>(paper_.getRecipients())) {
                    if(contact.getUser_id() != null) {
                        recipients.add(contact.getUser_id());
                    }

                    else if(!Utils.isStringNullOrEmpty(contact.getEmail())) {
                        recipients.add(contact.getEmail());
                    }
                }
            }

            // One event per newly visible paper, carrying the paper id, the share's own id, the
            // sender id and the recipient list, with list name "shared_papers", type
            // "shared_paper" and action "view".
            SegmentEvents.Companion.getInstance(getApplicationContext()).logArticleView("shared_papers", paperId, null,
                    "shared_paper",
                    null, null, null, null,
                    "view", null, paper_.getId(), senderId, recipients,
                    null, null);

        }
    }
}
