/*
 * Shows a modal, type-filtered list of one concrete note class and saves the notes that child
 * create or edit fragments report back. A type button selection reaches onTypeSelected, which
 * fades the list in and fills the adapter from loadNotes, a database query limited by encounterId
 * and the selected type. To create a note, the dialog's spinner choice goes through the presenter
 * to showCreateNoteFragment, and the saved note returns in onNoteCreated. Subclasses choose the
 * note class, the layout preference and how a note is prepared before saving.
 */
package com.belverio.tabletopgmhelper.note.view.notes_list_fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import adapters.NoteAdapter
import app.note.db.Pcm4eNoteAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment
import com.belverio.tabletopgmhelper.fragment.modal.AddItemListModalFragment
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.note.view.create_note.CreateNoteFragment
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty
import com.belverio.tabletopgmhelper.ui.switch_layout_manager.SwitchLayoutManagerImageButton
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView
import com.belverio.tabletopgmhelper.utils.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.Select

abstract class NotesListModalFragment<N : Note> : AddItemListModalFragment(),
    CreateNoteFragment.NoteActionListener,
    TypeButtonsView.OnTypeSelectedListener<NoteButtonType> {
    /**
     * Assigned only in createAdapter; onTypeSelected, onNoteEdit, onNoteCreated and refreshData
     * throw if they run before that.
     */
    protected lateinit var adapter: NoteAdapter

    protected abstract val noteClass: Class<N>

    protected abstract val layoutManagerPreference: IntegerPreferencesProperty

    override fun createLayoutManager(): RecyclerView.LayoutManager? = null

    override fun hideFilters(filtersContainer: ViewGroup) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each subclass passes a different preference property, so the switch is tied to that note
        // kind's own setting.
        findViewCached<SwitchLayoutManagerImageButton>(R.id.switchLayoutManagerImageButton)!!.bind(recyclerView, layoutManagerPreference)
        findViewCached<NoteTypesButtonsView>(R.id.noteTypesButtonsView)!!.setOnClickListener(this)
        // If the view is gone after the 300 ms wait, findViewCached returns null and the safe call
        // skips the click.
        CoroutineScope(Dispatchers.Main).launch {
            // select the ALL type after a short delay
            delay(300L)
            findViewCached<NoteTypesButtonsView>(R.id.noteTypesButtonsView)
                ?.setClicked(NoteButtonType.ALL)
        }
    }

    override fun getTitle(): String =
        "Notes"

    override fun getDialogTitle(): String =
        "Create Note"

    override fun getLayoutId(): Int
        = R.layout.fragment_add_note_modal_list

    override fun createPresenter(): StringListReceiver {
        // Dialog input arrives as a string list whose first entry names the note type to create.
        return StringListReceiver { strings -> showCreateNoteFragment(this, strings) }
    }

    protected abstract fun createNote(): N

    /**
     * Called after the fields are copied and before save, so whatever it sets is persisted.
     */
    protected abstract fun prepareNote(note: N)

    override fun onNoteEdit(note: Note) {
        // A fresh instance of the concrete class is filled from the reported note and saved; only
        // the adapter update waits for Main.
        val editedNote = createNote()
        Note.copyFields(editedNote, note)
        prepareNote(editedNote)
        editedNote.save()
        // The note fragment reports from its IO scope; the list and toast are touched on Main.
        CoroutineScope(Dispatchers.Main).launch {
        val layoutManager = recyclerView.layoutManager!!
        adapter.updateNote(editedNote, layoutManager)
        }
    }

    /**
     * The spinner starts at the current filter's initial note type name, or null when it has none,
     * and offers every NoteType.
     */
    override fun createDialogData(): UserInputDataList = UserInputDataList.singleton(
        SpinnerUserInputData(
            findViewCached<NoteTypesButtonsView>(R.id.noteTypesButtonsView)!!.currentType.initialNoteType?.noteName,
            null,
            NoteType.values().toList(),
            null
        )
    )

    override fun onNoteCreated(note: Note) {
        val newNote = createNote()
        Note.copyFields(newNote, note)
        prepareNote(newNote)
        newNote.save()
        CoroutineScope(Dispatchers.Main).launch {
        val buttonsView = findViewCached<NoteTypesButtonsView>(R.id.noteTypesButtonsView)!!
        val showAllNotes = buttonsView.currentType == NoteButtonType.ALL
        val dataSet = buttonsView.currentType.noteTypes
        // True for the ALL filter, for a filter with no type set, or for one whose set holds the
        // new note's type; otherwise the list is left unchanged.
        val does = (showAllNotes || dataSet == null || dataSet.contains(newNote.noteType))
        if (does) {
            val layoutManager = recyclerView.layoutManager!!
            adapter.addNote(newNote, layoutManager)
        }
        // The toast appears even when the new note is filtered out of view.
        UiUtils.showToast(context, newNote.noteType.toString() + " note created")
        }
    }

    override fun onNoteRemoved(note: Note) {
    }

    private fun loadNotes(): List<N> {
        // Example: encounterId 5 and a filter with types A and B give owner = 5 AND (type = A OR
        // type = B). A null type set drops the type clause.
        val query = Select().from(noteClass).where()
        // -1: no owner filter
        if (encounterId != -1) {
            query.and(Pcm4eNoteAdapter.OWNER_ID.eq(encounterId))
        }
        val currentType = findViewCached<NoteTypesButtonsView>(R.id.noteTypesButtonsView)!!.currentType
        currentType?.noteTypes?.let { noteTypes ->
            val typeConditions = OperatorGroup.clause()
            noteTypes.forEach {
                val condition = Pcm4eNoteAdapter.NOTE_TYPE_NAME.eq(it.name)
                typeConditions.or(condition)
            }
            query.and(typeConditions)
        }
        // false means descending, so the highest id comes first.
        return query
            .orderBy(Pcm4eNoteAdapter.ID, false)
            .queryList()
    }

    private fun fadeFragment(visible: Boolean, endAction: Runnable?) {
        // When fading in, the target is alpha 1. A list already at 1 is reset to 0 first, so the
        // 300 ms fade still shows.
        val visibility = if(visible) visibleA else invisibleA
        val alpha = if (visible) disappearedA else appearedA
        recyclerView.clearAnimation()
        if(recyclerView.alpha == visibility) {
            recyclerView.alpha = alpha
        }
        recyclerView.animate()
            .setDuration(300L)
            .alpha(visibility)
            .withEndAction(endAction)
            .start()
    }

    override fun onTypeSelected(data: NoteButtonType) {
        fadeFragment(true, null)
        adapter.setNotes(loadNotes())
    }

    var viewCache = mutableMapOf<Int, View?>()

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only non-null lookups are cached, so a view not found yet is searched for again on the next
     * call.
     */
    open fun <T:View> findViewCached(ids: Int) : T? {
        return if(viewCache[ids] != null) {
            viewCache[ids] as T?
        }else{
            val foundView = view?.findViewById<T?>(ids)
            foundView
                ?.also { foundViewNonNull -> viewCache[ids] = foundViewNonNull }
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        adapter = NoteAdapter(childFragmentManager, R.id.notesListFragmentContainer)
        recyclerView.adapter = adapter
        return adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a recreated view would get views of the destroyed hierarchy from the
        // cache.
        clearViewCache()
    }

    override fun refreshData() {
        adapter.refresh()
    }

    override fun handleBackPress(): Boolean {
        val childFragmentManager = childFragmentManager
        val childFragments = childFragmentManager.fragments
        // If the first child is a modal fragment, it gets the back press and false is returned
        // whatever it answers, with super not called.
        if(!childFragments.isEmpty()) {
            val firstChild = childFragments[0]
            if(firstChild is AbstractModalFragment) {
                firstChild.handleBackPress()
                return false
            }
        }
        return super.handleBackPress()
    }

    companion object {
        private const val disappearedA = 0f
        private const val appearedA = 1f
        private const val visibleA = 1f
        private const val invisibleA = 0f

        private fun showCreateNoteFragment(fragment: NotesListModalFragment<*>, strings: List<String>) {
            val manager = fragment.childFragmentManager
            // When more than one child fragment is present, no create fragment is opened.
            if(manager.fragments.size > 1) return
            // An empty string list makes this index throw.
            NoteType.findByName(strings[0])
                .getCreateNoteFragment(null)
                .showInDialogHost(manager, R.id.notesListFragmentContainer, "create_note")
        }

        fun <T: NotesListModalFragment<*>> putEncounterId(fragment: T, encounterId: Int) {
            val bundle = Bundle()
            // Zero or negative ids leave the bundle empty, but it still replaces any existing
            // arguments.
            if (encounterId > 0) {
                bundle.putInt("encounter_id", encounterId)
            }
            fragment.arguments = bundle
        }
    }
}
