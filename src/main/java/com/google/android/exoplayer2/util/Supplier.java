/*
 * Yields a value of type T on each call to get.
 */
package com.google.android.exoplayer2.util;

public interface Supplier<T> {
    T get();
}
