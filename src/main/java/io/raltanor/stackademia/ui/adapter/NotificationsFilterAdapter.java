/*
 * Lists the user's saved paper filters, each with a switch that turns notifications for that
 * filter on or off. The filters are copied once from Database.getUserFilters in the constructor,
 * so later changes to the stored filters do not reach this list. A switch tap logs an analytics
 * event and sends the new choice to ResearcherAPI. Each bind sets the switch from the filter ids
 * stored in user preferences under notifications.filter_papers.
 */
package io.raltanor.stackademia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.Database;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.realm.objects.PaperFilter;
import io.raltanor.stackademia.databinding.ListItemFilterNotificationBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.util.FontManager;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter to display the list of user's filters with a notification switch for each.
 **/
public class NotificationsFilterAdapter extends RecyclerView.Adapter<NotificationsFilterAdapter.ViewHolder> {

    /**
     * This is a plain copy rather than live Realm results, and it stays empty when the database
     * returns null.
     */
    ArrayList<PaperFilter> usersFilters = new ArrayList<>();
    private Context context;

    public NotificationsFilterAdapter(Context context) {
        RealmResults<PaperFilter> paperFilterResults = Database.getUserFilters();
        if (paperFilterResults != null) {
            usersFilters.addAll(paperFilterResults);
        }
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationsFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemFilterNotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_filter_notification, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsFilterAdapter.ViewHolder holder, int position) {

        final PaperFilter filter = usersFilters.get(position);
        if (filter == null) {
            return;
        }
        holder.binding.filterTitle.setTypeface(FontManager.getFontManager().getAvenirBookFont());
        CharSequence filterString = filter.getDisplayName();
        holder.binding.filterTitle.setText(filterString);

        // The listener is attached before the setChecked calls below, so the bind's own setChecked
        // also fires it. The isPressed check lets only a user's touch send an event and an API
        // update.
        holder.binding.filterSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(buttonView.isPressed()) {
                String enabled = "disabled";
                if(isChecked) {
                    enabled = "enabled";
                }

                String id = filter.getId().toString();

                JSONObject details = new JSONObject();
                try {
                    // The id goes into the event details as an Integer; if the JSON call fails,
                    // the event is still logged without it.
                    details.accumulate("filter_id", Integer.valueOf(id));
                } catch (JSONException e) {
                    SimpleLogger.logDebug("Notification", "Unable to set paperFilter id");
                }

                SegmentEvents.Companion.getInstance(context).logNotificationUpdated(enabled, details, 5, "settings");

                // The new state for this filter id is sent under the notifications.filter_papers
                // key, and the result callback does nothing.
                ResearcherAPI.setIdsListForNotificationsPrefs(isChecked, Long.valueOf(id), "notifications.filter_papers", (error, errorMessage) -> {

                });
            }
        });

        String filterPreferences = UserPrefs.Companion.getInstance().getNotificationsFilterPapers();
        // With no stored preference the bind stops here, and the switch is left as the view last
        // had it.
        if(Utils.isStringNullOrEmpty(filterPreferences)) {
            return;
        }

        ArrayList<Long> checkedIds = ResearcherAPI.getPreferenceObjectFromUserPrefs("notifications.filter_papers")
                .getSettings().getFilter_ids();
        // The switch is on only when the stored id list exists and holds this filter's id;
        // otherwise it is turned off.
        if(checkedIds != null && checkedIds.contains(Long.valueOf(filter.getId()))) {
            holder.binding.filterSwitch.setChecked(true);
        }
        else {
            holder.binding.filterSwitch.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return usersFilters != null? usersFilters.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ListItemFilterNotificationBinding binding;

        public ViewHolder(ListItemFilterNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
