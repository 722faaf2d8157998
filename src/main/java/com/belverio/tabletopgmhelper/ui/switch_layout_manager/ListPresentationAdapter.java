/*
 * Base adapter for lists whose item layout depends on a presentation type; it defaults to LINEAR
 * and is told about changes by the layout-switching button.
 */
package com.belverio.tabletopgmhelper.ui.switch_layout_manager;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPresentationAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Subclasses read this when creating or binding views.
     */
    protected ListPresentationType presentationType = ListPresentationType.LINEAR;

    public void setPresentationType(ListPresentationType presentationType) {
        this.presentationType = presentationType;
    }

    public ListPresentationType getListPresentationType() {
        return presentationType;
    }
}
