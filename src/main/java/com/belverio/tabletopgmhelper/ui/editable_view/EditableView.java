/*
 * Abstract title text view with an edit mode: startEditing snapshots the current value into
 * savedValue and then calls onEditingStarted, cancelEditing writes the snapshot back, and
 * finishEditing passes the value to onValueChanged only when equals says it differs from the
 * snapshot. Both ending paths do nothing unless editing is active. They clear the snapshot and
 * call onEditingFinished, and only then drop the editing flag, so that callback still sees
 * isEditing() as true.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.TitleTextView;

public abstract class EditableView<V, PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends TitleTextView<PC> {

    private boolean isEditing;
    // Value captured when editing started, restored on cancel
    protected V savedValue;

    public EditableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs, int defStyle) {
        int layoutId = getLayoutId();
        // A layout id of 0 skips both inflation and view binding.
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this);
            ButterKnife.bind(this);
        }
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void startEditing() {
        // Calling this again while already editing replaces the snapshot with the current value.
        isEditing = true;
        savedValue = getEditableValue();
        onEditingStarted();
    }

    public void cancelEditing() {
        if (isEditing) {
            setEditableValue(savedValue);
            savedValue = null;
            onEditingFinished();
            isEditing = false;
        }
    }

    public void finishEditing(PC playerCharacter) {
        if (isEditing) {
            V editableValue = getEditableValue();
            // The current value must be non-null here, since equals is invoked on it.
            if (!editableValue.equals(savedValue)) {
                onValueChanged(playerCharacter, editableValue);
            }
            savedValue = null;
            onEditingFinished();
            isEditing = false;
        }
    }

    protected abstract void onEditingStarted();

    protected abstract void onEditingFinished();

    public abstract V getEditableValue();

    public abstract void setEditableValue(V value);

    protected abstract int getLayoutId();

    protected abstract void onValueChanged(PC playerCharacter, V value);

}
