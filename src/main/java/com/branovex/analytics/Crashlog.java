/*
 * Provides static crash-reporting entry points that look only at the shared CONNECTIONS list and
 * ignore their arguments. While the list is empty, as it starts out, every method returns without
 * effect. Once the list has any entry, each method throws instead of recording anything.
 */
package com.branovex.analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Crashlog {

    // No connection type exists in this build, so any registered entry fails to be used
    public static final List CONNECTIONS = new ArrayList();

    /**
     * Private so the class is used only through its static methods.
     */
    private Crashlog() {
    }

    public static void report(Throwable t) {
        // Only the first element is inspected: a non-null one raises ClassCastException and a null
        // one raises NullPointerException, so a list holding just [null] still throws. The other
        // methods repeat this check unchanged.
        Iterator iterator = CONNECTIONS.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            throw new NullPointerException();
        }
    }

    public static void log(String category, String message) {
        Iterator iterator = CONNECTIONS.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            throw new NullPointerException();
        }
    }

    public static void set(String key, String value) {
        Iterator iterator = CONNECTIONS.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            throw new NullPointerException();
        }
    }

    /**
     * The int, double and boolean overloads differ only in parameter type, and none of them uses
     * key or value.
     */
    public static void set(String key, int num) {
        Iterator iterator = CONNECTIONS.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            throw new NullPointerException();
        }
    }

    public static void set(String key, double num) {
        Iterator iterator = CONNECTIONS.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            throw new NullPointerException();
        }
    }

    public static void set(String key, boolean bool) {
        Iterator iterator = CONNECTIONS.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            throw new NullPointerException();
        }
    }
}
