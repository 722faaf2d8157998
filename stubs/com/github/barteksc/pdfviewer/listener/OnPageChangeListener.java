// Stands for com.github.barteksc.pdfviewer.listener.OnPageChangeListener (android-pdf-viewer, not
// served by the registries): told the 0-based page shown and the number of pages.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
