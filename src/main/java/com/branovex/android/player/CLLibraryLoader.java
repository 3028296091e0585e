package com.branovex.android.player;

import com.branovex.logutils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static registry of native libraries, loaded at most once in registration order, starting with
 * c++_shared.
 */
public class CLLibraryLoader {
    public static final String TAG = "CLLibraryLoader";

    public static final List<String> DEFAULT_LIBRARIES = Collections.singletonList("c++_shared");
    public static final List<String> libraries;
    public static final List<Runnable> postLoadActions = new ArrayList<>();

    public static boolean librariesLoaded = false;
    public static boolean ENABLED = true;

    static {
        libraries = new ArrayList<>(DEFAULT_LIBRARIES);
    }

    private CLLibraryLoader() {
        //non-instantiable
    }

    /**
     * Register a library to be loaded.
     *
     * @param library Library name to load.
     */
    public static void register(String library) {
        Log.d(TAG, "Registering library:" + library);
        // Once loading has happened, a library that is not yet listed logs a warning. A new
        // name is still added but never loaded, because load runs only once.
        if (librariesLoaded && !libraries.contains(library)) {
            Log.w(TAG, "Libraries are already loaded, unable to add " + library);
        }
        if (!libraries.contains(library)) {
            libraries.add(library);
        }
    }

    /**
     * Load previously registered libraries.
     */
    public static void load() {
        if (!librariesLoaded && ENABLED) {
            // Iterates over a copy so the list can change while libraries are loading.
            List<String> copy = new ArrayList<>(libraries);
            for (String library : copy) {
                Log.d(TAG, "Loading library: " + library);
                System.loadLibrary(library);
            }

            // Set only after every library loaded. If System.loadLibrary throws, the flag stays
            // false and a later load call retries from the start.
            librariesLoaded = true;

            for (Runnable action : postLoadActions) {
                Log.d(TAG, "Executing post load action: " + action);
                action.run();
            }
        }
    }
}
