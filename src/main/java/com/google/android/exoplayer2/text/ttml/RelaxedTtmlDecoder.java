package com.google.android.exoplayer2.text.ttml;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TTML decoder that also accepts commas as the decimal separator of time expressions, so that a
 * time written as 00:00:01,500 parses like 00:00:01.500. ExoPlayer 2.14.2's {@link TtmlDecoder}
 * is final, so the document's begin, end and dur values are rewritten before it decodes them.
 */
public final class RelaxedTtmlDecoder extends SimpleSubtitleDecoder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Pattern TIME_ATTRIBUTE =
            Pattern.compile("(\\s(?:begin|end|dur)\\s*=\\s*)(\"[^\"]*\"|'[^']*')");

    public final TtmlDecoder ttmlDecoder = new TtmlDecoder();

    public RelaxedTtmlDecoder() {
        super("RelaxedTtmlDecoder");
    }

    @Override
    protected Subtitle decode(byte[] bytes, int length, boolean reset) throws SubtitleDecoderException {
        byte[] relaxed = relaxTimeExpressions(new String(bytes, 0, length, UTF_8)).getBytes(UTF_8);
        return ttmlDecoder.decode(relaxed, relaxed.length, reset);
    }

    /**
     * Replaces the commas in the values of the begin, end and dur attributes with periods.
     */
    public static String relaxTimeExpressions(String document) {
        Matcher matcher = TIME_ATTRIBUTE.matcher(document);
        StringBuffer result = new StringBuffer(document.length());
        while (matcher.find()) {
            matcher.appendReplacement(result,
                    Matcher.quoteReplacement(matcher.group(1) + matcher.group(2).replace(',', '.')));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
