/*
 * Decodes teletext subtitle samples for one magazine and page taken from the track's first
 * initialization entry. Parsing goes to a DvbTeletextSubtitleParser, and its result is wrapped in
 * a TeletextSubtitle.
 */
package com.google.android.exoplayer2.text.teletext;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

public class TtxDecoder extends SimpleSubtitleDecoder {
    public final DvbTeletextSubtitleParser parser;
    public String TAG = "TtxDecoder";

    public TtxDecoder(List<byte[]> initializationData) {
        super("DvbTeletextSubtitleDecoder");

        // Bytes 1 and 2 are read unsigned and magazine 0 maps to 8, e.g. bytes {x, 0, 0x88} give
        // magazine 8 and page 136.
        int magazineNumber = initializationData.get(0)[1] & 0xFF;
        if (magazineNumber == 0) magazineNumber = 8;
        int pageNumber = initializationData.get(0)[2] & 0xFF;
        parser = new DvbTeletextSubtitleParser(magazineNumber, pageNumber);
    }

    @Override
    public Subtitle decode(byte[] data, int size, boolean reset) {
        // Parser state from earlier samples is cleared before this sample is parsed.
        if (reset) {
            parser.reset();
        }
        return new TeletextSubtitle(parser.decode(data, size));

    }
}
