// Generated view accessors for layout fragment_create_pdf_note, as the kotlin-android-extensions compiler
// plugin (no longer available) generated them for
// `import kotlinx.android.synthetic.main.fragment_create_pdf_note.*`.
// Each property looks its view up by id in the activity's content view or in the
// fragment's view; the layout must be inflated first.
package kotlinx.android.synthetic.main.fragment_create_pdf_note

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.PickFileView
import com.belverio.tabletopgmhelper.ui.pdf_viewer.PdfViewer

val Activity.pdfViewer: PdfViewer
    get() = findViewById(R.id.pdfViewer)

val Fragment.pdfViewer: PdfViewer
    get() = view!!.findViewById(R.id.pdfViewer)

val Activity.pageStartText: EditText
    get() = findViewById(R.id.pageStartText)

val Fragment.pageStartText: EditText
    get() = view!!.findViewById(R.id.pageStartText)

val Activity.pageEndText: EditText
    get() = findViewById(R.id.pageEndText)

val Fragment.pageEndText: EditText
    get() = view!!.findViewById(R.id.pageEndText)

val Activity.pickFile: PickFileView
    get() = findViewById(R.id.pickFile)

val Fragment.pickFile: PickFileView
    get() = view!!.findViewById(R.id.pickFile)

val Activity.pdfContainer: View
    get() = findViewById(R.id.pdfContainer)

val Fragment.pdfContainer: View
    get() = view!!.findViewById(R.id.pdfContainer)
