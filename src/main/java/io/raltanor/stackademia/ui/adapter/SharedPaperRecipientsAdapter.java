/*
 * Lists the recipients of one SharedPaper, found once in the constructor in the default Realm by
 * id. The recipients are copied into an ArrayList at that point, so which contacts appear is fixed
 * for the adapter's lifetime. Each row shows the contact's name, or email when the name is empty,
 * together with its seen and bookmarked flags through ContactsStatsViewHolder.
 */
package io.raltanor.stackademia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.realm.objects.SharedContact;
import io.raltanor.stackademia.data.realm.objects.SharedPaper;
import io.raltanor.stackademia.databinding.ListItemContactStatBinding;
import io.raltanor.stackademia.ui.viewholder.ContactsStatsViewHolder;
import io.raltanor.stackademia.util.Utils;
import io.realm.Realm;

import java.util.ArrayList;

public class SharedPaperRecipientsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<SharedContact> sharedContacts;

    public SharedPaperRecipientsAdapter(Context context,
                                        Integer id) {
        this.context = context;
        sharedContacts = sharedContacts;

        SharedPaper sharedPaper = null;
        // An id of 0 or below skips the lookup, leaving sharedContacts at its default null so
        // getItemCount reports 0.
        if (id >0){
            sharedPaper = Realm.getDefaultInstance()
                    .where(SharedPaper.class)
                    .equalTo(SharedPaper.Cols.Companion.getID(), id).findFirst();
        }

        // When no SharedPaper matches the id, the list also stays null and the adapter shows no
        // rows.
        if (sharedPaper != null){
            sharedContacts = new ArrayList<>(sharedPaper.getRecipients());
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemContactStatBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.list_item_contact_stat,
                        parent,
                        false);
        return new ContactsStatsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SharedContact sharedContact = sharedContacts.get(position);
        if (sharedContact == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates ContactsStatsViewHolder.
        configureStatsViewHolder((ContactsStatsViewHolder) holder, sharedContact);
        Utils.applyFont(holder.itemView);
    }

    private void configureStatsViewHolder(ContactsStatsViewHolder viewHolder,
                                          SharedContact contact) {
        // A null or empty name falls back to the email, and to "" only when the email is null; an
        // empty email string is passed through unchanged.
        String contactName = contact.getName();
        if (Utils.isStringNullOrEmpty(contactName)) {
            if (contact.getEmail() != null) {
                contactName = contact.getEmail();
            } else {
                contactName = "";
            }
        }
        viewHolder.bind(contactName,contact.getSeen(),contact.getBookmarked());
    }

    @Override
    public int getItemCount() {
        return sharedContacts != null ? sharedContacts.size() : 0;
    }
}
