/*
 * Shows a list of reference manager tools, each with an optional logo, a capitalised name and a
 * sync icon tinted by the tool's authentication state. Tapping a row that has a logo logs a sync
 * click and hands the tool name to the ToolsListener, but only for the names mendeley and zotero;
 * other names show a short toast. The listener is held in a static field, so every instance shares
 * it, and the most recently constructed adapter's listener is the one called.
 */
package io.raltanor.stackademia.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.models.ToolModel;
import io.raltanor.stackademia.databinding.ListItemRefManagerBinding;
import io.raltanor.stackademia.ui.listeners.ToolsListener;
import io.raltanor.stackademia.util.Utils;

import java.util.ArrayList;

public class ReferenceManagersOldAdapter extends RecyclerView.Adapter<ReferenceManagersOldAdapter.ViewHolder> {

    private static final String REFERENE_MANAGERS_ADAPTER_TAG = "Reference Managers Adapter Tag";
    private static ToolsListener listener;
    private ArrayList<ToolModel> referenceManagersList;
    private Context context;

    public ReferenceManagersOldAdapter(Context context, ArrayList<ToolModel> referenceManagersList, ToolsListener listener) {
        this.context = context;
        this.referenceManagersList = referenceManagersList;
        ReferenceManagersOldAdapter.listener = listener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemRefManagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_ref_manager, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The font is applied before the null check, so even a row with no model gets the app
        // font.
        ToolModel refModel = referenceManagersList.get(position);
        Utils.applyFont(holder.itemView);
        if (refModel == null) {
            return;
        }

        if (refModel.getImage() != null) {
            holder.binding.refManagersImage.setVisibility(View.VISIBLE);
            holder.binding.refManagersImage.setImageResource(refModel.getImage());
        } else {
            holder.binding.refManagersImage.setVisibility(View.GONE);
        }

        // Only the first letter is upper-cased, so mendeley becomes Mendeley. The name must be
        // non-empty, or charAt throws.
        String name = Character.toUpperCase(refModel.getName().charAt(0)) + refModel.getName().substring(1);

        holder.binding.refManagerText.setText(name);

        // Without a context there are no colours to read, so the row is left untinted and gets no
        // click listener.
        if (context == null) {
            return;
        }

        int errorColor = context.getResources().getColor(R.color.error_red);
        int successColor = context.getResources().getColor(R.color.green_color);
        int greyColor = context.getResources().getColor(R.color.dark_grey_color);
        Drawable unwrappedDrawable = holder.binding.refManagerSyncedImage.getDrawable();

        // A null authentication state tints the icon grey, true tints it green and false tints it
        // red. All three use SRC_IN, so only the icon's opaque pixels take the colour.
        if(refModel.getAuthenticated() == null) {
            unwrappedDrawable.setColorFilter(greyColor, PorterDuff.Mode.SRC_IN);
        }
        else if (refModel.getAuthenticated()) {
            unwrappedDrawable.setColorFilter(successColor, PorterDuff.Mode.SRC_IN);
        } else {
            unwrappedDrawable.setColorFilter(errorColor, PorterDuff.Mode.SRC_IN);
        }

        // The tinted drawable is the one already on the image view, and it is set here as that
        // view's background as well.
        holder.binding.refManagerSyncedImage.setBackground(unwrappedDrawable);

        holder.binding.mainView.setOnClickListener(view -> {
            // Taps on rows without a logo do nothing. The name is matched exactly, so a
            // capitalised or any other name falls through to the toast.
            if (refModel.getImage() == null) {
                return;
            }
            switch (refModel.getName()) {
                case "mendeley":
                    if (listener != null) {
                        SegmentEvents.Companion.getInstance(context).logToolSyncClick("mendeley");
                        listener.onClick("mendeley");
                    }
                    break;

                case "zotero":
                    if (listener != null) {
                        SegmentEvents.Companion.getInstance(context).logToolSyncClick("zotero");
                        listener.onClick("zotero");
                    }
                    break;
                default:
                    Toast.makeText(context, "Unable to get reference manager", Toast.LENGTH_SHORT).show();
            }

        });

    }

    @Override
    public int getItemCount() {
        return referenceManagersList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ListItemRefManagerBinding binding;

        public ViewHolder(ListItemRefManagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
