/*
 * Pulls DVB teletext out of a transport stream and copies each PES payload unchanged to one text
 * track per teletext entry. The constructor keeps only teletext descriptors, and createTracks
 * builds a track output for each. Then, per packet, packetStarted opens a sample, consume copies
 * the bytes into every output, and packetFinished commits the sample metadata. A sample is opened
 * only on a data-aligned packet, and metadata is written only once a timestamp is known.
 */
package com.google.android.exoplayer2.extractor.ts;

import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DvbTeletextReader implements ElementaryStreamReader {
    public final TrackOutput[] outputs;
    /**
     * Raw list holding only the DvbSubtitleInfo entries whose type byte is 0x02 or 0x05; index i
     * matches outputs[i].
     */
    public ArrayList ttxSubtitleInfos;
    public String TAG = "DvbTeletextReader";
    public boolean writingSample;
    public int sampleBytesWritten;
    public long sampleTimeUs;

    public DvbTeletextReader(List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos) {
        this.ttxSubtitleInfos = new ArrayList<>(subtitleInfos);
        for (int i = 0; i < subtitleInfos.size(); i++) {
            // The type is the first initialization byte, so every entry needs non-empty
            // initializationData.
            byte trackType = subtitleInfos.get(i).initializationData[0];
            Log.d(TAG, "track type " + trackType);
            // Keep only teletext entries (types 0x02 and 0x05)
            if ((trackType != 0x05) && (trackType != 0x02)) {
                // Removes from the copy by object, not by index, so iterating the original list is
                // unaffected by the removals.
                ttxSubtitleInfos.remove(subtitleInfos.get(i));
            }
        }
        outputs = new TrackOutput[this.ttxSubtitleInfos.size()];
    }

    @Override
    public void seek() {
        writingSample = false;
        sampleTimeUs = C.TIME_UNSET;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            TsPayloadReader.DvbSubtitleInfo ttxSubtitleInfo = (TsPayloadReader.DvbSubtitleInfo) ttxSubtitleInfos.get(i);
            byte trackType = ttxSubtitleInfo.initializationData[0];
            Log.d(TAG, "track type " + trackType);
            // Each track takes a fresh id first, so getTrackId and getFormatId below refer to this
            // entry.
            idGenerator.generateNewId();
            int roleFlags = 0;
            // Type 0x02 gets the subtitle role and type 0x05 gets the fixed flag value 1152; any
            // other type would leave roleFlags at 0.
            if (trackType == 0x02)
                roleFlags = C.ROLE_FLAG_SUBTITLE;
            else if (trackType == 0x05)
                roleFlags = 1152;
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_TEXT);
            output.format(
                    new Format.Builder()
                            .setId(idGenerator.getFormatId())
                            .setSampleMimeType("application/dvbttx")
                            .setSelectionFlags(0)
                            .setLanguage(ttxSubtitleInfo.language)
                            .setAccessibilityChannel(1)
                            .setSubsampleOffsetUs(Format.OFFSET_SAMPLE_RELATIVE)
                            .setInitializationData(Collections.singletonList(ttxSubtitleInfo.initializationData))
                            .setRoleFlags(roleFlags)
                            .build());
            outputs[i] = output;
            Log.d(TAG, "create track:" + ttxSubtitleInfo.language);
        }
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // Only start a sample on a data-aligned packet
        if ((flags & TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR) == 0) {
            return;
        }

        writingSample = true;
        if (pesTimeUs != C.TIME_UNSET) {
            // Without a new timestamp the previous sample time is kept, so a packet lacking one
            // reuses the last time; after seek it stays unset.
            sampleTimeUs = pesTimeUs;
        }
        sampleBytesWritten = 0;
    }

    @Override
    public void packetFinished() {
        if (writingSample) {
            if (sampleTimeUs != C.TIME_UNSET) {
                for (TrackOutput output : outputs) {
                    // Every output gets the same metadata: one key-frame sample whose size is all
                    // bytes consumed since packetStarted, ending at the latest written data.
                    output.sampleMetadata(sampleTimeUs, C.BUFFER_FLAG_KEY_FRAME, sampleBytesWritten,
                            0, null);
                }
            }
            writingSample = false;
        }
    }

    @Override
    public void consume(ParsableByteArray data) {
        if (writingSample) {
            int size = data.bytesLeft();
            int dataPosition = data.getPosition();
            for (TrackOutput output : outputs) {
                // Each output reads from the same start because sampleData advances the array
                // position; after the loop the data has been fully read.
                data.setPosition(dataPosition);
                output.sampleData(data, size);
            }
            sampleBytesWritten += size;
        }
    }
}
