/*
 * Shows a paper that someone shared with the user. onCreate looks up the SharedPaper in the
 * default Realm using the SHARED_PAPER_ID extra. If no record is found it finishes with a toast;
 * otherwise setupPaper fills in the sender, date, title and bookmark button. Tapping the paper
 * fetches it from ResearcherAPI and saves it with PaperQueries, and only after that opens
 * PaperViewerActivity with the share ids attached. Bookmark taps write the Paper locally inside a
 * Realm transaction, then tell the server, and when the server answers they update the current
 * user's SharedContact through reloadRecipients. logAloomaEvent and getRecipients turn the shared
 * paper into analytics fields for each of these steps.
 */
package io.raltanor.stackademia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pusher.pushnotifications.PushNotifications;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.RealmCallbackListener;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.database.PaperQueries;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.raltanor.stackademia.data.realm.objects.SharedContact;
import io.raltanor.stackademia.data.realm.objects.SharedPaper;
import io.raltanor.stackademia.databinding.ActivitySharedPaperBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.ui.adapter.SharedPaperRecipientsAdapter;
import io.raltanor.stackademia.util.Utils;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

public class SharedPaperActivity extends BaseActivity {

    /**
     * Read from the SHARED_PAPER_ID extra. It stays null when the intent has no extras, and it is
     * 0 when extras exist but this key is missing; in both cases no lookup is made.
     */
    private Integer sharedPaperID;
    private ActivitySharedPaperBinding binding;
    /**
     * Holds the alooma_criteria_type extra. It is empty until onCreate runs, and getStringExtra
     * makes it null when the key is absent.
     */
    private String aloomaCriteriaType = "";
    /**
     * Stays null when the id is missing or matches no row. onCreate then finishes, and
     * logAloomaEvent returns without logging.
     */
    private SharedPaper sharedPaper = null;
    /**
     * Holds a blank SharedContact followed by the Realm recipients. It is only built when
     * recipients exist, and reloadRecipients searches it for the current user.
     */
    private ArrayList<SharedContact> recipientsList;
    /**
     * Left null when the shared paper has no recipients, so the callbacks that refresh it check
     * for null before using it.
     */
    private SharedPaperRecipientsAdapter paperRecipientsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_paper);
        Utils.applyFont(binding.getRoot());
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getIntExtra falls back to 0, and the check below requires a positive id before
            // querying Realm.
            sharedPaperID = getIntent().getIntExtra("SHARED_PAPER_ID", 0);
            if (sharedPaperID > 0) {
                Realm realm = Realm.getDefaultInstance();
                sharedPaper = realm.where(SharedPaper.class).equalTo(SharedPaper.Cols.Companion.getID(),sharedPaperID).findFirst();
            }
            aloomaCriteriaType = getIntent().getStringExtra("alooma_criteria_type");
        }

        binding.backButton.setOnClickListener(v -> {
            onBack();
        });

        // Every later step dereferences sharedPaper, so a missing record ends the activity here.
        // The return keeps onCreate from continuing after finish().
        if(sharedPaper == null){
            Toast.makeText(this,"Unable to open shared paper",Toast.LENGTH_SHORT ).show();
            finish();
            return;
        }

        // Viewing a shared paper clears the new-shared-paper flag. The push listener below can set
        // it again.
        UserPrefs.Companion.getInstance().setNewSharedPaperIndicator(false);
        logAloomaEvent("view_shared_details");
        Utils.applyFont(binding.getRoot());
        setupPaper();

        //set up the recycler view
        RealmList<SharedContact> recieverList = sharedPaper.getRecipients();
        // With no recipients, onCreate stops here. The adapter, the push listener and the server
        // refresh are then never set up, and paperRecipientsAdapter stays null.
        if(recieverList == null || recieverList.size() == 0)
            return;
        recipientsList = new ArrayList<>();
        // A blank SharedContact takes position 0, so the real recipients start at index 1.
        recipientsList.add(new SharedContact());
        recipientsList.addAll(recieverList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        paperRecipientsAdapter = new SharedPaperRecipientsAdapter(SharedPaperActivity.this, sharedPaperID);
        binding.recipientsList.setLayoutManager(layoutManager);
        binding.recipientsList.setAdapter(paperRecipientsAdapter);

        // Applies only while this activity is visible. Any message whose data carries
        // notification_type raises the flag, refetches the shared papers, and clears the flag once
        // that call answers, whether it succeeded or not.
        PushNotifications.setOnMessageReceivedListenerForVisibleActivity(this, remoteMessage -> {
            if(remoteMessage.getData() != null && remoteMessage.getData().get("notification_type") != null){
                UserPrefs.Companion.getInstance().setNewSharedPaperIndicator(true);
                SharedPaperActivity.this.runOnUiThread(() -> {
                    ResearcherAPI.getSharedPapers((success, response) -> {
                        UserPrefs.Companion.getInstance().setNewSharedPaperIndicator(false);
                    });
                });
            }
        });
        // Refreshes this share from the server and redraws the list when the call returns. The
        // success flag is not checked.
        ResearcherAPI.getSharedPaper(sharedPaperID, (success, paper) -> {
            if(paperRecipientsAdapter != null)
                paperRecipientsAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any event carrying the back key code is consumed and finishes the activity; super never
        // sees it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBack() {
        finish();
    }

    private void setupPaper(){
        SharedContact sender = sharedPaper.getSender();
        binding.paperDetailsView.senderTextView.setText(sender.getName());
        // shared_date is in seconds and the viewer needs milliseconds, so 90 becomes 90000. The
        // long literal keeps the multiplication in long arithmetic.
        long receivedDate = sharedPaper.getShared_date() * 1000l;

        String dateTime = Utils.getDurationAsTime(receivedDate);
        binding.paperDetailsView.dateTextView.setText(dateTime);

        Paper paper = sharedPaper.getPaper();
        binding.paperDetailsView.paperTitleTextView.setText(paper.getTitle());

        // The icon shows the state at load time. Each tap reads paper.isBookmarked() afresh and
        // swaps the icon at once, without waiting for the server.
        binding.paperDetailsView.bookmarkButton.setImageResource(paper.isBookmarked() ? R.drawable.ic_bookmark_tick : R.drawable.tab_bar_bookmarks);
        binding.paperDetailsView.bookmarkButton.setOnClickListener(v -> {
            if(paper.isBookmarked()){
                unbookmarkArticle(paper);
                binding.paperDetailsView.bookmarkButton.setImageResource(R.drawable.tab_bar_bookmarks);
            }else{
                bookmarkArticle(paper);
                binding.paperDetailsView.bookmarkButton.setImageResource(R.drawable.ic_bookmark_tick);
            }
        });
        binding.paperDetailsView.seenIndicator.setVisibility(View.GONE);

        binding.paperDetailsView.mainPaperView.setOnClickListener(v->{

            // The loader is hidden again on every outcome: a failed fetch, a failed save, or a
            // completed save just before navigation.
            binding.loader.setVisibility(View.VISIBLE);
            ResearcherAPI.getPaper(paper.getId(), (success, message, result) -> {
                // A failed call or a result that is not a Paper keeps the user on this screen with
                // a toast.
                if (success && (result instanceof Paper)) {
                    //save the paper to the db before opening it
                    Paper articleToDisplay = ((Paper) result);

                    // Navigation happens only inside onComplete. onFailure leaves the user here
                    // with a toast.
                    PaperQueries.savePaper(articleToDisplay, new RealmCallbackListener() {
                        @Override
                        public void onComplete(String paperId) {
                            // The views and startActivity are touched only after posting back to
                            // the UI thread.
                            runOnUiThread(()->{
                                binding.loader.setVisibility(View.GONE);
                                logAloomaEvent("select");
                                // Only the paper id is positional; the share context goes in the
                                // extras below.
                                Intent intent = PaperViewerActivity.Companion.getIntent(SharedPaperActivity.this, paper.getId(), null, null, null, null, null, null, null, null, null, null, null, null, null);
                                intent.putExtra("SHARED_PAPER_ID", sharedPaperID);
                                if(sharedPaper.getSender() != null)
                                    intent.putExtra("SENDER_ID", sharedPaper.getSender().getUser_id());
                                ArrayList<Object> recipientsIds = getRecipients();
                                // RECIPIENTS_IDS is attached only when at least one recipient has
                                // an id or email.
                                if(recipientsIds.size() > 0){
                                    intent.putExtra("RECIPIENTS_IDS", recipientsIds);
                                }
                                intent.putExtra("SHARED_PAPER_ID", sharedPaperID);
                                startActivity(intent);
                                // Finishing here means that backing out of the viewer does not
                                // return to this screen.
                                finish();
                            });
                        }

                        @Override
                        public void onFailure(String paperId) {
                            binding.loader.setVisibility(View.GONE);
                            Toast.makeText(SharedPaperActivity.this,"Unable to get paper. Please check your internet connection and retry",Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    binding.loader.setVisibility(View.GONE);
                    Toast.makeText(this,"Unable to get paper. Please check your internet connection and retry",Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private void unbookmarkArticle(Paper article){
        logAloomaEvent("unbookmark");
        // The local change is written first, in its own transaction. If it throws, the transaction
        // is cancelled and a Realm event is logged, and finally closes the instance on every path.
        Realm realtime = Realm.getDefaultInstance();
        try {
            realtime.beginTransaction();
            article.setBookmarked_date(0L);
            realtime.copyToRealmOrUpdate(article);
            realtime.commitTransaction();
        }catch (Exception e){
            if(realtime.isInTransaction()){
                realtime.cancelTransaction();
                Utils.logCustomRealmTransactionEvent("unbookmark_paper_middle_adapter", "paper_id", String.valueOf(article.getId()));
            }
        }finally {
            if(!realtime.isClosed())
                realtime.close();
        }

        // Once the server answers, whatever the result, the current user's recipient entry is
        // marked as not bookmarked.
        ResearcherAPI.bookmarkPaper(article.getId(),false, (success, message) -> {
            reloadRecipients(false);
        });
    }

    /**
     * Looks for the recipient whose user_id matches the logged-in user and takes a detached copy
     * so it can be edited outside a transaction. It then sets the bookmark flag, saves it through
     * Database and redraws the list. If no entry matches, a fresh SharedContact carrying only the
     * flag is saved.
     */
    private void reloadRecipients(Boolean bookmark){
        SharedPaperActivity.this.runOnUiThread(()->{
            if(paperRecipientsAdapter != null){
                Realm realm = Realm.getDefaultInstance();
                SharedContact currentContact = new SharedContact();
                Long userId = UserPrefs.Companion.getInstance().getUserID();
                for (SharedContact contact: recipientsList){
                    // The Long user id is narrowed to int to match the Integer user_id, so 42L
                    // matches a contact with id 42. The blank placeholder has a null user_id and
                    // is skipped.
                    if(contact.getUser_id() != null && contact.getUser_id().equals(userId.intValue())){
                        currentContact = realm.copyFromRealm(contact);
                        break;
                    }
                }

                currentContact.setBookmarked(bookmark);
                Database.saveSharedContactToRealm(currentContact);
                paperRecipientsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void bookmarkArticle(Paper article){
        logAloomaEvent("bookmark");
        Realm realtime = Realm.getDefaultInstance();
        try {
            realtime.beginTransaction();
            // The date is reset and then set to the current time in milliseconds, all within one
            // transaction.
            article.setBookmarked_date(0L);
            article.setBookmarked_date(System.currentTimeMillis());
            realtime.copyToRealmOrUpdate(article);
            realtime.commitTransaction();
        }catch (Exception e){
            if(realtime.isInTransaction()){
                realtime.cancelTransaction();
                Utils.logCustomRealmTransactionEvent("bookmark_paper_middle_adapter", "paper_id", String.valueOf(article.getId()));
            }
        }finally {
            if(!realtime.isClosed())
                realtime.close();
        }

        // After the server answers, the current user's recipient entry is marked as bookmarked.
        ResearcherAPI.bookmarkPaper(article.getId(),true, (success, message) -> {
            reloadRecipients(true);
        });
    }


    private void logAloomaEvent(String eventType){
        // This can run before the lookup succeeds, so it does nothing without a shared paper.
        if(this.sharedPaper == null)
            return;
        Paper paper = this.sharedPaper.getPaper();
        Integer paperId = (paper != null) ? paper.getId(): null;
        // The paper and sender may be absent, and each then becomes a null field instead of
        // throwing.
        Integer senderId = this.sharedPaper.getSender() != null ? this.sharedPaper.getSender().getUser_id() : null;

        ArrayList<Object> recipientsIds = getRecipients();

        ((SegmentEvents) SegmentEvents.Companion.getInstance(getApplicationContext())).logArticleView(
                "shared_paper_details",
                paperId,
                null,
                null,
                null,
                null,
                null,
                null,
                eventType,
                null,
                this.sharedPaper.getId(),
                senderId,
                recipientsIds,
                null,
                null
        );
    }

    /**
     * Maps each recipient to its user_id, or, if that is null, to a non-empty email. Recipients
     * with neither are dropped, so the list mixes Integers and Strings. For example, a contact
     * with id 7, one with only an email, and one with nothing give [7, that email].
     */
    private  ArrayList<Object> getRecipients(){
        ArrayList<Object> recipients = new ArrayList<>();
        if(this.sharedPaper.getRecipients() != null){
            // The Realm list is copied into an ArrayList before the loop.
            ArrayList<SharedContact> recipientsList = new ArrayList<>(this.sharedPaper.getRecipients());
            for (SharedContact recipient:recipientsList) {
                if(recipient.getUser_id() != null){
                    recipients.add(recipient.getUser_id());
                }else if(!Utils.isStringNullOrEmpty(recipient.getEmail())){
                    recipients.add(recipient.getEmail());
                }
            }
        }
        return recipients;
    }
}
