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
import io.raltanor.stackademia.databinding.ListItemRecentContactBinding;
import io.raltanor.stackademia.network.response.UserRecipientsResponse;
import io.raltanor.stackademia.ui.listeners.SelectContactListener;
import io.raltanor.stackademia.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The people the user has recently shared papers with. Each row has a radio button that shows
 * whether the contact is among the selected recipients; a tap adds or removes the contact through
 * the listener.
 */
public class UserRecentContactsAdapter extends RecyclerView.Adapter<UserRecentContactsAdapter.ViewHolder> {

    /**
     * Contacts are copied in both here and in updateRecentContacts, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final ArrayList<UserRecipientsResponse> recentContacts = new ArrayList<>();
    private final SelectContactListener listener;
    /**
     * This list is kept as given and not copied. Changes to it show only once the rows are
     * rebound.
     */
    private final List<RecipientModel> selectedContacts;

    /**
     * selectedContacts is the screen's list of chosen recipients; it is read on every bind, so
     * updateRecentContacts shows the current selection. The rows need nothing from the context.
     */
    public UserRecentContactsAdapter(Context context, List<UserRecipientsResponse> recentContacts,
                                     SelectContactListener listener, List<RecipientModel> selectedContacts) {
        this.recentContacts.addAll(recentContacts);
        this.listener = listener;
        this.selectedContacts = selectedContacts;
    }

    public void updateRecentContacts(List<UserRecipientsResponse> contacts) {
        recentContacts.clear();
        recentContacts.addAll(contacts);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemRecentContactBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_recent_contact, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UserRecipientsResponse contact = recentContacts.get(position);
        if (contact == null) {
            return;
        }
        // Name wins over email, as in the search results.
        String title = !Utils.isStringNullOrEmpty(contact.getName()) ? contact.getName()
                : (contact.getEmail() != null ? contact.getEmail() : "");
        holder.binding.recentContactName.setText(title);
        // The university line is always hidden in this list.
        holder.binding.recentContactUniversity.setVisibility(View.GONE);

        String image = contact.getImage_url();
        // An avatar is made from the title only when there is no image URL. With neither an image
        // nor a title, the empty URL is passed on.
        if (Utils.isStringNullOrEmpty(image) && !Utils.isStringNullOrEmpty(title)) {
            image = Utils.getAvatar(title);
        }
        holder.binding.profileUserimage.setVisibility(View.VISIBLE);
        Utils.loadImageFromURL(image, holder.binding.profileUserimage);

        // The state is captured at bind time, and a tap asks for the opposite. The row must be
        // rebound after the selection changes, or a second tap sends the same request again.
        final boolean selected = isSelected(contact);
        holder.binding.recentContactRadioButton.setVisibility(View.VISIBLE);
        holder.binding.recentContactRadioButton.setChecked(selected);

        View.OnClickListener toggle = view -> {
            ArrayList<RecipientModel> changed = new ArrayList<>();
            // The contact goes to the listener as a one-item list of RecipientModel.
            changed.add(contact);
            listener.onRecentContactClicked(changed, !selected);
        };
        holder.itemView.setOnClickListener(toggle);
        // The row and its radio button send the same request.
        holder.binding.recentContactRadioButton.setOnClickListener(toggle);
        Utils.applyFont(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return recentContacts.size();
    }

    /**
     * A contact is selected when a chosen recipient has the same user id, or, for contacts known
     * only by address, the same email.
     */
    private boolean isSelected(RecipientModel contact) {
        if (selectedContacts == null) {
            // With no selection list, no contact is shown as selected.
            return false;
        }
        for (RecipientModel selected : selectedContacts) {
            // A contact with a user id matches only by user id, never by email.
            if (contact.getUser_id() != null && contact.getUser_id().equals(selected.getUser_id())) {
                return true;
            }
            // The email comparison ignores case. A chosen recipient with a null email never
            // matches here.
            if (contact.getUser_id() == null && contact.getEmail() != null && contact.getEmail().equalsIgnoreCase(selected.getEmail())) {
                return true;
            }
        }
        return false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ListItemRecentContactBinding binding;

        ViewHolder(ListItemRecentContactBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
