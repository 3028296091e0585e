/*
 * Looks up one child view by id under a root and checks its type.
 */
package com.branovex.android.utils;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.branovex.logutils.Log;

import java.util.Collection;
import java.util.Collections;

public class ViewScanner {

    private static final String TAG = "ViewScanner";

    private ViewScanner() {
        // Not Used
    }

    /**
     * Returns an empty list when the id is absent and a single Pair of id and view when the view
     * is an instance of viewClass. Throws IllegalArgumentException when a view of another type
     * holds the id, so a missing view differs from a wrong one.
     */
    public static Collection scanComponentView(ViewGroup root, int id, Class viewClass) {
        View view = root.findViewById(id);
        if (view == null) {
            Log.i(TAG, viewClass.getSimpleName() + " not found");
            return Collections.emptyList();
        } else if (viewClass.isInstance(view)) {
            Log.i(TAG, "Found " + view.getClass().getSimpleName() + ": " + view);
            return Collections.singletonList(new Pair<>(id, view));
        } else {
            throw new IllegalArgumentException(TAG + ": Expected View with id " + id + " to be a " + viewClass.getSimpleName());
        }
    }
}
