/*
 * Shows saved paper filters from a live Realm collection as rows, each with the filter's name and
 * a delete icon. The adapter does not delete anything itself. A tap on the icon passes the row's
 * current position to the OnFilterClickListener, and the caller can turn that position back into a
 * filter through getFilter.
 */
package io.raltanor.stackademia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.realm.objects.PaperFilter;
import io.raltanor.stackademia.util.Utils;
import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class FilterListAdapter extends RealmRecyclerViewAdapter<PaperFilter, FilterListAdapter.FilterViewHolder> {

    private OnFilterClickListener onFilterClickListener;

    public FilterListAdapter(OrderedRealmCollection<PaperFilter> data, OnFilterClickListener onFilterClickListener) {
        // Passing true turns on Realm auto-update, so the adapter refreshes itself when the
        // underlying collection changes.
        super(data, true);
        this.onFilterClickListener = onFilterClickListener;
        setHasStableIds(true);
    }

    @Override
    public @NonNull FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filteritem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, final int position) {
        // getItem may return null, so the name is set only when a filter is present; the delete
        // listener is still attached either way.
        final PaperFilter filter = getItem(position);
        if (filter != null) {
            holder.filterName.setText(filter.getName());
        }

        // The lambda looks up the holder's position at click time, so the listener receives the
        // row's current index.
        holder.deleteButton.setOnClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed or has not been laid out yet, and in that
            // case the click is dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onFilterClickListener.onFilterDeleteClick(currentPosition);
            }
        });
        Utils.applyFont(holder.itemView);
    }

    /**
     * The id is the row index itself, so an id stays the same only while its row keeps its
     * position.
     */
    @Override
    public long getItemId(int index) {
        return index;
    }

    public PaperFilter getFilter(int position) {
        return getItem(position);
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        private TextView filterName;
        private ImageView deleteButton;

        FilterViewHolder(View itemView) {
            super(itemView);
            filterName = itemView.findViewById(R.id.filtertext);
            deleteButton = itemView.findViewById(R.id.deleteButton);
        }
    }

    public interface OnFilterClickListener {
        void onFilterDeleteClick(int position);
    }
}
