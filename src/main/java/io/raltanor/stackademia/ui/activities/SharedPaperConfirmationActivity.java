/*
 * Confirms a paper that the current user has just shared. onCreate loads the Paper from the
 * default Realm using the PAPER_ID extra, takes the chosen RecipientModel set and SHARED_PAPER_ID
 * from the intent, and finishes with a toast if the paper is missing. setupPaper shows the current
 * user as sender with the current time and offers a bookmark toggle. Tapping the paper opens
 * PaperViewerActivity directly from the local copy, with the share ids attached. getRecipients
 * reduces the recipient set to ids or emails, which are used both for those extras and for the
 * analytics events that logAloomaEvent sends at each step.
 */
package io.raltanor.stackademia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.models.RecipientModel;
import io.raltanor.stackademia.data.realm.database.UserQueries;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.raltanor.stackademia.data.realm.objects.user.User;
import io.raltanor.stackademia.databinding.ActivitySharedPaperConfirmationBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.ui.adapter.SharedPaperSentConfirmationAdapter;
import io.raltanor.stackademia.util.Utils;
import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public class SharedPaperConfirmationActivity extends BaseActivity {
    /**
     * getIntExtra gives 0 when the extra is missing, and it stays null when the intent has no
     * extras at all.
     */
    private Integer articleID;
    private Paper paper;
    private Integer sharedID;
    /**
     * Filled only when the intent carries a HashSet under recipients; otherwise the list shows
     * just the blank first row.
     */
    private HashSet<RecipientModel> recipients = null;
    private ActivitySharedPaperConfirmationBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_paper_confirmation);
        Utils.applyFont(binding.getRoot());

        if (getIntent() != null && getIntent().getExtras() != null) {
            articleID = getIntent().getIntExtra("PAPER_ID", 0);
            if (!articleID.equals(0L)) {
                Realm realm = Realm.getDefaultInstance();
                // If no row matches the id, paper stays null and the activity closes below.
                paper = realm.where(Paper.class).equalTo(Paper.Cols.Companion.getID(),articleID).findFirst();
            }

            Serializable serializable = getIntent().getSerializableExtra("recipients");
            // Only a HashSet is accepted. The cast is unchecked, so the elements are assumed to be
            // RecipientModel.
            if(serializable instanceof  HashSet){
                recipients = (HashSet<RecipientModel>)serializable;
            }
            // Defaults to 0 when extras exist without this key, so sharedID is non-null whenever
            // extras were present.
            sharedID = getIntent().getIntExtra("SHARED_PAPER_ID", 0);
        }

        binding.closeButton.setOnClickListener(v -> {
            finish();
        });

        // setupPaper dereferences paper, so a missing paper ends the activity before any view is
        // filled or any event is logged.
        if(paper == null){
            Toast.makeText(this,"Unable to open shared paper",Toast.LENGTH_SHORT ).show();
            finish();
            return;
        }


        Utils.applyFont(binding.getRoot());
        setupPaper();
        //setup recipients list

        ArrayList<RecipientModel> recipientsList = new ArrayList<>();
        // A blank RecipientModel takes position 0, ahead of the chosen recipients.
        recipientsList.add(new RecipientModel());
        // Recipients are added only when the extra was supplied.
        if (recipients != null) recipientsList.addAll(recipients);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Unlike the received-paper screen, this adapter gets the list directly, so it shows the
        // intent's recipients rather than a server copy.
        SharedPaperSentConfirmationAdapter paperRecipientsAdapter = new SharedPaperSentConfirmationAdapter(SharedPaperConfirmationActivity.this, recipientsList);
        binding.recipientsList.setLayoutManager(layoutManager);
        binding.recipientsList.setAdapter(paperRecipientsAdapter);
        // The view event is sent only once the paper is known to exist.
        logAloomaEvent("view");

    }

    private void setupPaper(){
        User user = UserQueries.getUser();
        // Falls back to an empty name when there is no stored user or the user has no name.
        String senderName = "";
        if(user != null && user.getName() != null)
            senderName = user.getName();

        binding.paperDetailsView.senderTextView.setText(senderName);
        // The share has only just been sent, so the current time stands in as the sent date.
        String dateTime = Utils.getDurationAsTime(System.currentTimeMillis());
        binding.paperDetailsView.dateTextView.setText(dateTime);
        binding.paperDetailsView.paperTitleTextView.setText(paper.getTitle());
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

        // The paper is already stored locally, so the viewer opens without a network fetch or
        // loader.
        binding.paperDetailsView.mainPaperView.setOnClickListener(v->{
            logAloomaEvent("select");
            Intent intent = PaperViewerActivity.Companion.getIntent(this, paper.getId(), null, null, null, null, null, null, null, null, null, null, null, null, null);
            intent.putExtra("SHARED_PAPER_ID", sharedID);
            // The long user id is narrowed to int, so 42L is sent as 42.
            intent.putExtra("SENDER_ID", Long.valueOf(UserPrefs.Companion.getInstance().getUserID()).intValue());
            ArrayList<Object> recipientsIds = getRecipients();
            if(recipientsIds != null && recipientsIds.size() > 0){
                intent.putExtra("RECIPIENTS_IDS", recipientsIds);
            }
            startActivity(intent);
            // Finishing removes this confirmation screen from the back stack.
            finish();
        });
    }

    private void unbookmarkArticle(Paper article){
        logAloomaEvent("unbookmark");
        Realm realtime = Realm.getDefaultInstance();

        try {
            realtime.beginTransaction();
            // Cancels the transaction and logs if the write throws, and closes the instance on
            // every path.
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

        // The server reply is not acted on, so the local Realm change stands either way.
        ResearcherAPI.bookmarkPaper(article.getId(),false, (success, message) -> {

        });
    }
    /**
     * Same flow as unbookmarkArticle, except that it stamps the current time in milliseconds and
     * asks the server to bookmark.
     */
    private void bookmarkArticle(Paper article){
        logAloomaEvent("bookmark");
        Realm realtime = Realm.getDefaultInstance();
        try {
            realtime.beginTransaction();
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

        ResearcherAPI.bookmarkPaper(article.getId(),true, (success, message) -> {

        });
    }

    /**
     * Sender and recipients are filled only when sharedID is set; otherwise they are sent as null
     * and as an empty list.
     */
    private void logAloomaEvent(String eventType) {
        ((SegmentEvents) SegmentEvents.Companion.getInstance(getApplicationContext())).logArticleView(
                "shared_paper_sent",
                articleID,
                null,
                null,
                null,
                null,
                null,
                null,
                eventType,
                null,
                sharedID,
                sharedID != null ? Long.valueOf(UserPrefs.Companion.getInstance().getUserID()).intValue() : null,
                sharedID != null ? getRecipients() : new ArrayList<>(),
                null,
                null
        );
    }

    /**
     * Prefers user_id and falls back to a non-empty email, dropping entries with neither. A
     * HashSet has no fixed iteration order, so the order of the list can vary between runs.
     */
    private ArrayList<Object> getRecipients(){
        ArrayList<Object> recipientsIds = new ArrayList<>();
        if(recipients != null) {
            for (RecipientModel recipientModel: recipients) {
                if(recipientModel.getUser_id() != null){
                    recipientsIds.add(recipientModel.getUser_id());
                }else if(!Utils.isStringNullOrEmpty(recipientModel.getEmail())){
                    recipientsIds.add(recipientModel.getEmail());
                }
            }
        }
        return recipientsIds;
    }
}
