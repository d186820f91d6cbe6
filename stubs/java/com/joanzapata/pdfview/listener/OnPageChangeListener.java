/*
 * Stand-in for joanzapata android-pdfview 1.0.x (com.joanzapata.pdfview:android-pdfview, not
 * served). The document is really opened (with pdfbox-android, which the app already uses) to
 * learn its page count, and the listeners are called as the library calls them; pages are not
 * drawn.
 */
package com.joanzapata.pdfview.listener;

/** Called when the shown page changes (page numbers start at 1). */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
