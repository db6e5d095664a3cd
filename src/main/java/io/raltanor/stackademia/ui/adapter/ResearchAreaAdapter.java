/*
 * Shows research areas during onboarding as tappable images that switch between a selected and an
 * unselected picture. The selection lives in checkedIds, keyed by area id, and a map mirrors it
 * for the rows that have been bound. Each tap flips the map entry, swaps the picture, then updates
 * checkedIds and a running count that is reported to the listener.
 */
package io.raltanor.stackademia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel;
import io.raltanor.stackademia.ui.listeners.ResearchAreasOrSubjectsListener;
import io.raltanor.stackademia.util.Utils;

import java.util.HashMap;
import java.util.List;

public class ResearchAreaAdapter extends RecyclerView.Adapter<ResearchAreaAdapter.ResearcherViewHolder> {

    /**
     * Holds only selected ids, each mapped to true; deselecting an area removes its key.
     */
    private LongSparseArray<Boolean> checkedIds;
    private ResearchAreasOrSubjectsListener researchAreasListener;
    private List<ResearchAreaModel> researchAreaList;
    /**
     * Counts checks minus unchecks, starting at zero with nothing selected, and is passed to the
     * listener after every toggle.
     */
    private int checkedCount = 0;
    /**
     * Per-id selection flag for bound rows, read by the click handler; every bind resets it from
     * checkedIds.
     */
    private HashMap<Long, Boolean> researchAreaMap;


    public ResearchAreaAdapter(List<ResearchAreaModel> researchAreaList,
                               ResearchAreasOrSubjectsListener researchAreasListener) {
        this.researchAreaList = researchAreaList;
        checkedIds = new LongSparseArray<>();
        this.researchAreasListener = researchAreasListener;
        researchAreaMap = new HashMap<>();
    }

    @NonNull
    @Override
    public ResearcherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResearcherViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_onboarding_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResearcherViewHolder holder, int position) {

        ResearchAreaModel model = researchAreaList.get(position);

        if (model == null) {
            return;
        }
        Utils.applyFont(holder.layout);
        // Every bind takes the area's selection from checkedIds, so a row scrolled back into view
        // shows it as it is.
        researchAreaMap.put(model.getId(), checkedIds.containsKey(model.getId()));
        holder.areaName.setText(model.getName());

        holder.areaImage.setImageResource(
                Utils.getResearchAreaResource(model.getId(), researchAreaMap.get(model.getId())));

        holder.areaImage.setOnClickListener(v -> {


            // The stored flag is flipped and the image swapped to match before the change is
            // recorded. For example, tapping an unselected area shows its selected picture and
            // then records it as checked.
            if (researchAreaMap.get(model.getId())) {
                holder.areaImage.setImageResource(
                        Utils.getResearchAreaResource(model.getId(), false));
                researchAreaMap.put(model.getId(), false);
            } else {
                holder.areaImage.setImageResource(
                        Utils.getResearchAreaResource(model.getId(), true));
                researchAreaMap.put(model.getId(), true);
            }

            onItemChecked(researchAreaMap.get(model.getId()), model.getId());
        });

        Utils.applyFont(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return researchAreaList.size();
    }

    /**
     * Copies the keys in LongSparseArray order, which is ascending by id; an empty selection gives
     * an empty array.
     */
    public Long[] getCheckedIds() {
        Long[] ids = new Long[checkedIds.size()];
        for (int i = 0; i < checkedIds.size(); i++) {
            ids[i] = checkedIds.keyAt(i);
        }
        return ids;
    }

    /**
     * Example: selecting areas 3 and 7 gives a count of 2, and unselecting 3 then removes it and
     * gives 1.
     */
    private void onItemChecked(boolean value, long id) {
        if (value) {
            checkedIds.put(id, true);
        } else {
            checkedIds.remove(id);
        }
        if (value) {
            checkedCount++;
        } else {
            checkedCount--;
        }

        researchAreasListener.onCheckedCountChanged(checkedCount);


    }

    class ResearcherViewHolder extends RecyclerView.ViewHolder {

        private ImageView areaImage;
        private TextView areaName;
        private View layout;

        ResearcherViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.parent);
            areaName = itemView.findViewById(R.id.name);
            areaImage = itemView.findViewById(R.id.image);
        }
    }
}
