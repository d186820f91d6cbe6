/*
 * Stand-in for Reservoir (com.anupcowkur.reservoir, not served by any registry): the callback of
 * Reservoir.putAsync, called on the main thread.
 */
package com.anupcowkur.reservoir;

public interface ReservoirPutCallback {

    void onSuccess();

    void onFailure(Exception e);
}
