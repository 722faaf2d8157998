package com.belverio.tabletopgmhelper.ui.pdf_viewer;

import a2.b_2;
import a2.c_2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.LoaderView;

/**
 * Binds the three views and the indicator-layout click to PdfViewer, and unbind reverses all of
 * it.
 */
public class PdfViewer_ViewBinding implements Unbinder {
    private PdfViewer target;
    private View pageIndicatorLayoutView;

    public PdfViewer_ViewBinding(final PdfViewer target, View source) {
        this.target = target;

        target.pdfView = c_2.d(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.pageIndicator = c_2.d(source, R.id.pageIndicator, "field 'pageIndicator'", TextView.class);
        target.loaderView = c_2.d(source, R.id.loaderView, "field 'loaderView'", LoaderView.class);
        View view;
        // The layout view is kept so unbind can detach its click listener.
        pageIndicatorLayoutView = view = c_2.c(source, R.id.pageIndicatorLayout, "method 'onPageIndicatorClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                // Clicks are forwarded to onPageIndicatorClick.
                target.onPageIndicatorClick();
            }
        });
    }

    public void unbind() {
        PdfViewer target = this.target;
        // A second unbind throws because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.pageIndicator = null;
        target.loaderView = null;

        pageIndicatorLayoutView.setOnClickListener(null);
        pageIndicatorLayoutView = null;
    }
}
