/*
 * Encounter-listed entry that can link to a note either by a stored note id or by an unsaved note
 * held in memory. getNote prefers the in-memory note, then queries the subclass's note table by
 * id. saveSpecificData turns the pending note into an id, reusing a stored note with the same
 * title, content, type name and payload before saving a new one, and then saves this item.
 */
package com.belverio.tabletopgmhelper.model;

import com.belverio.tabletopgmhelper.note.model.Note;

import app.note.db.ItNoteAdapter;

import com.raizlabs.android.dbflow.sql.language.Select;

public abstract class NoteListedDefaultListItem<N extends Note> extends ListedDefaultListItem {
	private static final long serialVersionUID = 1402182434307609231L;
	private int noteId;
	/**
	 * Transient, so Java serialization keeps only noteId and not the pending note.
	 */
	protected transient N noteToSave;

	@Override
	public Object clone() {
		NoteListedDefaultListItem cloneItem = (NoteListedDefaultListItem) super.clone();
		cloneItem.setNoteId(noteId);
		if (noteToSave != null) {
			N clonedNote = instantiateNote();
			// The clone gets its own copy of the note, so edits to one pending note do not reach
			// the other.
			Note.fillData(clonedNote, noteToSave);
			cloneItem.setNoteToSave(clonedNote);
		}
		return cloneItem;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof NoteListedDefaultListItem)) return false;
		if (!super.equals(o)) return false;

		NoteListedDefaultListItem that = (NoteListedDefaultListItem) o;

		return noteId == that.noteId;
	}

	public N getNote() {
		if (noteToSave != null) {
			return noteToSave;
		} else if (noteId != 0) {
			// A noteId of zero means there is no linked note.
			return new Select().from(getNoteTableClass()).where(ItNoteAdapter.ID.eq(noteId)).querySingle();
		} else {
			return null;
		}
	}

	public int getNoteId() {
		return noteId;
	}

	public N getNoteToSave() {
		return noteToSave;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + noteId;
		return result;
	}

	@Override
	public void saveSpecificData() {
		if (noteToSave != null) {
			Note saved = new Select().from(noteToSave.getClass())
					.where(ItNoteAdapter.TITLE.eq(noteToSave.getTitle()), ItNoteAdapter.CONTENT.eq(noteToSave.getContent()), ItNoteAdapter.NOTE_TYPE_NAME.eq(noteToSave.getNoteTypeName()), ItNoteAdapter.PAYLOAD.eq(noteToSave.getInfo()))
					.querySingle();
			if (saved != null) {
				noteId = saved.getId();
			} else {
				noteToSave.save();
				noteId = noteToSave.getId();
			}
		} else {
			// Without a pending note the stored link is reset to zero, even if noteId was set
			// before.
			noteId = 0;
		}
		save();
	}

	public void setNoteId(int noteId) {
		this.noteId = noteId;
	}

	public void setNoteToSave(N noteToSave) {
		this.noteToSave = noteToSave;
	}

	protected abstract Class<N> getNoteTableClass();

	protected abstract N instantiateNote();
}
