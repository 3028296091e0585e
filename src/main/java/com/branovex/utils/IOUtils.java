package com.branovex.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Stream helpers.
 */
public final class IOUtils {

    private static final int BUFFER_SIZE = 8192;

    private IOUtils() {}

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    /**
     * Reads the stream to its end and closes it. Null when the stream is null or can't be read.
     */
    public static byte[] toByteArray(InputStream input) {
        if (input == null) {
            return null;
        }
        try {
            return readFully(input);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(input);
        }
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it.
     */
    public static String toString(InputStream input) throws IOException {
        if (input == null) {
            return null;
        }
        try {
            return new String(readFully(input), Charset.forName("UTF-8"));
        } finally {
            closeQuietly(input);
        }
    }

    private static byte[] readFully(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }
}
