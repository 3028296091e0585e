package com.branovex.android.network;

import java.io.IOException;

/**
 * Thrown by a data source that waited for the lost network to come back: the failed request can
 * be tried again.
 */
public class ConnectivityRegainedException extends IOException {

    public ConnectivityRegainedException() {
        super("Connectivity regained");
    }
}
