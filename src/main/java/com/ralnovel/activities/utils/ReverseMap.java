/*
 * Keeps a two-way mapping between keys and values in two hashtables, so lookups work from either
 * side. Every method is synchronized on the instance, so add and the paired removals update both
 * tables as one step.
 */
package com.ralnovel.activities.utils;

import java.util.Hashtable;
import java.util.Map;

public class ReverseMap<K, V> {

    private Map<K, V> forward = new Hashtable<K, V>();
    private Map<V, K> backward = new Hashtable<V, K>();

    /**
     * Older pairings are not cleared: add(k, v1) then add(k, v2) leaves v1 still mapped back to k
     * in backward. Hashtable rejects a null key or value with NullPointerException.
     */
    public synchronized void add(K key, V value) {
        forward.put(key, value);
        backward.put(value, key);
    }

    public synchronized void removeForward(K key) {
        V value = forward.get(key);
        if (value != null) backward.remove(value);
        forward.remove(key);
    }

    public synchronized void removeBackward(V value) {
        K key = backward.get(value);
        if (key != null) forward.remove(key);
        backward.remove(value);
    }

    public synchronized K getBackward(V value) {
        return backward.get(value);
    }

    public synchronized V getForward(K key) {
        return forward.get(key);
    }

    public synchronized boolean backwardContains(V value) {
        return backward.containsKey(value);
    }

    public synchronized boolean forwardContains(K key) {
        return forward.containsKey(key);
    }

    /**
     * Counts only forward entries, which can differ from backward once keys or values are reused.
     */
    public synchronized int getSize() {
        return forward.size();
    }
}
