/*
 * Shows ClassListItems in a RecyclerView, with each row displaying the item's name and type
 * string. Tapping a row opens a class info dialog on the host activity. setItems replaces the
 * whole list and redraws every row, and detach drops the activity reference.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem;
import com.belverio.tabletopgmhelper.dialog.class_info.ClassInfoDialogFragment;

import java.util.Collections;
import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {


    private AppCompatActivity activity;
    /**
     * Starts empty so getItemCount is 0 before any setItems call.
     */
    private List<ClassListItem> items = Collections.emptyList();

    public ClassListAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public ClassListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.class_list_item, parent, false);

        return new ClassListAdapter.ViewHolder(view);
    }

    /**
     * showClassInfo reads activity, so a row tap needs it still set.
     */
    public void detach() {
        activity = null;
    }

    public void setItems(List<ClassListItem> items) {
        // The given list is kept as is, and notifyDataSetChanged rebinds every visible row.
        this.items = items;
        notifyDataSetChanged();
    }

    private void showClassInfo(View view, ClassListItem item) {
        // Forwards the activity intent's "player_character_id" extra, or -1 when it is absent.
        ClassInfoDialogFragment.newInstance(item, activity.getIntent().getIntExtra("player_character_id", -1)).show(activity.getSupportFragmentManager(), "CLASS_INFO_DIALOG");
    }

    @Override
    public void onBindViewHolder(ClassListAdapter.ViewHolder holder, int position) {
        final ClassListItem item = items.get(position);

        holder.nameTextView.setText(item.getName());
        String type = item.getType();
        holder.classTypeTextView.setText(type);

        // The listener is replaced on every bind, so a recycled holder opens the item it now
        // shows.
        holder.setClickListener(v -> showClassInfo(v, item));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.classTypeTextView)
        TextView classTypeTextView;
        @BindView(R.id.clickableLayout)
        ViewGroup clickableLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which setClickListener and onBindViewHolder need.
            ButterKnife.bind(this, itemView);
        }


        public void setClickListener(View.OnClickListener listener) {
            clickableLayout.setOnClickListener(listener);
        }


    }
}
