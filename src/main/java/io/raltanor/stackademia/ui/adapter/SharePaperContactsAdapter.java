/*
 * Shows the contacts chosen so far for sharing a paper as contact_view rows, each with a name, a
 * picture and a remove control. Title and avatar follow the same fallback as elsewhere: name, then
 * email, with a generated avatar stored back on the model when no image URL is set. Tapping remove
 * only reports the contact to SelectContactListener.onRecentContactClicked and does not edit the
 * adapter's list. The displayed list changes only when updateContacts supplies a new one.
 */
package io.raltanor.stackademia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.models.RecipientModel;
import io.raltanor.stackademia.databinding.ContactViewBinding;
import io.raltanor.stackademia.ui.listeners.SelectContactListener;
import io.raltanor.stackademia.util.Utils;

import java.util.ArrayList;

public class SharePaperContactsAdapter
        extends RecyclerView.Adapter<SharePaperContactsAdapter.ViewHolder> {

    private ArrayList<RecipientModel> recipients;
    private SelectContactListener listener;
    private Context context;

    public SharePaperContactsAdapter(Context context,
                                     ArrayList<RecipientModel> recipients,
                                     SelectContactListener listener) {
        this.context = context;
        this.recipients = recipients;
        this.listener = listener;
    }

    /**
     * Swaps the list reference and redraws every row with notifyDataSetChanged; a null list is
     * accepted and shows as empty through getItemCount.
     */
    public void updateContacts(ArrayList<RecipientModel> updatedContacts) {
        this.recipients = updatedContacts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContactViewBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.contact_view,
                        parent,
                        false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RecipientModel contact = recipients.get(position);
        // A null entry leaves the recycled row untouched.
        if (contact == null) {
            return;
        }
        String displayTitle = "";

        if (!Utils.isStringNullOrEmpty(contact.getName())) {
            displayTitle = contact.getName();
        } else if (!Utils.isStringNullOrEmpty(contact.getEmail())) {
            displayTitle = contact.getEmail();
        }
        holder.binding.contactName.setText(displayTitle);
        String image = contact.getImage_url();

        // With no image URL, the avatar is built from the name, else the email, and saved on the
        // model so later binds reuse it.
        if (Utils.isStringNullOrEmpty(image)) {
            if (!Utils.isStringNullOrEmpty(contact.getName())) {
                image = Utils.getAvatar(contact.getName());
            } else if (!Utils.isStringNullOrEmpty(contact.getEmail())) {
                image = Utils.getAvatar(contact.getEmail());
            }
            contact.setImage_url(image);
        }
        Utils.loadImageFromURL(image, holder.binding.contactImage);

        // Each tap builds a fresh one-element list holding only this row's contact and passes it
        // with false as the second argument.
        holder.binding.removeContactImage.setOnClickListener(view -> {
            if (listener != null) {
                ArrayList<RecipientModel> selectedRecipients = new ArrayList<>();
                selectedRecipients.add(contact);
                listener.onRecentContactClicked(selectedRecipients, false);
            }
        });

        Utils.applyFont(holder.itemView);
    }

    @Override
    public int getItemCount() {
        // Null-safe because updateContacts may set the list to null.
        return recipients != null ? recipients.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ContactViewBinding binding;

        public ViewHolder(ContactViewBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
