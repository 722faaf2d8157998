// Stands for com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener (android-pdf-viewer, not
// served by the registries): told the number of pages once the document is open.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
