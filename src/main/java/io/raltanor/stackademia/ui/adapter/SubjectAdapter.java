package io.raltanor.stackademia.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.realm.objects.Subject;
import io.raltanor.stackademia.databinding.ListItemOnboardingSubjectsBinding;
import io.raltanor.stackademia.util.Utils;

import java.util.List;

/**
 * Onboarding list of subjects with a checkbox each; it keeps the checked ids and reports how many
 * are checked after every change.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    /**
     * Told the number of checked subjects whenever a box changes.
     */
    public interface CheckedCountCallback {
        void onCheckedCountChanged(int count);
    }

    private final List<Subject> subjectList;
    private final CheckedCountCallback callback;
    /**
     * This is used as a set keyed by subject id. The value is always true, and only the presence
     * of a key counts.
     */
    private final LongSparseArray<Boolean> checkedIds = new LongSparseArray<>();

    public SubjectAdapter(List<Subject> subjectList, CheckedCountCallback callback) {
        this.subjectList = subjectList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemOnboardingSubjectsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_item_onboarding_subjects, parent, false);
        return new SubjectViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {
        Subject subject = subjectList.get(position);
        if (subject == null) {
            return;
        }
        // The listener is cleared before the stored state is shown, so a recycled row does not
        // report a change for the subject it showed before.
        holder.binding.checkbox.setOnCheckedChangeListener(null);
        holder.binding.checkbox.setText(subject.getName());
        // The shown state comes from checkedIds and not from the view, so it survives recycling.
        holder.binding.checkbox.setChecked(checkedIds.containsKey(subject.getId()));
        holder.binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Putting a key that is already there keeps the count the same, so checking the
                // same box twice does not inflate it.
                checkedIds.put(subject.getId(), true);
            } else {
                checkedIds.remove(subject.getId());
            }
            // The count goes out after every change, including 0 once the last box is cleared.
            callback.onCheckedCountChanged(checkedIds.size());
        });
        Utils.applyFont(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    /**
     * Ids come out in ascending order, as LongSparseArray keeps its keys sorted.
     */
    public Long[] getCheckedIds() {
        // The result is a snapshot. Boxes checked later do not show up in an array already
        // returned.
        Long[] ids = new Long[checkedIds.size()];
        for (int i = 0; i < checkedIds.size(); i++) {
            ids[i] = checkedIds.keyAt(i);
        }
        return ids;
    }

    static class SubjectViewHolder extends RecyclerView.ViewHolder {

        final ListItemOnboardingSubjectsBinding binding;

        SubjectViewHolder(ListItemOnboardingSubjectsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
