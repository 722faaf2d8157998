/*
 * Shows an editable checklist in a RecyclerView as two lists, unchecked lines followed by checked
 * lines, and maps each adapter position onto one of them. Holder listeners write typed text back,
 * split pasted line breaks into new rows, move a row between the lists when its box is toggled,
 * remove rows and start drags. Every change updates the lists first and then sends the matching
 * notify call, so the positions the RecyclerView holds stay in step with the lists. The first
 * checked row shows a divider, so changes that shift which row is first also rebind that row.
 */
package adapters

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import app.injection.ResourceIds
import com.belverio.tabletopgmhelper.utils.ViewUtils

class ListNoteAdapter(private val itemTouchHelper: ItemTouchHelper) : RecyclerView.Adapter<ListNoteAdapter.ItemViewHolder>() {

    /**
     * Read when a holder is created, to hide the drag handle and remove button and disable the
     * checkbox. It is also read on every bind, so a change reaches existing rows only when they
     * are rebound.
     */
    var isEditMode: Boolean = false
    /**
     * Readable from outside so the drag callback can keep drops inside the unchecked section.
     */
    var uncheckedLines: MutableList<String> = mutableListOf()
        private set
    private var checkedLines: MutableList<String> = mutableListOf()

    /**
     * Lists unchecked lines before checked ones, so the index of the first checked line equals
     * uncheckedLines.size, the same split that setLines takes as firstCheckedIndex.
     */
    val allLines: List<String>
        get() = uncheckedLines + checkedLines

    /**
     * Always inserts into the unchecked list, so a position is only meaningful up to
     * uncheckedLines.size.
     */
    private fun insertLine(line: String, position: Int) {
        uncheckedLines.add(position, line)
        notifyItemInserted(position)
    }

    /**
     * Does nothing for a negative position (no binding position) or when the row is already on the
     * requested side. The row is appended at the end of its new list. For example, with unchecked
     * [a, b] and checked [c], checking position 0 gives unchecked [b] and checked [c, a], and the
     * move is reported from 0 to 2.
     */
    private fun moveLine(position: Int, toChecked: Boolean) {
        if (position >= 0 && toChecked != isCheckedPosition(position)) {
            // Taken before the removal, because afterwards uncheckedLines.size no longer points at
            // this row.
            val wasFirstChecked = isFirstCheckedPosition(position)
            val item = listForPosition(position).removeAt(localIndex(position))
            listForChecked(toChecked).add(item)
            val newPosition = if (toChecked) itemCount - 1 else uncheckedLines.size - 1
            if (position != newPosition) {
                notifyItemMoved(position, newPosition)
            }
            // Rebinds the moved row so its strike-through, colour and checkbox match its new list.
            notifyItemChanged(newPosition)
            // If the row that carried the divider left the checked list, the row now at the head
            // of the checked section is rebound so the divider appears on it.
            if (wasFirstChecked && checkedLines.size > 0) {
                notifyItemChanged(uncheckedLines.size)
            }
        }
    }

    private fun listForPosition(position: Int) = listForChecked(isCheckedPosition(position))

    private fun listForChecked(checked: Boolean) = if (checked) checkedLines else uncheckedLines

    /**
     * Converts an adapter position to an index in its own list, e.g. with 3 unchecked lines,
     * position 4 is index 1 of checkedLines.
     */
    private fun localIndex(position: Int) = if (isCheckedPosition(position)) position - uncheckedLines.size else position

    /**
     * With no unchecked lines, every position counts as checked.
     */
    private fun isCheckedPosition(position: Int) = uncheckedLines.size == 0 || position >= uncheckedLines.size

    private fun isFirstCheckedPosition(position: Int) = position == uncheckedLines.size && checkedLines.size > 0

    /**
     * Ignores a negative position. Removing the last remaining row adds a blank unchecked line, so
     * the list never ends up with zero rows.
     */
    private fun removeAt(position: Int) {
        if (position < 0) return
        val wasFirstChecked = isFirstCheckedPosition(position)
        listForPosition(position).removeAt(localIndex(position))
        notifyItemRemoved(position)
        if (wasFirstChecked && checkedLines.size > 0) {
            notifyItemChanged(uncheckedLines.size)
        }
        if (itemCount == 0) {
            addBlankLine()
        }
    }

    /**
     * Changes only the stored text and sends no notify call, because the text view already shows
     * the new text.
     */
    private fun updateAt(position: Int, text: String) {
        if (position < 0) return
        listForPosition(position)[localIndex(position)] = text
    }

    fun addBlankLine() {
        insertLine("", uncheckedLines.size)
    }

    /**
     * Reorders only within uncheckedLines, and the target index is clamped to the list bounds.
     */
    fun moveItem(from: Int, to: Int) {
        val item = uncheckedLines.removeAt(from)
        uncheckedLines.add(to.coerceIn(0, uncheckedLines.size), item)
        notifyItemMoved(from, to)
    }

    /**
     * firstCheckedIndex must lie between 0 and lines.size, or subList throws. For example, [x, y,
     * z] with 2 gives unchecked [x, y] and checked [z]. Both halves are copied into new lists.
     */
    fun setLines(lines: List<String>, firstCheckedIndex: Int) {
        uncheckedLines = ArrayList(lines.subList(0, firstCheckedIndex))
        checkedLines = ArrayList(lines.subList(firstCheckedIndex, lines.size))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val checked = isCheckedPosition(position)
        holder.bind(
                listForChecked(checked)[localIndex(position)],
                checked,
                isFirstCheckedPosition(position)
        )
    }

    /**
     * The base implementation calls the two-argument bind. Any non-empty payload then also moves
     * focus into the row's text.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            holder.requestLineFocus()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ItemViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.list_note_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount() = uncheckedLines.size + checkedLines.size

    /**
     * Listeners are attached once per holder and read bindingAdapterPosition when they fire, so a
     * recycled holder always acts on the row it currently shows.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var checked = false

        init {
            itemView.findViewById<AppCompatTextView>(ResourceIds.lineText).also {
                it.movementMethod = LinkMovementMethod.getInstance()
                it.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                    }

                    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    // Every keystroke writes the whole text back to the row's list entry.
                    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                        val position = bindingAdapterPosition
                        charSequence?.toString()?.let { text ->
                            // A pasted or typed line break splits the text into new lines below this one
                            if (text.contains("\n")) {
                                // For example, "a\nb\nc" at position 2 leaves "a" in this row and
                                // inserts "b" at 3 and "c" at 4. Setting the text view to the
                                // first row fires this listener again with text that has no line
                                // break.
                                val rows = text.split("\n")
                                val row1 = rows[0]
                                itemView.findViewById<AppCompatTextView>(ResourceIds.lineText).text = row1
                                updateAt(position, row1)
                                rows.subList(1, rows.size).forEachIndexed { index, s ->
                                    insertLine(s, position + index + 1)
                                }
                            } else {
                                updateAt(position, text)
                            }
                        }
                    }
                })
            }
            itemView.findViewById<CheckBox>(ResourceIds.lineCheckBox).also {
                // The checkbox moves the row into the checked or unchecked list. moveLine ignores
                // the call when the row is already on that side, so a box set during bind does not
                // move anything.
                it.setOnCheckedChangeListener { _, checked ->
                    moveLine(bindingAdapterPosition, checked)
                }
            }
            itemView.findViewById<ImageButton>(ResourceIds.removeButton).also {
                it.setOnClickListener {
                    removeAt(bindingAdapterPosition)
                }
            }
            itemView.findViewById<ImageView>(ResourceIds.dragView).also {
                // Starts a drag on the first touch of the handle and consumes every touch event on
                // it.
                it.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startDrag(this)
                    }
                    true
                }
            }
            // Applied only at creation, so holders created before isEditMode changes keep their
            // previous controls.
            if (isEditMode) {
                itemView.findViewById<ImageView>(ResourceIds.dragView).also {
                    ViewUtils.gone(it)
                }
                itemView.findViewById<CheckBox>(ResourceIds.lineCheckBox).also {
                    it.isEnabled = false
                }
                itemView.findViewById<ImageButton>(ResourceIds.removeButton).also {
                    ViewUtils.gone(it)
                }
            }
        }

        /**
         * Resets every view on each bind, because holders are recycled between checked and
         * unchecked rows.
         */
        fun bind(line: String, checked: Boolean, firstChecked: Boolean) {
            this.checked = checked
            itemView.findViewById<AppCompatTextView>(ResourceIds.lineText).also { editText ->
                editText.text = line
                // Checked lines get strike-through and grey text and cannot be selected, clicked
                // or focused. In edit mode no line can be clicked or focused.
                editText.setTextIsSelectable(!checked)
                editText.paintFlags = if (checked) {
                    editText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    editText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                editText.setTextColor(ContextCompat.getColor(editText.context, if (checked) R.color.grey else R.color.primary_text))
                if (isEditMode) {
                    editText.isClickable = false
                    editText.isFocusable = false
                } else {
                    editText.isClickable = !checked
                    editText.isFocusable = !checked
                }
            }
            itemView.findViewById<CheckBox>(ResourceIds.lineCheckBox).setChecked(checked)
            itemView.findViewById<View>(ResourceIds.checkedDivider).also {
                // The divider appears only above the first checked row.
                if (firstChecked) {
                    ViewUtils.visible(it)
                } else {
                    ViewUtils.gone(it)
                }
            }
            itemView.findViewById<ImageView>(ResourceIds.dragView).also {
                // In edit mode the handle is left hidden from creation. Otherwise checked rows
                // make it invisible, so it still takes up its space, and unchecked rows show it.
                if (!isEditMode) {
                    if (checked) {
                        ViewUtils.invisible(it)
                    } else {
                        ViewUtils.visible(it)
                    }
                }
            }
        }

        fun requestLineFocus() {
            itemView.findViewById<AppCompatTextView>(ResourceIds.lineText).also {
                it.requestFocus()
            }
        }
    }
}
