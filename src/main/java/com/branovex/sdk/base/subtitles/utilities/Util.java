package com.branovex.sdk.base.subtitles.utilities;

import java.nio.charset.Charset;

/**
 * Helpers of the subtitle parser.
 */
public final class Util {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Util() {}

    /**
     * The big-endian int of a string of up to four ASCII characters, such as an MP4 box type
     * ("vttc", "payl", "sttg").
     */
    public static int getIntegerCodeForString(String string) {
        int length = string.length();
        int result = 0;
        for (int i = 0; i < length; i++) {
            result <<= 8;
            result |= string.charAt(i);
        }
        return result;
    }

    public static String fromUtf8Bytes(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, UTF_8);
    }
}
