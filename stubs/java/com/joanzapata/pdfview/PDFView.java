/*
 * Stand-in for joanzapata android-pdfview 1.0.x (com.joanzapata.pdfview:android-pdfview, not
 * served). The document is really opened (with pdfbox-android, which the app already uses) to
 * learn its page count, and the listeners are called as the library calls them; pages are not
 * drawn.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;

/** View showing a PDF document, one page at a time. */
public class PDFView extends View {
    private static final String TAG = "PDFView";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean swipeVertical;
    private boolean showMinimap;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    /** Starts configuring the display of the file; load() opens it. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The shown page, starting at 0. */
    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    public boolean isShowMinimap() {
        return showMinimap;
    }

    /** Shows the page (1-based, as the library's jumpTo). */
    public void jumpTo(int page) {
        showPage(page - 1);
    }

    private void showPage(int pageNb) {
        if (pageCount <= 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(pageNb, pageCount - 1));
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage + 1, pageCount);
        }
    }

    private void load(final Configurator configurator) {
        // These settings are only stored here for the getters; the library uses them for its swipe
        // handling and for drawing its minimap.
        swipeEnabled = configurator.enableSwipe;
        swipeVertical = configurator.swipeVertical;
        showMinimap = configurator.showMinimap;
        onPageChangeListener = configurator.onPageChangeListener;
        new Thread("PDFView-load") {
            @Override
            public void run() {
                int pages = -1;
                PDDocument document = null;
                try {
                    document = PDDocument.load(configurator.file);
                    pages = document.getNumberOfPages();
                } catch (Exception e) {
                    Log.e(TAG, "Cannot open " + configurator.file, e);
                } finally {
                    if (document != null) {
                        try {
                            document.close();
                        } catch (Exception ignored) {
                            // closing a read-only document
                        }
                    }
                }
                final int loadedPages = pages;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadedPages < 0) {
                            return;
                        }
                        pageCount = loadedPages;
                        if (configurator.onLoadCompleteListener != null) {
                            configurator.onLoadCompleteListener.loadComplete(loadedPages);
                        }
                        jumpTo(configurator.defaultPage);
                    }
                });
            }
        }.start();
    }

    /** Display settings of one load. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean showMinimap = true;
        private boolean enableSwipe = true;
        private boolean swipeVertical;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage; // first page = 1, as in the library
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            this.showMinimap = showMinimap;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            this.swipeVertical = swipeVertical;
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

        public void load() {
            PDFView.this.load(this);
        }
    }
}
