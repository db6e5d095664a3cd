/*
 * Shows a list of RecipientModel search results as rows of the recent-contact layout, with the
 * radio button hidden and the picture and university line shown. On each bind it picks a display
 * title (name, else email, else empty). If the contact has no image URL, it makes an avatar and
 * stores it back on the model. It also looks up the contact's university name in the default Realm
 * by id. Row taps reach the SelectUserSearchContactListener only when isClickable accepts the
 * contact, and that check runs at tap time.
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
import io.raltanor.stackademia.data.realm.objects.University;
import io.raltanor.stackademia.databinding.ListItemRecentContactBinding;
import io.raltanor.stackademia.ui.listeners.SelectUserSearchContactListener;
import io.raltanor.stackademia.util.Utils;
import io.realm.Realm;

import java.util.ArrayList;

public class SearchContactsAdapter
        extends RecyclerView.Adapter<SearchContactsAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; getItemCount reports 0 for a null list, so onBindViewHolder
     * is never asked for a position in that case.
     */
    private ArrayList<RecipientModel> searchContacts;
    private SelectUserSearchContactListener listener;
    private Context context;
    private Boolean isClickable;

    public SearchContactsAdapter(Context context,
                                 ArrayList<RecipientModel> searchContacts,
                                 SelectUserSearchContactListener listener) {
        this.context = context;
        this.searchContacts = searchContacts;
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row root's layout params resolve against it.
        ListItemRecentContactBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.list_item_recent_contact,
                        parent,
                        false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RecipientModel searchContact = searchContacts.get(position);
        // A null entry returns before any view is touched, so the row keeps whatever a previous
        // bind left in it.
        if (searchContact == null) {
            return;
        }
        // Rows are recycled, so these visibilities are reset on every bind rather than trusted
        // from the last contact shown.
        holder.binding.recentContactRadioButton.setVisibility(View.GONE);
        holder.binding.profileUserimage.setVisibility(View.VISIBLE);
        holder.binding.recentContactUniversity.setVisibility(View.VISIBLE);
        String displayTitle = "";

        if (!Utils.isStringNullOrEmpty(searchContact.getName())) {
            displayTitle = searchContact.getName();
        } else if (!Utils.isStringNullOrEmpty(searchContact.getEmail())) {
            displayTitle = searchContact.getEmail();
        }
        holder.binding.recentContactName.setText(displayTitle);
        String image = searchContact.getImage_url();

        // The avatar comes from the name, or from the email when the name is empty, and is written
        // back with setImage_url. Later binds of the same model then skip this branch. If both are
        // empty, the original null or empty value is stored again.
        if (Utils.isStringNullOrEmpty(image)) {
            if (!Utils.isStringNullOrEmpty(searchContact.getName())) {
                image = Utils.getAvatar(searchContact.getName());
            } else if (!Utils.isStringNullOrEmpty(searchContact.getEmail())) {
                image = Utils.getAvatar(searchContact.getEmail());
            }
            searchContact.setImage_url(image);
        }
        Utils.loadImageFromURL(image, holder.binding.profileUserimage);

        Utils.loadImageFromURL(searchContact.getImage_url(),
                holder.binding.profileUserimage);

        // Realm is opened only when the contact has a university id. The name is copied into a
        // String before the close below, because a managed Realm object can't be read once its
        // Realm is closed.
        University university = null;
        Realm realm = null;
        if (searchContact.getUniversity_id() != null) {
            realm = Realm.getDefaultInstance();
            university = realm
                    .where(University.class)
                    .equalTo(University.Cols.Companion.getID(),
                            searchContact.getUniversity_id())
                    .findFirst();
        }

        String universityName = "";
        if (university != null) {
            universityName = university.getName();
        }
        if (realm != null) {
            realm.close();
        }

        // A missing or empty university name hides the line, so a recycled row never shows the
        // previous contact's university.
        if (!Utils.isStringNullOrEmpty(universityName)) {
            holder.binding.recentContactUniversity.setVisibility(View.VISIBLE);
            holder.binding.recentContactUniversity.setText(universityName);
        } else {
            holder.binding.recentContactUniversity.setVisibility(View.GONE);
        }

        // The listener and the clickability check are evaluated on each tap, not when the row is
        // bound.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null && isClickable(searchContact)) {
                listener.onContactClicked(searchContact);
            }
        });

        Utils.applyFont(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return searchContacts != null ? searchContacts.size() : 0;
    }

    /**
     * Accepts a contact with a non-empty name, or failing that a non-empty email that passes
     * Utils.isValidEmail; name "" with email "x" is rejected if "x" fails that check.
     */
    private Boolean isClickable(RecipientModel recipientModel) {
        return !Utils.isStringNullOrEmpty(recipientModel.getName()) ||
                (!Utils.isStringNullOrEmpty(recipientModel.getEmail()) &&
                        Utils.isValidEmail(recipientModel.getEmail()));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ListItemRecentContactBinding binding;

        public ViewHolder(ListItemRecentContactBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
}
