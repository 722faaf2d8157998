package com.belverio.tabletopgmhelper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.ui.SwipeLayout;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for lists of rules elements that a character can take. A row slides open (when swiping is
 * enabled) to show its add button; adding saves the taken record that the holder's createModel
 * builds. characterId holds the id of the character the list works for.
 *
 * @param <RE> rules element type
 * @param <VH> row holder type
 */
public abstract class AbstractAdapter<RE extends BaseRulesElement, VH extends AbstractAdapter<RE, VH>.AbstractViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected List<RE> elements = new ArrayList<>();

    /**
     * The id of the character (encounter) the list works for.
     */
    protected int characterId;

    private boolean swipeEnabled = true;

    /**
     * Word used in messages about one element, for example "feat".
     */
    protected abstract String getTypeName();

    /**
     * Class of the taken records of this list's elements.
     */
    protected abstract Class<RE> getElementClass();

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract VH createViewHolder(View view);

    public List<RE> getElements() {
        return elements;
    }

    public void setElements(List<RE> elements) {
        this.elements = elements;
        notifyDataSetChanged();
    }

    public void clearElements() {
        setElements(new ArrayList<>());
    }

    public int getCharacterId() {
        return characterId;
    }

    public void setCharacterId(int characterId) {
        this.characterId = characterId;
    }

    /**
     * With swiping off, rows do not open, so nothing can be added from this list.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        notifyDataSetChanged();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    /**
     * Holders are recycled, so the row is closed, its name shown (in rows that have a name view)
     * and its buttons set again on every bind.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.swipeLayout != null) {
            holder.swipeLayout.reset();
        }
        TextView nameTextView = holder.itemView.findViewById(R.id.elementNameTextView);
        if (nameTextView != null) {
            nameTextView.setText(elements.get(position).getName());
        }
        holder.updateButtonVisibility();
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

        protected SwipeLayout swipeLayout;

        protected ImageView takenImageView;

        public AbstractViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected RE getCurrentElement() {
            return elements.get(getAdapterPosition());
        }

        /**
         * Whether rows of this list are marked when the character already has the element.
         */
        protected boolean supportsTaken() {
            return false;
        }

        protected boolean isTaken() {
            return false;
        }

        /**
         * Whether the row is one of the character's taken copies (a list of what the character
         * has), which its delete button removes from the character.
         */
        protected boolean isTakenCopy() {
            return false;
        }

        protected boolean isCustomElement() {
            return getCurrentElement().isCustom();
        }

        /**
         * The taken record to save when the element is added to the character.
         */
        protected BaseModel createModel() {
            throw new UnsupportedOperationException();
        }

        /**
         * Deletes the custom element and whatever refers to it, then calls deleteTakenElement.
         */
        protected abstract void deleteCustomElement();

        /**
         * Deletes the current element itself and drops its row.
         */
        protected void deleteTakenElement() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RE element = elements.get(position);
            element.delete();
            elements.remove(position);
            notifyItemRemoved(position);
        }

        protected void confirmDeleteTaken() {
            RE element = getCurrentElement();
            new AlertDialog.Builder(itemView.getContext())
                    .setTitle(String.format("Delete %s?", getTypeName()))
                    .setMessage(String.format("%s will be deleted.", element.getName()))
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // A catalogue row deletes the custom element with its taken copies; a row
                        // of the character's own list is one taken copy and goes alone.
                        if (isTakenCopy()) deleteTakenElement();
                        else deleteCustomElement();
                    })
                    .setNegativeButton(R.string.no, null)
                    .create()
                    .show();
        }

        public void onDeleteTakenButtonClick() {
            confirmDeleteTaken();
        }

        /**
         * A taken list's row removes its record (the remove button its swiped-open row shows).
         */
        public void onRemoveButtonClick() {
            deleteTakenElement();
        }

        /**
         * Adds the element to the character by saving the record from createModel.
         */
        public void onAddButtonClick() {
            saveModel(createModel());
        }

        protected void saveModel(BaseModel model) {
            model.save();
            UiUtils.showToast(itemView.getContext(), String.format("%s added: %s", getTypeName(), getCurrentElement().getName()));
            updateButtonVisibility();
            resetSwipeState();
        }

        /**
         * A tap on the row opens or closes it, when swiping is enabled.
         */
        public void onSurfaceLayoutClick() {
            if (swipeEnabled && swipeLayout != null) {
                swipeLayout.toggle();
            }
        }

        protected void resetSwipeState() {
            if (swipeLayout != null) {
                swipeLayout.close();
            }
        }

        /**
         * Shows the taken mark and the delete button of custom elements for the current element.
         */
        public void updateButtonVisibility() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (takenImageView != null) {
                takenImageView.setVisibility(supportsTaken() && isTaken() ? View.VISIBLE : View.GONE);
            }
            View deleteTakenButton = itemView.findViewById(R.id.deleteTakenButton);
            if (deleteTakenButton != null) {
                // Catalogue rows delete only custom elements; a character's taken copy can always
                // be removed.
                deleteTakenButton.setVisibility(isCustomElement() || isTakenCopy() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
