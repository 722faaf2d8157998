/*
 * Frame layout that shows a PDF with a loader and a page indicator. loadPdf registers a go-to-page
 * callback and opens the path as a file or a Uri. It configures vertical swiping, double tap,
 * spacing and any range set earlier through setupPages, then starts loading. On success the loader
 * hides and pageCount is set, after which page changes refresh the indicator; on error the loader
 * hides, the error is logged and passed on. Tapping the indicator opens a numeric input dialog
 * whose answer comes back through the registry and jumps to that page.
 */
package com.belverio.tabletopgmhelper.ui.pdf_viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.ui.LoaderView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.FileShareHelper;

import app.dialog.forms.UserInputCallbackRegistry;

import androidx.core.util.Pair;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.util.List;

@SuppressLint("DefaultLocale")
public class PdfViewer extends FrameLayout {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.pageIndicator)
    TextView pageIndicator;
    @BindView(R.id.loaderView)
    LoaderView loaderView;

    private UserInputCallbackRegistry dialogManager;

    /**
     * -1 until the document finishes loading; page-change updates and the go-to-page dialog both
     * wait for it.
     */
    private int pageCount = -1;
    private int currentPage = 1;

    /**
     * Optional inclusive range of document pages (first, second) to show instead of the whole
     * file.
     */
    private Pair<Integer, Integer> pageRange;

    public PdfViewer(Context context) {
        super(context);
        initView();
    }

    public PdfViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pdf_viewer, this);
        ButterKnife.bind(this);
        // The loader stays visible until loading completes or fails.
        loaderView.showAnimated();
    }

    private void setPageIndicator(int currentPage) {
        this.currentPage = currentPage;
        // Pages arrive zero-based but are shown one-based: page 0 of 12 reads "1 / 12".
        pageIndicator.setText(String.format("%d / %d", currentPage + 1, pageCount));
    }

    public PDFView.Configurator createDocumentSource(String path) {
        PDFView.Configurator configurator;
        File file = new File(path);
        // An existing file path is opened directly; anything else is turned into a Uri by
        // FileShareHelper.
        if (file.exists()) {
            configurator = pdfView.fromFile(file);
        } else {
            Uri fileUri = FileShareHelper.getFileUri(file, getContext());
            configurator = pdfView.fromUri(fileUri);
        }
        return configurator;
    }

    public void jumpToPage(int page) {
        pdfView.jumpTo(page);
    }

    public void loadPdf(String path, final OnLoadCompleteListener loadCompleteListener, final OnErrorListener errorListener, UserInputCallbackRegistry dialogManager) {
        this.dialogManager = dialogManager;
        // The key matches the tag used when onPageIndicatorClick shows the dialog, so the entered
        // value comes back here.
        dialogManager.register("change_page", new StringListReceiver() {
            @Override
            public void receiveStrings(List<String> values) {
                // The typed number is one-based, so 1 is subtracted; text that does not parse
                // gives 0 and thus -1.
                jumpToPage(TextFormatUtils.parseIntOrZero(values.get(0)) - 1);
            }
        });

        PDFView.Configurator configurator = createDocumentSource(path)
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        loaderView.hideAnimated();
                        Log.e(ThisApplication.appName, "Error loading PDF from " + path, t);
                        if (errorListener != null) {
                            errorListener.onError(t);
                        }
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        loaderView.hideAnimated();
                        setupPages(nbPages);
                        if (loadCompleteListener != null) {
                            loadCompleteListener.loadComplete(nbPages);
                        }
                    }

                })
                .onPageChange(new com.github.barteksc.pdfviewer.listener.OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Ignores page changes that arrive before the load callback has set
                        // pageCount.
                        if (PdfViewer.this.pageCount != -1) {
                            setPageIndicator(page);
                        }

                    }
                })
                .spacing(8);

        // Restrict the document to the configured page range (inclusive)
        if (pageRange != null) {
            // IntStream.range excludes its end, hence the +1: a range of (3, 5) gives pages 3, 4
            // and 5.
            configurator.pages(com.annimon.stream.IntStream.range(pageRange.first, pageRange.second + 1).toArray());
        }

        configurator.load();
    }

    public PDFView getPdfView() {
        return pdfView;
    }

    @OnClick(R.id.pageIndicatorLayout)
    public void onPageIndicatorClick() {
        // pageCount is set only by the load callback inside loadPdf, after dialogManager was
        // assigned, so this check also ensures a registry exists to show the dialog on.
        if (pageCount != -1) {
            UserInputDialogFragment.newSingleInstance("Move to page", "Page Number", null, "numeric_type")
                    .show(dialogManager.getHost(), "change_page");
        }
    }

    /**
     * Read only inside loadPdf, so it must be set before loading to take effect.
     */
    public void setupPages(Pair<Integer, Integer> range) {
        this.pageRange = range;
    }

    private void setupPages(int nbPages) {
        if (pageRange != null) {
            // With a range, the count comes from it and nbPages is ignored: (3, 5) gives 5 + 1 - 3
            // = 3, shown as "1 / 3".
            int numberOfPages = pageRange.second + 1 - pageRange.first;
            pageIndicator.setText(String.format("1 / %d", numberOfPages));
            this.pageCount = numberOfPages;
        } else {
            pageIndicator.setText(String.format("1 / %d", nbPages));
            this.pageCount = nbPages;
        }
    }
}
