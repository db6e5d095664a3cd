/*
 * Shows the shared papers returned by Database.getSharedPapers, each row with sender, relative
 * share time, paper title, a bookmark toggle and a seen indicator. A bookmark tap writes the
 * paper's bookmarked date in a Realm transaction and sends the change to
 * ResearcherAPI.bookmarkPaper without using the result. It then notifies SharedPapersListener. A
 * row tap passes the shared paper id to the same listener. Each of these actions also logs an
 * event through logAloomaEvent, which rereads the shared paper at the position captured when the
 * row was bound.
 */
package io.raltanor.stackademia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.objects.Paper;
import io.raltanor.stackademia.data.realm.objects.SharedContact;
import io.raltanor.stackademia.data.realm.objects.SharedPaper;
import io.raltanor.stackademia.databinding.ListItemSharedPaperBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.ui.listeners.ResearcherApiListener;
import io.raltanor.stackademia.ui.listeners.SharedPapersListener;
import io.raltanor.stackademia.util.FontManager;
import io.raltanor.stackademia.util.Utils;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

public class SharedPapersAdapter extends RecyclerView.Adapter<SharedPapersAdapter.ViewHolder> {

    private Integer lastPosition = 0;
    private RealmResults<SharedPaper> sharedPapers;
    private Context context;
    private SharedPapersListener sharedPapersListener;


    public SharedPapersAdapter(Context context, SharedPapersListener sharedPapersListener) {
        this.context = context;
        // The RealmResults are queried once here and kept for the adapter's lifetime; getItemCount
        // and logAloomaEvent both read from them.
        this.sharedPapers = Database.getSharedPapers();
        this.sharedPapersListener = sharedPapersListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ListItemSharedPaperBinding binding;

        public ViewHolder(ListItemSharedPaperBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemSharedPaperBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.list_item_shared_paper, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SharedPaper sharedPaper = sharedPapers.get(position);
        if (sharedPaper == null) {
            return;
        }

        // Sender and paper are dereferenced without null checks, so each shared paper shown needs
        // both.
        SharedContact sharedContact = sharedPaper.getSender();
        holder.binding.senderTextView.setText(sharedContact.getName());
        // shared_date is scaled by 1000L before formatting, treating it as seconds; a value of 60
        // becomes 60000 ms. The long literal keeps the product from being done in int arithmetic.
        String shareDate = Utils.getDurationAsTime(sharedPaper.getShared_date() * 1000L);
        holder.binding.dateTextView.setText(shareDate);
        Paper paper = sharedPaper.getPaper();
        holder.binding.paperTitleTextView.setText(paper.getTitle());
        holder.binding.bookmarkButton.setImageResource(paper.isBookmarked() ? R.drawable.ic_bookmark_tick : R.drawable.tab_bar_bookmarks);

        // isBookmarked is read at tap time, so successive taps alternate. The icon is swapped at
        // once, without waiting for the server call.
        holder.binding.bookmarkButton.setOnClickListener(view -> {
            if (paper.isBookmarked()) {
                unbookmarkArticle(paper, position);
                holder.binding.bookmarkButton.setImageResource(R.drawable.tab_bar_bookmarks);
            } else {
                bookmarkArticle(paper, position);
                holder.binding.bookmarkButton.setImageResource(R.drawable.ic_bookmark_tick);
            }
        });

        RealmList<SharedContact> realmRecipients = sharedPaper.getRecipients();
        ArrayList<SharedContact> recipients = new ArrayList<>(realmRecipients);
        // Reset to visible on every bind. It is then hidden when the current user sent the paper,
        // or is a recipient whose seen flag is true.
        holder.binding.seenIndicator.setVisibility(View.VISIBLE);

        // The user id is a Long, while contact ids are Integers. equals(id.intValue()) boxes the
        // int to an Integer so the two compare by value; a Long would never equal an Integer.
        Long id = UserPrefs.Companion.getInstance().getUserID();
        if (sharedContact.getUser_id() != null && sharedContact.getUser_id().equals(id.intValue())) {
            holder.binding.seenIndicator.setVisibility(View.GONE);
        }
        for (SharedContact recipient : recipients) {
            // For example, if the current user is 42 and recipient 42 has seen true, the indicator
            // is hidden and the loop stops. With seen false it stays visible and the loop keeps
            // scanning.
            if (recipient.getUser_id() != null && id.intValue() == recipient.getUser_id().intValue()) {
                if (recipient.getSeen()) {
                    holder.binding.seenIndicator.setVisibility(View.GONE);
                    break;
                }
            }
        }

        Utils.applyFont(holder.itemView);
        // Applied after Utils.applyFont, so the title ends with the bold font whatever that call
        // sets on the row.
        holder.binding.paperTitleTextView.setTypeface(FontManager.getFontManager().getBoldFont());
        holder.itemView.setOnClickListener(view -> {
            if (sharedPapersListener != null) {
                sharedPapersListener.onClick(sharedPaper.getId());
                logAloomaEvent(position, "select_shared_details");
            }
        });
    }

    @Override
    public int getItemCount() {
        return sharedPapers != null ? sharedPapers.size() : 0;
    }

    /**
     * Logs first, then clears the local bookmark. A failed transaction is cancelled and logged,
     * and the Realm is closed in every case. The server call and the listener notification follow
     * whether or not the local write succeeded.
     */
    private void unbookmarkArticle(Paper paper, int position) {
        logAloomaEvent(position, "unbookmark");
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // A bookmarked date of 0 is what this adapter writes to clear a bookmark.
            paper.setBookmarked_date((long) 0);
            realm.copyToRealmOrUpdate(paper);
            realm.commitTransaction();
        } catch (Exception e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
                Utils.logCustomRealmTransactionEvent("unbookmark_paper_middle_adapter",
                        "paper_id", paper!= null? String.valueOf(paper.getId()): "");
            }
        } finally {
            if (!realm.isClosed()) {
                realm.close();
            }
        }

        // The callback ignores both success and message, so a server failure leaves the local
        // change in place.
        ResearcherAPI.bookmarkPaper(paper.getId(), false, new ResearcherApiListener() {
            @Override
            public void onComplete(boolean success, String message) {
            }
        });

        if (sharedPapersListener != null) {
            sharedPapersListener.onBookmarkButtonClicked();
        }


    }

    private void bookmarkArticle(Paper paper, int position) {
        // A null paper returns before logging or any write.
        if (paper == null) {
            return;
        }
        logAloomaEvent(position, "bookmark");
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            paper.setBookmarked_date((long) 0);
            // Stores the current time in milliseconds as the bookmark date.
            paper.setBookmarked_date(System.currentTimeMillis());
            realm.copyToRealmOrUpdate(paper);
            realm.commitTransaction();
        } catch (Exception e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
                Utils.logCustomRealmTransactionEvent("bookmark_paper_middle_adapter",
                        "paper_id", paper!= null? String.valueOf(paper.getId()): "");
            }
        } finally {
            if (!realm.isClosed()) {
                realm.close();
            }
        }

        // Sent after the local transaction whether it committed or was cancelled; the result is
        // ignored.
        ResearcherAPI.bookmarkPaper(paper.getId(), true, new ResearcherApiListener() {
            @Override
            public void onComplete(boolean success, String message) { }
        });

        if (sharedPapersListener != null) {
            sharedPapersListener.onBookmarkButtonClicked();
        }
    }

    /**
     * Returns without logging when the item at position is null. Paper id and sender id may be
     * null and are passed on as null.
     */
    private void logAloomaEvent(int position, String action) {
        SharedPaper sharedPaper = sharedPapers.get(position);

        if (sharedPaper == null) {
            return;
        }

        Paper paper = sharedPaper.getPaper();

        Integer paperId = paper != null ? paper.getId() : null;
        Integer itemAuthorId = sharedPaper.getSender() != null ? sharedPaper.getSender().getUser_id() : null;
        ArrayList<Object> recipientIds = new ArrayList<>();
        ArrayList<SharedContact> sharedContacts = new ArrayList<>();
        if (sharedPaper.getRecipients() != null) {
            sharedContacts = new ArrayList<>(sharedPaper.getRecipients());
        }

        // The resulting list mixes Integer user ids and email strings, preferring the id. Contacts
        // with neither are dropped; an id-7 contact, an email-only contact "a@x" and an empty
        // contact give [7, "a@x"].
        for (SharedContact sharedContact : sharedContacts) {
            if (sharedContact.getUser_id() != null) {
                recipientIds.add(sharedContact.getUser_id());
            } else if (!Utils.isStringNullOrEmpty(sharedContact.getEmail())) {
                recipientIds.add(sharedContact.getEmail());
            }
        }

        // Logs under the "shared_papers" source with the action, paper id, shared paper id, sender
        // id and recipient ids, leaving every other argument null.
        SegmentEvents.Companion.getInstance(context)
                .logArticleView(
                        "shared_papers",
                        paperId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        action,
                        null,
                        sharedPaper.getId(),
                        itemAuthorId,
                        recipientIds,
                        null,
                        null);
    }

    /**
     * Returns null when the results are null or the position is not below the size.
     */
    public SharedPaper getSharedPaper(int position) {
        if (sharedPapers != null && sharedPapers.size() > position) {
            return sharedPapers.get(position);
        }
        return null;
    }
}
