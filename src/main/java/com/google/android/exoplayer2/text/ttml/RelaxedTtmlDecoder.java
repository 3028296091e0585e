package com.google.android.exoplayer2.text.ttml;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

public final class RelaxedTtmlDecoder extends TtmlDecoder {
    @Override // com.google.android.exoplayer2.text.ttml.TtmlDecoder
    public long parseTimeExpression(String timeExpression, TtmlDecoder.FrameAndTickRate frameAndTickRate) throws SubtitleDecoderException {
        // Commas become periods, so a time written as 00:00:01,500 parses like 00:00:01.500.
        return super.parseTimeExpression(timeExpression.replaceAll(",", "."), frameAndTickRate);
    }
}
