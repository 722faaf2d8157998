/*
 * Shows a text note as selectable text with clickable web links. setNote passes the content
 * through linkify, which uses findLinks to locate WEB_URL matches and attaches a span to each that
 * fires an ACTION_VIEW intent. getContent returns the current text through requireNotBlank for the
 * base class's save-on-back comparison. For a non-editable note, onEditDisabled turns off the
 * clickable and focusable flags that bindContentView set.
 */
package note.ui

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.util.Pair
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.ContentEmptyException
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import app.ui.extensions.setMarginsAll
import kotlinx.android.synthetic.main.text_note_text_view.*
import app.note.share.NoteSharer

class TextNoteFragment : NoteFragment() {

    private fun createLinkSpan(p: String?): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                val link = if (p == null || p.contains("://")) p else "http://$p"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link).normalizeScheme()))
            }
        }
    }

    private fun linkify(s: String): Spannable {
        val spannable = SpannableString(s)
        for (d in findLinks(s)) {
            // Each span covers exactly the matched URL, from its start index to that index plus
            // the URL's length.
            spannable.setSpan(createLinkSpan(d.second), d.first!!, d.first!! + d.second!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun findLinks(s: String): MutableList<Pair<Int, String>> {
        var index = 0
        val result: MutableList<Pair<Int, String>> = mutableListOf()
        val urlMatcher = Patterns.WEB_URL.matcher(s)
        while (urlMatcher.find()) {
            // Only a non-null group(1) is recorded, and its position is found with indexOf
            // starting from the end of the previously recorded URL.
            urlMatcher.group(1)?.let { url ->
                val indexOfUrl = s.indexOf(url, startIndex = index)
                result.add(Pair(indexOfUrl, url))
                // continue searching after this occurrence so repeated URLs map to their own positions
                index = indexOfUrl + url.length
            }
        }
        return result
    }

    @Throws(ContentEmptyException::class)
    override fun getContent(): String {
        return NoteSharer.requireNotBlank(noteTextView.text.toString())
    }

    override val noteType: NoteType
        get() = NoteType.TEXT

    override fun bindContentView(containerLayout: ViewGroup) {
        val scrollView = ScrollView(context)
        // The layout is inflated with no parent and attached afterwards, and noteTextView is
        // looked up only after the scroll view has joined containerLayout.
        scrollView.addView(LayoutInflater.from(context).inflate(R.layout.text_note_text_view, null))
        containerLayout.addView(scrollView)
        val textView = noteTextView
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.isClickable = true
        textView.isFocusable = true
        textView.setTextIsSelectable(true)
        textView.setMarginsAll(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), 16.0f)
    }

    override fun setNote(note: Note) {
        noteTextView.setText(linkify(note.content), TextView.BufferType.SPANNABLE)
    }

    /**
     * This runs after bindContentView, so these false values override the true values set there.
     */
    override fun onEditDisabled() {
        noteTextView.also { textView ->
            textView.isClickable = false
            textView.isFocusable = false
        }
    }
}
