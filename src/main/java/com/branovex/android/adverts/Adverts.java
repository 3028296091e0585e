package com.branovex.android.adverts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The single point of truth to access and learn about the capabilities for the SDK
 */
public class Adverts {
    /** A static reference to potential providers available */
    public static List AD_PROVIDERS = new ArrayList<>();

    public static List getProviders() {
        // Callers get a read-only view of AD_PROVIDERS, so additions made directly to that list
        // still show up here.
        return Collections.unmodifiableList(AD_PROVIDERS);
    }

    private Adverts() {}
}
