/*
 * Connects PdfViewer's fields and its indicator click to the layout. The constructor fetches the
 * PDF view, page indicator and loader by id, with Utils failing if one is missing or of the wrong
 * type. It routes clicks on the indicator layout to onPageIndicatorClick through a listener that
 * drops rapid repeat clicks. unbind reverses all of this and may run only once.
 */
package com.belverio.tabletopgmhelper.ui.pdf_viewer;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.LoaderView;

public class PdfViewer_ViewBinding implements Unbinder {
    private PdfViewer target;
    private View pageIndicatorLayoutView;

    public PdfViewer_ViewBinding(final PdfViewer target, View source) {
        this.target = target;

        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", TextView.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LoaderView.class);
        View view;
        // Kept in a field so unbind can remove the click listener.
        pageIndicatorLayoutView = view = Utils.findRequiredView(source, R.id.pageIndicatorLayout, "method 'onPageIndicatorClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPageIndicatorClick();
            }
        });
    }

    public void unbind() {
        PdfViewer target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.pageIndicator = null;
        target.loaderView = null;

        pageIndicatorLayoutView.setOnClickListener(null);
        pageIndicatorLayoutView = null;
    }
}
