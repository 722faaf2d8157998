/*
 * Enumerates filter buttons for notes. Each constant pairs a label with the list of note types it
 * groups and with an initial note type. toString returns the label, so converting a constant to a
 * string yields the button text.
 */
package com.belverio.tabletopgmhelper.note.view.notes_list_fragment;

import com.belverio.tabletopgmhelper.note.presenter.NoteType;

import dd.ArrayUtils;

import java.util.List;

import lombok.Getter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum NoteButtonType
{
    /**
     * ALL sets both the type list and the initial type to null, so callers of those getters must
     * handle null.
     */
    ALL("All", null, null),
    /**
     * TEXT groups two note types, TEXT and LIST, but its initial type is TEXT alone.
     */
    TEXT("Text", ArrayUtils.listOf(new NoteType[]{NoteType.TEXT, NoteType.LIST}), NoteType.TEXT),
    IMAGE("Images", ArrayUtils.singletonList(NoteType.IMAGE), NoteType.IMAGE),
    PDF("PDF", ArrayUtils.singletonList(NoteType.PDF), NoteType.PDF);

    @Getter
    @NotNull
    private final String buttonText;
    @Getter
    @Nullable
    private final List<NoteType> noteTypes;
    @Getter
    @Nullable
    private final NoteType initialNoteType;

    NoteButtonType(
            @NotNull String buttonText,
            @Nullable List<NoteType> noteTypes,
            @Nullable NoteType initialNoteType
    )
    {
        this.buttonText = buttonText;
        this.noteTypes = noteTypes;
        this.initialNoteType = initialNoteType;
    }

    @NotNull
    public String getButtonText()
    {
        return buttonText;
    }

    @Nullable
    public List<NoteType> getNoteTypes()
    {
        return noteTypes;
    }

    @Nullable
    public NoteType getInitialNoteType()
    {
        return initialNoteType;
    }

    /**
     * Returns the label instead of the constant name, for example "Images" for IMAGE.
     */
    @NotNull
    @Override
    public String toString()
    {
        return buttonText;
    }
}
