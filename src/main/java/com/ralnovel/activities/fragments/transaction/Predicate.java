/*
 * Callback that receives data of type T to apply filters.
 */
package com.ralnovel.activities.fragments.transaction;

public interface Predicate<T> {

    void applyFilters(T data);

}
