/*
 * Fetches image data for a URI as bytes or as a stream; the load thread creates one through
 * Factory and disposes it when stopped.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface ThumbnailLoader {

    InputStream loadStream(Uri imageUri) throws FileNotFoundException;

    byte[] load(Uri imageUri) throws FileNotFoundException;

    boolean isStreamingSupported();

    void dispose();

    interface Factory {

        ThumbnailLoader create();
    }
}
