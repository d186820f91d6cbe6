/*
 * Callback the scroll listener invokes when more items should load.
 */
package com.ralnovel.activities.fragments.transaction;

public interface LoaderHelper {
    void loadMoreOutlets();
}
