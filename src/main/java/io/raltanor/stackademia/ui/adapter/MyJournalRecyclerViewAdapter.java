/*
 * Lists journals from a live Realm collection, each row with a cover image, the journal name, and
 * a follow or unfollow button chosen by the subscription flag. A click on the cover or the name
 * goes to JournalCardListener.onItemClick. Follow clicks go to onButtonClick, with true for follow
 * and false for unfollow, and both callbacks receive the row's current position. The adapter never
 * changes the subscription itself; it redraws all rows and leaves the change to the listener.
 */
package io.raltanor.stackademia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.realm.objects.Journal;
import io.raltanor.stackademia.ui.listeners.journal.JournalCardListener;
import io.raltanor.stackademia.util.Utils;
import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class MyJournalRecyclerViewAdapter extends RealmRecyclerViewAdapter<Journal, MyJournalRecyclerViewAdapter.MyViewHolder> {
    private JournalCardListener listener;
    private Context journalContext;

    public MyJournalRecyclerViewAdapter(OrderedRealmCollection<Journal> data, JournalCardListener listener, Context journalContext) {
        // True turns on Realm auto-update, so changes to the stored journals refresh the list.
        super(data, true);
        this.listener = listener;
        this.journalContext = journalContext;
        setHasStableIds(true);
    }

    @Override
    public @NonNull MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_journal_follow_small, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Journal journal = getItem(position);

        holder.journalText.setText(journal.getName());
        Utils.loadImageFromURL(journal.getCover_image_url(), holder.journalImage);

        // Both the cover image and the title report the same click, using the holder's current
        // adapter position.
        holder.journalImage.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) listener.onItemClick(pos);
        });
        holder.journalText.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) listener.onItemClick(pos);
        });

        // Exactly one of the two buttons is visible: a subscribed journal shows unfollow, and any
        // other journal shows follow.
        if (journal.getSubscribed()) {
            holder.followJournal.setVisibility(View.GONE);
            holder.unFollowJournal.setVisibility(View.VISIBLE);
        } else {
            holder.followJournal.setVisibility(View.VISIBLE);
            holder.unFollowJournal.setVisibility(View.GONE);
        }

        holder.unFollowJournal.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // All rows are rebound before the listener is told, so the buttons redraw from each
            // journal's stored subscription flag at that moment.
            notifyDataSetChanged();
            listener.onButtonClick(false, pos);
        });
        holder.followJournal.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            notifyDataSetChanged();
            listener.onButtonClick(true, pos);
        });

        Utils.applyFont(holder.itemView);
    }

    /**
     * The journal's own id serves as the stable id, so rows keep their identity when the
     * collection reorders.
     */
    @Override
    public long getItemId(int index) {
        return getJournal(index).getId();
    }

    public Journal getJournal(int position) {
        return getItem(position);
    }

    /**
     * Returns null instead of throwing when there is no data, when the position is at or past the
     * end, or when the item there is null.
     */
    public Long getJournalID(int position) {
        if (getData() != null && position < getData().size() && getItem(position) != null) {
            return getItem(position).getId();
        }
        return null;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView journalImage;
        private TextView journalText, unFollowJournal, followJournal;

        MyViewHolder(View itemView) {
            super(itemView);
            journalImage = itemView.findViewById(R.id.journalImage);
            journalText = itemView.findViewById(R.id.journalText);
            unFollowJournal = itemView.findViewById(R.id.unFollow);
            followJournal = itemView.findViewById(R.id.followJournal);
        }
    }
}
