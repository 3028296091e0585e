/*
 * Routes subtitle samples to a native parser, and all parsing work runs on the looper given to the
 * constructor: public calls only post messages to parserHandler, and handleMessage dispatches them
 * there. A format message picks a format-specific Helper and tells the native side the matching
 * type code. Callers then take a buffer with dequeueInputBuffer, fill it and hand it back with
 * enqueueInputBuffer, and the helper parses it either at once or, for CEA-608, once the player
 * position reaches its time. The native render methods then draw the parsed cues onto a
 * SubtitlesRenderContext. Messages run in posting order, so a sample handled while no helper is
 * set is dropped.
 */
package com.branovex.sdk.base.subtitles;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.logutils.Log;
import com.branovex.sdk.base.subtitles.buffer.BaseSubtitleInputBuffer;
import com.branovex.sdk.base.subtitles.utilities.ParsableByteArray;
import com.branovex.sdk.base.subtitles.utilities.SubtitleFormat;
import com.branovex.sdk.base.subtitles.utilities.Util;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * This class hosts the native subtitle parsing capabilities of the underlying SDK, so we can
 * render native subtitles from many input formats onto a canvas
 */
@SuppressWarnings("unused")
public class SubtitleParserHelper implements Handler.Callback {

    private static final String TAG = "SubtitleParserHelper";

    public static final String MIME_TYPE_VTT = "text/vtt";
    public static final String MIME_TYPE_SRT = "text/plain";
    public static final String MIME_TYPE_TTML = "application/ttml+xml";
    public static final String MIME_TYPE_CEA608 = "application/cea-608";
    public static final String MIME_TYPE_MP4_VTT = "application/x-mp4-vtt";
    public static final String MIME_TYPE_DVBTTX = "application/dvbttx";
    public static final String MIME_TYPE_DVBSUBS = "application/dvbsubs";

    /**
     * Type codes handed to the native parser through setType and setTypeAndData; handleFormat maps
     * each supported MIME type to one of them.
     */
    static final int TYPE_UNKNOWN = -1;
    static final int TYPE_WEBVTT = 0;
    static final int TYPE_SRT = 1;
    static final int TYPE_TTML = 2;
    static final int TYPE_CEA608 = 3;
    static final int TYPE_MP4_WEBVTT = 4;
    static final int TYPE_IMAGE_POOL = 5;
    static final int TYPE_TTX = 6;
    static final int TYPE_DVB = 7;

    static final int EDGE_TYPE_NONE = 0;
    static final int EDGE_TYPE_OUTLINE = 1;
    static final int EDGE_TYPE_DROP_SHADOW = 2;
    static final int EDGE_TYPE_RAISED = 3;
    static final int EDGE_TYPE_DEPRESSED = 4;
    static final int IMAGE_SCALE_FILL = 0;
    static final int IMAGE_SCALE_WIDTH_BOTTOM = 1;
    static final int IMAGE_SCALE_WIDTH_TOP = 2;
    static final int IMAGE_SCALE_FIT = 3;
    // Messages to be sent to the private handler for control of the parsing logic.
    private static final int MSG_FORMAT = 0;
    private static final int MSG_SAMPLE = 1;
    private static final int MSG_DISPOSE = 2;
    private static final int MSG_POSITION = 3;
    private static final int MSG_FLUSH = 4;

    /**
     * Bound to the constructor's looper, so handleMessage and every helper call it triggers run on
     * that looper's thread.
     */
    private final Handler parserHandler;
    private final Handler rendererHandler;
    /**
     * Current format helper; null until a supported format is handled, after an unknown MIME type
     * and after dispose. Only the parser thread writes it.
     */
    @Nullable
    private Helper helper;
    private final ImagePool imagePool;
    @SuppressWarnings("FieldCanBeLocal")
    private long handle;
    /**
     * Written on the caller's thread and read on the parser thread when a sample is parsed, so a
     * sample uses whatever URL was enqueued last, not necessarily the one passed with it.
     */
    private String baseUrl;

    public SubtitleParserHelper(@NonNull Looper looper, Handler rendererHandler) {
        this.rendererHandler = rendererHandler;
        parserHandler = new Handler(looper, this);
        imagePool = new ImagePool();

        // Runs last, after the handlers and image pool exist. The native library was already
        // initialised by the static block when the class loaded.
        createInstance();
    }

    public ImagePool imagePool() {
        return imagePool;
    }

    /**
     * Posts a request to release the helper and the native parser once the messages queued
     * before it have been handled.
     * This method is thread-safe and can be called from any thread.
     */
    public synchronized void disposeWhenReady() {
        // Queued behind earlier messages, so samples already posted still reach the helper before
        // the helper and the native instance are released.
        parserHandler.obtainMessage(MSG_DISPOSE).sendToTarget();
    }

    public void flush() {
        parserHandler.obtainMessage(MSG_FLUSH).sendToTarget();
    }

    @Nullable
    public BaseSubtitleInputBuffer dequeueInputBuffer() {
        // Read once into a local because the parser thread can replace or null the field between
        // the check and the call. The result is null both with no helper and when the helper has
        // no free buffer.
        Helper helper = this.helper;
        return helper != null ? helper.dequeueInputBuffer() : null;
    }

    /**
     * The buffer must come from dequeueInputBuffer. queueForRendering travels as arg1 (1 or 0);
     * with 0 the helper takes the buffer back without parsing it.
     */
    public void enqueueInputBuffer(@NonNull BaseSubtitleInputBuffer buffer, @NonNull String baseUrl, boolean queueForRendering) {
        this.baseUrl = baseUrl;
        parserHandler.obtainMessage(MSG_SAMPLE, queueForRendering ? 1 : 0, 0, buffer).sendToTarget();
    }

    public void setFormat(SubtitleFormat format) {
        parserHandler.obtainMessage(MSG_FORMAT, format).sendToTarget();
    }

    public void updatePlayerPosition(long position) {
        parserHandler.obtainMessage(MSG_POSITION, position).sendToTarget();
    }

    /**
     * Builds a one-cue WebVTT document lasting from 0 to 1 s and parses it at once on the calling
     * thread instead of through parserHandler. For content "Hi" the parsed text is
     * "WEBVTT\n\n1\n00:00:00.000 --> 00:00:1.000\nHi\n".
     */
    public void initializeWithWebvtt(String content) throws Exception {

        final String expectedHeader = "WEBVTT\n\n";
        final String initData = "1\n00:00:00.000 --> 00:00:1.000\n" + content + "\n";

        setType(TYPE_WEBVTT);
        parseString((expectedHeader + initData), "", 0);

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message, unknown codes included, so Handler never falls back to
        // its own handleMessage.
        switch (msg.what) {
            case MSG_FORMAT:
                handleFormat((SubtitleFormat) msg.obj);
                break;
            case MSG_SAMPLE:
                handleSample((BaseSubtitleInputBuffer) msg.obj, msg.arg1 == 1);
                break;
            case MSG_POSITION:
                handlePosition((Long) msg.obj);
                break;
            case MSG_FLUSH:
                handleFlush();
                break;
            case MSG_DISPOSE:
                // The Java helper is released before the native instance it parses into.
                releaseHelper();
                disposeInstance();
                break;
            default:
                break;
        }

        return true;
    }

    private void releaseHelper() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    private void handleFormat(SubtitleFormat subtitleFormat) {
        // The old helper goes first, so at most one is live. A null format or an unknown MIME type
        // leaves helper null, and samples are dropped until the next format arrives.
        releaseHelper();
        if (subtitleFormat != null) {
            if (MIME_TYPE_VTT.equals(subtitleFormat.sampleMimeType)) {
                helper = new WebVttHelper();
                setType(TYPE_WEBVTT);
            } else if (MIME_TYPE_MP4_VTT.equals(subtitleFormat.sampleMimeType)) {
                helper = new Mp4WebVttHelper();
                setType(TYPE_MP4_WEBVTT);
            } else if (MIME_TYPE_TTML.equals(subtitleFormat.sampleMimeType)) {
                helper = new TtmlHelper();
                setType(TYPE_TTML);
            } else if (MIME_TYPE_SRT.equals(subtitleFormat.sampleMimeType)) {
                helper = new SrtHelper();
                setType(TYPE_SRT);
            } else if (MIME_TYPE_CEA608.equals(subtitleFormat.sampleMimeType)) {
                helper = new Cea608Helper();
                setType(TYPE_CEA608);
            } else if (MIME_TYPE_DVBTTX.equals(subtitleFormat.sampleMimeType)) {
                // The initialization data goes both to the native side and to the helper, which
                // sends it again on every flush.
                helper = new TtxSubsHelper(subtitleFormat.initializationData);
                setTypeAndData(TYPE_TTX, subtitleFormat.initializationData);
            } else if (MIME_TYPE_DVBSUBS.equals(subtitleFormat.sampleMimeType)) {
                helper = new DvbSubsHelper(subtitleFormat.initializationData);
                setTypeAndData(TYPE_DVB, subtitleFormat.initializationData);
            } else {
                Log.e(TAG, "Unknown mime type for subtitle track: " + subtitleFormat.sampleMimeType);
            }
        }
    }

    private void handleSample(BaseSubtitleInputBuffer inputBuffer, boolean queueForRendering) {
        if (helper != null) {
            helper.enqueueInputBuffer(inputBuffer, queueForRendering);
        }
    }

    private void handlePosition(long position) {
        if (helper != null) {
            helper.onPlayerPositionUpdated(position);
        }
    }

    private void handleFlush() {
        if (helper != null) {
            helper.flush();
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Also releases the native instance when the object is garbage-collected.
        disposeInstance();
    }

    //
    // SUBTITLES RENDER FUNCTIONS
    //
    public native void render(SubtitlesRenderContext context, ImagePool imagePool);
    /*
     * UPDATE MODEL
     */

    public native boolean updateRenderModel(long playerTimeUs);
    public native void setRenderFontScale(float scale);

    public native void setRenderLeftMargin(int margin);

    public native void setRenderRightMargin(int margin);

    public native void setRenderTopMargin(int margin);

    public native void setRenderBottomMargin(int margin);

    public native void setRenderFontSize(int size, boolean absolute);

    public native void setRenderForegroundColor(int color, boolean override);

    public native void setRenderWindowColor(int color, boolean override);

    public native void setRenderBackgroundColor(int color, boolean override);

    public native void setRenderRegionColor(int color, boolean override);

    public native void setRenderEdgeType(int color);

    public native void setRenderEdgeColor(int color, boolean override);

    public native void setRenderEdgeThickness(int size, boolean absolute);

    public native void setRenderEdgeBlurRadius(int size, boolean absolute);

    public native void enableRenderAutoFlowText(boolean enable);

    public native void enableRenderDrawOnCanvasArea(boolean enable);

    public native void enableDebugRendering(boolean enabled);

    public native void setImageScalingMode(int mode);

    public native void addImageSubtitle(String key, float x, float y, float width, float height, int pixelFormat, int pixelDepth, long duration) throws Exception;


    //
    //  PARSER FUNCTIONS
    //

    public native void clearPool();

    public native void parseByteArray(byte[] data, long duration) throws Exception;

    public native void parseStringSubsamples(byte[] data, int[] subsamples, long duration) throws Exception;

    public native void parseString(String data, String baseUrl, long duration) throws Exception;

    public native void setType(int type);

    public native void setTypeAndData(int type, @NonNull List<byte[]> initData);

    private native void createInstance();

    private native void disposeInstance();

    private static native void nativeInit();

    static {
        // Runs once when the class loads, before any constructor calls createInstance.
        nativeInit();
    }

    /**
     * Buffer hand-off contract: dequeueInputBuffer lends out a buffer or returns null, and
     * enqueueInputBuffer takes it back and decides whether to parse it. The other methods are
     * reached only through parserHandler messages.
     */
    public interface Helper {

        BaseSubtitleInputBuffer dequeueInputBuffer();

        void enqueueInputBuffer(BaseSubtitleInputBuffer inputBuffer, boolean queueForRendering);

        void flush();

        void onPlayerPositionUpdated(long position);

        void release();
    }

    /**
     * Owns one reusable buffer. isInputBufferDequeued marks it as lent out, so a second dequeue
     * returns null until the buffer comes back. An enqueue without a prior dequeue is ignored
     * entirely.
     */
    public abstract class BaseHelper implements Helper {

        public final BaseSubtitleInputBuffer inputBuffer;
        public int type;
        public volatile boolean isInputBufferDequeued;

        public BaseHelper(int type) {
            this.inputBuffer = new BaseSubtitleInputBuffer();
            this.type = type;
        }

        @Override
        public synchronized BaseSubtitleInputBuffer dequeueInputBuffer() {
            if (!isInputBufferDequeued) {
                isInputBufferDequeued = true;
                return inputBuffer;
            }

            return null;
        }

        @Override
        public void enqueueInputBuffer(BaseSubtitleInputBuffer inputBuffer, boolean queueForRendering) {
            if (isInputBufferDequeued) {
                if (queueForRendering) {
                    // Long.MAX_VALUE marks an unset subsample offset, so timeUs is used instead;
                    // for example, offset MAX_VALUE and timeUs 5000000 give 5000000.
                    long subsampleTime = inputBuffer.subsampleOffsetUs == Long.MAX_VALUE ? inputBuffer.timeUs : inputBuffer.subsampleOffsetUs;
                    try {
                        // More than one subsample sends the raw bytes plus the subsample sizes to
                        // native. Otherwise the bytes up to limit are decoded with the platform
                        // default charset and parsed as one string.
                        if (inputBuffer.subsamples != null && inputBuffer.subsamples.length > 1) {
                            parseStringSubsamples(inputBuffer.data.array(), inputBuffer.subsamples, subsampleTime);
                        } else {
                            parseString(new String(inputBuffer.data.array(), 0, inputBuffer.data.limit()), baseUrl, subsampleTime);
                        }
                    } catch (Exception e) {
                        // Parse errors are ignored.
                    }
                }

                // Cleared whether or not parsing ran or failed, so the buffer can be lent out
                // again.
                isInputBufferDequeued = false;
            }
        }

        @Override
        public void flush() {
            // Drops what native has parsed so far, reclaims the buffer and sends the type to
            // native again.
            clearPool();
            isInputBufferDequeued = false;
            setType(type);
        }

        @Override
        public void release() {
            // Do nothing.
        }

        @Override
        public void onPlayerPositionUpdated(long position) {
            // Do nothing
        }
    }

    /**
     * Orders the priority queue: non-end-of-stream buffers come before end-of-stream ones, then by
     * timeUs, then by queue count. For example, two buffers at timeUs 1000 with counts 3 and 4
     * come out as 3 then 4, keeping enqueue order for equal times.
     */
    public static final class CeaInputBuffer extends BaseSubtitleInputBuffer implements Comparable<CeaInputBuffer> {
        public long queuedInputBufferCount;

        private CeaInputBuffer() {
        }

        @Override
        public int compareTo(@NonNull CeaInputBuffer other) {
            if (this.isEndOfStream() != other.isEndOfStream()) {
                return this.isEndOfStream() ? 1 : -1;
            }
            long delta = this.timeUs - other.timeUs;
            if (delta == 0) {
                delta = this.queuedInputBufferCount - other.queuedInputBufferCount;
                if (delta == 0) {
                    return 0;
                }
            }
            return delta > 0 ? 1 : -1;
        }
    }

    /**
     * Keeps CEA-608 buffers ordered by time and parses them once the player position reaches them.
     */
    public class Cea608Helper implements Helper {
        /**
         * A fixed pool of ten buffers, so at most ten can be lent out or waiting at once.
         * queuedInputBuffers is touched only on the parser thread, because enqueue, position
         * updates and flush all arrive through messages.
         */
        public final LinkedList<CeaInputBuffer> availableInputBuffers = new LinkedList<>();
        public final PriorityQueue<CeaInputBuffer> queuedInputBuffers = new PriorityQueue<>();
        public long queuedInputBufferCount;
        public Cea608Helper() {
            for (int i = 0; i < 10; i++) {
                availableInputBuffers.add(new CeaInputBuffer());
            }
        }

        @Override
        public synchronized BaseSubtitleInputBuffer dequeueInputBuffer() {
            return availableInputBuffers.isEmpty() ? null : availableInputBuffers.pollFirst();
        }

        @Override
        public void enqueueInputBuffer(BaseSubtitleInputBuffer inputBuffer, boolean queueForRendering) {
            // Buffers that are not CeaInputBuffer are neither queued nor returned to the pool.
            if (inputBuffer instanceof CeaInputBuffer) {
                CeaInputBuffer cea608InputBuffer = (CeaInputBuffer) inputBuffer;
                // The counter advances for every CeaInputBuffer enqueued, including ones returned
                // without parsing. It breaks timeUs ties in compareTo.
                cea608InputBuffer.queuedInputBufferCount = queuedInputBufferCount++;

                // Decode-only buffers and buffers not meant for rendering go straight back to the
                // free list. The lock matches dequeueInputBuffer, which polls that list.
                if (!queueForRendering || inputBuffer.isDecodeOnly()) {
                    synchronized (this) {
                        availableInputBuffers.add(cea608InputBuffer);
                    }
                } else {
                    queuedInputBuffers.add(cea608InputBuffer);
                }
            }
        }

        @Override
        public void release() {
            // Do nothing.
        }

        @Override
        public void onPlayerPositionUpdated(long position) {
            // Parses every queued buffer whose time has been reached, earliest first. With buffers
            // at 1000, 2000 and 3000 and position 2000, the first two are parsed and 3000 waits.
            while (!queuedInputBuffers.isEmpty() && queuedInputBuffers.peek().timeUs <= position) {
                CeaInputBuffer inputBuffer = queuedInputBuffers.poll();
                long timeUs = inputBuffer.timeUs;
                try {
                    // Copies only the valid bytes up to limit, not the whole backing array.
                    parseByteArray(Arrays.copyOfRange(inputBuffer.data.array(), 0, inputBuffer.data.limit()), timeUs);
                } catch (Exception e) {
                    // Parse errors are ignored.
                }
                synchronized (this) {
                    availableInputBuffers.add(inputBuffer);
                }
            }
        }

        @Override
        public synchronized void flush() {
            // Pending buffers return to the free list unparsed, and the tie-break counter restarts
            // at zero.
            while (!queuedInputBuffers.isEmpty()) {
                CeaInputBuffer inputBuffer = queuedInputBuffers.poll();
                availableInputBuffers.add(inputBuffer);
            }
            queuedInputBufferCount = 0;
            clearPool();
            setType(TYPE_CEA608);
        }
    }

    public class TtmlHelper extends BaseHelper {

        public TtmlHelper() {
            super(TYPE_TTML);
        }
    }

    public class SrtHelper extends BaseHelper {

        public SrtHelper() {
            super(TYPE_SRT);
        }
    }

    /**
     * Parses raw bytes instead of decoded text, and on flush sends its initialization data to
     * native again with the type.
     */
    public class TtxSubsHelper extends BaseHelper {

        public List initializationData;

        public TtxSubsHelper(List initializationData) {
            super(TYPE_TTX);
            this.initializationData = initializationData;
        }

        @Override
        public void enqueueInputBuffer(BaseSubtitleInputBuffer inputBuffer, boolean queueForRendering) {
            if (isInputBufferDequeued) {
                if (queueForRendering) {
                    long timeUs = inputBuffer.timeUs;
                    try {
                        parseByteArray(Arrays.copyOfRange(inputBuffer.data.array(), 0, inputBuffer.data.limit()), timeUs);
                    } catch (Exception e) {
                        // Parse errors are ignored.
                    }
                }

                isInputBufferDequeued = false;
            }
        }

        @Override
        public void flush() {
            clearPool();
            isInputBufferDequeued = false;
            setTypeAndData(type, initializationData);
        }
    }

    /**
     * Works the same way as TtxSubsHelper, but under the DVB type code and with its own
     * initialization data.
     */
    public class DvbSubsHelper extends BaseHelper {

        public List initializationData;

        public DvbSubsHelper(List initializationData) {
            super(TYPE_DVB);
            this.initializationData = initializationData;
        }

        @Override
        public void enqueueInputBuffer(BaseSubtitleInputBuffer inputBuffer, boolean queueForRendering) {
            if (isInputBufferDequeued) {
                if (queueForRendering) {
                    long timeUs = inputBuffer.timeUs;
                    try {
                        parseByteArray(Arrays.copyOfRange(inputBuffer.data.array(), 0, inputBuffer.data.limit()), timeUs);
                    } catch (Exception e) {
                        // Parse errors are ignored.
                    }
                }

                isInputBufferDequeued = false;
            }
        }

        @Override
        public void flush() {
            clearPool();
            isInputBufferDequeued = false;
            setTypeAndData(type, initializationData);
        }
    }

    public class WebVttHelper extends BaseHelper {

        public WebVttHelper() {
            super(TYPE_WEBVTT);
        }
    }

    /**
     * Holds at most one buffer: dequeue hands out the held buffer and clears the field, so the
     * next dequeue returns null until an enqueue stores one back. Enqueue does not check which
     * buffer it receives.
     */
    public class Mp4WebVttHelper implements Helper {

        public final int BOX_HEADER_SIZE = 8;
        /**
         * Four-character box type codes compared against the type field read from each box header.
         */
        public final int TYPE_payl = Util.getIntegerCodeForString("payl");
        public final int TYPE_sttg = Util.getIntegerCodeForString("sttg");
        public final int TYPE_vttc = Util.getIntegerCodeForString("vttc");


        public BaseSubtitleInputBuffer inputBuffer;
        public final ParsableByteArray sampleData;

        public Mp4WebVttHelper() {
            inputBuffer = new BaseSubtitleInputBuffer();
            sampleData = new ParsableByteArray();
        }

        @Override
        public synchronized BaseSubtitleInputBuffer dequeueInputBuffer() {
            BaseSubtitleInputBuffer tmpinputBuffer = inputBuffer;
            inputBuffer = null;
            return tmpinputBuffer;
        }

        @Override
        public void enqueueInputBuffer(BaseSubtitleInputBuffer inputBuffer, boolean enqueueForRendering) {
            if (enqueueForRendering) {
                try {
                    final String text = parseBoxes(inputBuffer);
                    if (text != null) {
                        long subsampleTime = inputBuffer.subsampleOffsetUs == Long.MAX_VALUE ? inputBuffer.timeUs : inputBuffer.subsampleOffsetUs;
                        parseString(text, baseUrl, subsampleTime);
                    }
                } catch (Exception e) {
                    // Parse errors are ignored.
                }
            }

            // The buffer is stored back even when parsing was skipped or failed, so dequeue works
            // again.
            synchronized (this) {
                this.inputBuffer = inputBuffer;
            }
        }

        @Override
        public void flush() {
            // Unlike BaseHelper's flush, this leaves the held buffer as it is.
            clearPool();
            setType(TYPE_MP4_WEBVTT);
        }

        @Override
        public void release() {
            // Do nothing.
        }

        @Override
        public void onPlayerPositionUpdated(long position) {
            // Do nothing.
        }

        /**
         * Rebuilds WebVTT text from an MP4 sample's boxes. Each vttc box becomes a cue with the
         * same fixed 0 to 1 minute timing line, an sttg body is appended to that line as settings,
         * and a payl body becomes the cue text. Other top-level boxes are skipped. Any bad size
         * returns null and nothing is parsed.
         */
        public final String parseBoxes(BaseSubtitleInputBuffer inputBuffer) {
            this.sampleData.reset(inputBuffer.data.array(), inputBuffer.data.limit());

            String text = "WEBVTT\n\n";

            while (sampleData.bytesLeft() > 0) {
                if (sampleData.bytesLeft() < BOX_HEADER_SIZE) {
                    Log.e(TAG, "Invalid Mp4 WebVTT Top Level box header");
                    return null;
                }

                // Each box header is a 4-byte size that includes the header, followed by a 4-byte
                // type.
                int remainingBoxBytes = sampleData.readInt();
                int boxType = sampleData.readInt();
                // A size of 8 means an empty body. A box of size 20 with only 4 bytes left after
                // its header is rejected.
                if (remainingBoxBytes < BOX_HEADER_SIZE
                        || remainingBoxBytes - BOX_HEADER_SIZE > sampleData.bytesLeft()) {
                    Log.e(TAG, "Invalid Mp4 WebVTT Top Level box size");
                    return null;
                }
                if (boxType == TYPE_vttc) {
                    remainingBoxBytes -= BOX_HEADER_SIZE;
                    text += "00:00:00.000 --> 00:01:00.000";

                    while (remainingBoxBytes > 0) {
                        if (remainingBoxBytes < BOX_HEADER_SIZE) {
                            Log.e(TAG, "Invalid Mp4 WebVTT vtt cue box header");
                            return null;
                        }

                        int childBoxBytes = sampleData.readInt();
                        int childBoxType = sampleData.readInt();
                        remainingBoxBytes -= BOX_HEADER_SIZE;
                        int childbodySize = childBoxBytes - BOX_HEADER_SIZE;
                        // Child sizes are checked against what is left of the parent cue box. For
                        // example, a vttc of size 24 leaves 16 bytes; a payl child of size 16 uses
                        // 8 for its header and 8 for its body, leaving 0.
                        if (childBoxBytes < BOX_HEADER_SIZE || childbodySize > remainingBoxBytes) {
                            Log.e(TAG, "Invalid Mp4 WebVTT vtt cue box size");
                            return null;
                        }
                        // Decodes the child body as UTF-8 starting at the current read position,
                        // then skips past it.
                        String boxData = Util.fromUtf8Bytes(sampleData.data, sampleData.getPosition(), childbodySize);
                        sampleData.skipBytes(childbodySize);
                        remainingBoxBytes -= childbodySize;
                        if (childBoxType == TYPE_sttg) {
                            text += " " + boxData.trim();
                        }

                        if (childBoxType == TYPE_payl) {
                            text += "\n";
                            text += boxData.trim();
                            // Makes the cue end in a blank line so the next cue starts its own
                            // block; text ending in "Hi" gets "\n\n" added.
                            if (!text.endsWith("\n\n")) {
                                if (!text.endsWith("\n")) {
                                    text += "\n";
                                }
                                text += "\n";
                            }
                        }
                    }
                } else {
                    // Any other box type is skipped by its body length.
                    remainingBoxBytes -= BOX_HEADER_SIZE;
                    sampleData.skipBytes(remainingBoxBytes);
                }
            }

            // A sample with no vttc box returns just the header "WEBVTT\n\n", which is still
            // passed to parseString; only null stops parsing.
            return text;
        }

    }

}
