/*
 * Builds the confirmation list shown after a paper is sent: a confirmation_tick header at position
 * 0 and a list_item_contacts row naming a recipient at every other position. getItemViewType
 * decides the type (0 for the first position, 1 for the rest). onCreateViewHolder maps each type
 * to its holder, with a plain simple_list_item_1 row as the default branch. Only type 1 holders
 * are bound with data; the header is shown as inflated.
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
import io.raltanor.stackademia.data.models.RecipientModel;
import io.raltanor.stackademia.databinding.ConfirmationTickBinding;
import io.raltanor.stackademia.databinding.ListItemContactsBinding;
import io.raltanor.stackademia.ui.viewholder.ConfirmationContactsListViewHolder;
import io.raltanor.stackademia.ui.viewholder.ConfirmationHeaderViewHolder;
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder;
import io.raltanor.stackademia.util.Utils;

import java.util.ArrayList;

public class SharedPaperSentConfirmationAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<RecipientModel> recipients;

    public SharedPaperSentConfirmationAdapter(Context context,
                                              ArrayList<RecipientModel> recipients) {
        this.context = context;
        this.recipients = recipients;
    }

    @Override
    public int getItemCount() {
        // The list must not be null here. The count equals the list size, with position 0 taken by
        // the header.
        return recipients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                ConfirmationTickBinding binding1 =
                        DataBindingUtil.inflate(inflater, R.layout.confirmation_tick,
                                parent, false);
                viewHolder = new ConfirmationHeaderViewHolder(binding1);
                break;
            case 1:
                ListItemContactsBinding binding2 =
                        DataBindingUtil.inflate(inflater, R.layout.list_item_contacts,
                                parent, false);
                viewHolder = new ConfirmationContactsListViewHolder(binding2);
                break;
            // getItemViewType returns only 0 or 1, so this adapter never reaches this branch.
            default:
                View view = inflater.inflate(android.R.layout.simple_list_item_1,
                        parent, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder gets no binding, since its layout carries no per-item data.
        if (holder.getItemViewType() == 1) {
            configureConfirmationContactsListViewHolder((ConfirmationContactsListViewHolder) holder,
                    position);
        }
    }

    private void configureConfirmationContactsListViewHolder(ConfirmationContactsListViewHolder viewHolder,
                                                             int position) {
        // The adapter position is used directly as the list index; with three recipients, rows 1
        // and 2 show recipients.get(1) and recipients.get(2).
        final RecipientModel recipient = recipients.get(position);
        if (recipient != null) {
            String name = recipient.getName();
            // A null or empty name falls back to the email, and to "" only when the email is null.
            if (Utils.isStringNullOrEmpty(name)) {
                if (recipient.getEmail() != null) {
                    name = recipient.getEmail();
                } else {
                    name = "";
                }
            }
            viewHolder.bind(name);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
