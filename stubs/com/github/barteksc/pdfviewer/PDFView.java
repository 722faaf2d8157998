// Stands for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer, not served by the
// registries): a plain viewer that renders the pages with Apache PDFBox (the app runs on the JVM
// under Robolectric, where android.graphics.pdf.PdfRenderer cannot run) into Bitmaps in a
// scrolling list, one page after the other. No zoom; the load, error and page-change callbacks are
// reported as the library reports them.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {

    private static final String TAG = PDFView.class.getSimpleName();

    private final RecyclerView pagesView;
    private final LinearLayoutManager layoutManager;
    static {
        // PDFBox draws with java.awt; there is no display.
        System.setProperty("java.awt.headless", "true");
    }

    private PDDocument document;
    private PDFRenderer renderer;
    /** The document pages shown, in order; null until a document is loaded. */
    private int[] shownPages;
    private int currentPage = -1;
    private boolean swipeEnabled = true;
    private int spacingPx = 0;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return swipeEnabled && getOrientation() == VERTICAL;
            }

            @Override
            public boolean canScrollHorizontally() {
                return swipeEnabled && getOrientation() == HORIZONTAL;
            }
        };
        pagesView = new RecyclerView(context);
        pagesView.setLayoutManager(layoutManager);
        pagesView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                if (first != RecyclerView.NO_POSITION) {
                    showPage(first);
                }
            }
        });
        addView(pagesView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> Loader.loadPDF(file));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> {
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            try (InputStream stream = in) {
                return Loader.loadPDF(stream.readAllBytes());
            }
        });
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                return Loader.loadPDF(in.readAllBytes());
            }
        });
    }

    /** The number of pages shown (the chosen pages when the document was loaded with pages()). */
    public int getPageCount() {
        return shownPages == null ? 0 : shownPages.length;
    }

    public int getCurrentPage() {
        return Math.max(currentPage, 0);
    }

    public void jumpTo(int page) {
        if (shownPages == null) {
            return;
        }
        page = Math.max(0, Math.min(page, shownPages.length - 1));
        layoutManager.scrollToPositionWithOffset(page, 0);
        showPage(page);
    }

    private void showPage(int page) {
        if (page == currentPage || shownPages == null) {
            return;
        }
        currentPage = page;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, shownPages.length);
        }
    }

    public void recycle() {
        pagesView.setAdapter(null);
        shownPages = null;
        currentPage = -1;
        renderer = null;
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                Log.w(TAG, "Cannot close the document", e);
            }
            document = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private interface DocumentSource {
        PDDocument open() throws IOException;
    }

    private class PageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        PageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    private class PagesAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            boolean vertical = layoutManager.getOrientation() == RecyclerView.VERTICAL;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
            if (vertical) {
                params.bottomMargin = spacingPx;
            } else {
                params.rightMargin = spacingPx;
            }
            imageView.setLayoutParams(params);
            return new PageHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // Each page is rendered synchronously on the main thread when its row is bound, unlike
            // the library, which renders on a background thread.
            holder.imageView.setImageBitmap(renderPage(shownPages[position]));
        }

        @Override
        public int getItemCount() {
            return shownPages == null ? 0 : shownPages.length;
        }
    }

    private Bitmap renderPage(int index) {
        if (renderer == null) {
            return null;
        }
        try {
            PDRectangle box = document.getPage(index).getCropBox();
            float density = getResources().getDisplayMetrics().density;
            // The page width is fitted to the list width, and a crop box narrower than 1 pt counts
            // as 1 pt. For example, a 1080 px wide list and a 540 pt wide crop box give scale 2,
            // so the page renders 1080 px wide. Before layout the list width is 0, so the display
            // density is used as the scale instead.
            float scale = pagesView.getWidth() > 0 ? pagesView.getWidth() / Math.max(box.getWidth(), 1f) : density;
            BufferedImage image = renderer.renderImage(index, scale);
            int width = image.getWidth();
            int height = image.getHeight();
            int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
            return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot render page " + index, e);
            return null;
        }
    }

    public class Configurator {
        private final DocumentSource documentSource;
        private int[] pageNumbers = null;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal = false;
        private int defaultPage = 0;
        private int spacing = 0;
        private OnErrorListener onErrorListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        public Configurator pages(int... pageNumbers) {
            this.pageNumbers = pageNumbers;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Double tap zooms in the library; this plain viewer does not zoom. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** Opens the document on the next main-thread turn and reports load or error then. */
        public void load() {
            recycle();
            post(this::open);
        }

        private void open() {
            int[] pages;
            try {
                // The document is opened and parsed on the main thread, unlike the library, which
                // decodes it in a background task.
                document = documentSource.open();
                renderer = new PDFRenderer(document);
                int count = document.getNumberOfPages();
                if (pageNumbers != null) {
                    for (int page : pageNumbers) {
                        if (page < 0 || page >= count) {
                            throw new IllegalArgumentException("Page " + page + " is not in the document");
                        }
                    }
                    pages = pageNumbers.clone();
                } else {
                    pages = new int[count];
                    for (int i = 0; i < count; i++) {
                        pages[i] = i;
                    }
                }
            } catch (Throwable e) {
                // Like the library's decoding task, any failure to open is reported as an error.
                recycle();
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                } else {
                    Log.e(TAG, "load pdf error", e);
                }
                return;
            }
            swipeEnabled = enableSwipe;
            spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing,
                    getResources().getDisplayMetrics());
            layoutManager.setOrientation(swipeHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
            PDFView.this.onPageChangeListener = onPageChangeListener;
            shownPages = pages;
            pagesView.setAdapter(new PagesAdapter());
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages.length);
            }
            jumpTo(defaultPage);
        }
    }
}
