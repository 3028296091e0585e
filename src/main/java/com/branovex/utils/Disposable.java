package com.branovex.utils;

/**
 * A component that registers itself somewhere while in use: keep() when it is installed,
 * dispose() when it is replaced.
 */
public interface Disposable {

    void keep();

    void dispose();
}
