/*
 * Lists either research areas or subjects in one row layout, with a single click callback that
 * reports the row position. When the area list is set, it decides the row count, and each row
 * shows the area's name and its unselected image. When only subjects are set, rows show the
 * subject name with the image hidden. Callers map a clicked position back to a name or id through
 * the getters for whichever list they supplied.
 */
package io.raltanor.stackademia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.realm.objects.ResearchArea;
import io.raltanor.stackademia.data.realm.objects.Subject;
import io.raltanor.stackademia.util.Utils;

import java.util.List;

public class ResearchAreaAndSubjectAdapter extends RecyclerView.Adapter<ResearchAreaAndSubjectAdapter.ResearchViewHolder> {

    private List<ResearchArea> researchAreaList;
    private List<Subject> subjects;
    public OnResearchAreaOrSubjectClickListener onClickListener;

    public ResearchAreaAndSubjectAdapter(List<ResearchArea> researchAreaList, OnResearchAreaOrSubjectClickListener listener, List<Subject> subjects, Context context) {
        this.researchAreaList = researchAreaList;
        onClickListener = listener;
        this.subjects = subjects;
    }

    @NonNull
    @Override
    public ResearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The font is applied once here when the view is made, and again on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_research_area_all_tab, parent, false);
        Utils.applyFont(view);
        return new ResearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResearchViewHolder holder, int position) {

        if (researchAreaList != null) {
            // The holder's adapter position picks the item here, in place of the position
            // argument.
            ResearchArea area = researchAreaList.get(holder.getAdapterPosition());
            holder.name.setText(area.getName());
            holder.name.setTag(area);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(Utils.getResearchAreaResource(area.getId(), false));
        }

        // If both lists are set, the subject bound second overwrites the area's text and hides its
        // image, while the row count still follows the area list.
        if (subjects != null) {
            Subject subject = subjects.get(holder.getAdapterPosition());
            holder.name.setText(subject.getName());
            holder.imageView.setVisibility(View.GONE);
        }

        // The position is read when the row is clicked, so it follows insertions and removals made
        // since the row was bound.
        holder.wholeLayout.setOnClickListener(view -> onClickListener.onClick(holder.getAdapterPosition()));
        Utils.applyFont(holder.itemView);
    }


    public long getResearchAreaId(int position) {
        return researchAreaList.get(position).getId();
    }

    /**
     * The area list takes precedence over subjects; with neither list set, the adapter is empty.
     */
    @Override
    public int getItemCount() {
        if (researchAreaList != null)
            return researchAreaList.size();
        else if (subjects != null)
            return subjects.size();
        else
            return 0;
    }

    public String getResearchAreaName(int position) {
        return researchAreaList.get(position).getName();
    }

    public String getSubjectName(int position) {
        return subjects.get(position).getName();
    }

    public long getSubjectId(int position) {
        return subjects.get(position).getId();
    }


    static class ResearchViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView imageView;
        private LinearLayout wholeLayout;

        ResearchViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.researchName);
            imageView = itemView.findViewById(R.id.researchImage);
            wholeLayout = (itemView.findViewById(R.id.researchAreaView));
        }

    }

    public interface OnResearchAreaOrSubjectClickListener {
        void onClick(int position);
    }


}
