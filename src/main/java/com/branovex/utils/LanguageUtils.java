package com.branovex.utils;

import java.util.Locale;

/**
 * Language codes of tracks.
 */
public final class LanguageUtils {

    private LanguageUtils() {}

    /**
     * The locale of a language code such as "da", "en-US" or "pt_BR".
     */
    public static Locale fromString(String language) {
        String[] parts = language.trim().split("[-_]");
        if (parts.length >= 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }
}
