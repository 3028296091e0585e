/*
 * Routes subtitle formats, samples, player positions, flushes and disposal from the caller onto a
 * handler looper. On that looper a format-specific Helper turns them into calls on a native
 * parsing and rendering instance. The public methods only post messages, so handleMessage runs
 * them one at a time and in posting order. A format message has to arrive before samples:
 * handleFormat picks the helper by MIME type and sets the native type, and samples that arrive
 * while no helper exists are dropped. Input buffers are taken with dequeueInputBuffer directly on
 * the caller's thread, filled, and then enqueued, and each helper limits how many can be out at
 * once.
 */
package com.branovex.sdk.subtitles;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.logutils.Log;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.dvb.DvbDecoder;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

class SubtitleParserHelper implements Handler.Callback {
  private static final String TAG = "SubtitleParserHelper";

  /**
   * Values passed to the native setType to select the parser; every helper's flush sends its own
   * value again to reset the native state.
   */
  static final int TYPE_UNKNOWN = -1;
  static final int TYPE_WEBVTT = 0;
  static final int TYPE_SRT = 1;
  static final int TYPE_TTML = 2;
  static final int TYPE_CEA608 = 3;
  static final int TYPE_MP4_WEBVTT = 4;
  static final int TYPE_IMAGE_POOL = 5;

  /**
   * Values accepted by setRenderEdgeType.
   */
  static final int EDGE_TYPE_NONE = 0;
  static final int EDGE_TYPE_OUTLINE = 1;
  static final int EDGE_TYPE_DROP_SHADOW = 2;
  static final int EDGE_TYPE_RAISED = 3;
  static final int EDGE_TYPE_DEPRESSED = 4;

  /**
   * Values accepted by setImageScalingMode.
   */
  static final int IMAGE_SCALE_FILL = 0;
  static final int IMAGE_SCALE_WIDTH_BOTTOM = 1;
  static final int IMAGE_SCALE_WIDTH_TOP = 2;
  static final int IMAGE_SCALE_FIT = 3;

  /**
   * Message codes posted to parserHandler; each one maps to one branch of handleMessage.
   */
  private static final int MSG_FORMAT = 0;

  private static final int MSG_SAMPLE = 1;
  private static final int MSG_DISPOSE = 2;
  private static final int MSG_POSITION = 3;
  private static final int MSG_FLUSH = 4;

  static {
    // Runs once when the class is loaded, before any instance calls createInstance.
    nativeInit();
  }

  private long handle;

  private final Handler rendererHandler;
  /**
   * Bound to the given looper with this object as its callback, so all message handling runs on
   * that looper's thread.
   */
  private final Handler parserHandler;
  /**
   * Shared by render and DvbSubsHelper, which stores decoded bitmaps here under the ids it also
   * registers with the native side.
   */
  private final ImagePool imagePool;
  /**
   * Written on the caller's thread at enqueue time and read on the parser thread when a sample is
   * handled, so it holds the value from the most recent enqueueInputBuffer call.
   */
  private String baseUrl;
  /**
   * Null until a recognised format arrives, and null again after a null or unrecognised format or
   * after dispose.
   */
  private @Nullable Helper helper;

  public SubtitleParserHelper(@NonNull Looper looper, Handler rendererHandler) {
    this.rendererHandler = rendererHandler;
    this.parserHandler = new Handler(looper, this);
    this.imagePool = new ImagePool();
    // Called last, after the handlers and the image pool exist.
    createInstance();
  }

  /**
   * Disposes all resources held by this instance once the pending messages have been handled.
   */
  public synchronized void disposeWhenReady() {
    // Queued behind any pending messages, so earlier samples and flushes are handled before the
    // helper and the native instance are released.
    parserHandler.obtainMessage(MSG_DISPOSE, null).sendToTarget();
  }

  public void flush() {
    parserHandler.obtainMessage(MSG_FLUSH, null).sendToTarget();
  }

  /**
   * Dequeues an input buffer
   *
   * @return An input buffer from the current helper, or null if none is available
   */
  @Nullable
  public SubtitleInputBuffer dequeueInputBuffer() {
    // Copied to a local so that a helper swap on the parser thread cannot turn it null between the
    // check and the call.
    Helper helper = this.helper;
    return helper != null ? helper.dequeueInputBuffer() : null;
  }

  /**
   * Enqueues an input buffer for parsing
   *
   * @param inputBuffer An input buffer dequeued from the current helper {@link #dequeueInputBuffer()}
   */
  public void enqueueInputBuffer(@NonNull SubtitleInputBuffer inputBuffer, @NonNull String baseUrl, boolean doParse) {
    this.baseUrl = baseUrl;
    // doParse travels as arg1 (1 or 0) because a Message has no boolean field.
    parserHandler.obtainMessage(MSG_SAMPLE, doParse ? 1 : 0, 0, inputBuffer).sendToTarget();
  }

  /**
   * Informs the subtitles decoder of the format for the future samples
   *
   * @param format The format of the future samples
   */
  public void setFormat(Format format) {
    parserHandler.obtainMessage(MSG_FORMAT, format).sendToTarget();
  }

  public void updatePlayerPosition(long positionUs) {
    // The position is boxed into a Long as the message object and unboxed in handleMessage.
    parserHandler.obtainMessage(MSG_POSITION, positionUs).sendToTarget();
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Unknown message codes fall through, and the method still returns true, which marks the
    // message as handled.
    switch (msg.what) {
      case MSG_SAMPLE:
        handleSample((SubtitleInputBuffer) msg.obj, msg.arg1 == 1);
        break;
      case MSG_FORMAT:
        handleFormat((Format) msg.obj);
        break;
      case MSG_DISPOSE:
        // The helper goes first because its release can call native methods such as clearPool and
        // setType, which need the instance to still exist.
        releaseHelper();
        disposeInstance();
        break;
      case MSG_POSITION:
        handlePosition((Long) msg.obj);
        break;
      case MSG_FLUSH:
        handleFlush();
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

  private void handleFormat(Format format) {
    // The previous helper is released even when the new format has the same MIME type, so each
    // format change starts from a fresh helper.
    releaseHelper();

    if (format == null) {
      return;
    }

    if ("text/vtt".equals(format.sampleMimeType)) {
      helper = new WebVttHelper();
      setType(TYPE_WEBVTT);
    } else if ("application/x-mp4-vtt".equals(format.sampleMimeType)) {
      helper = new Mp4WebVttHelper();
      setType(TYPE_MP4_WEBVTT);
    } else if ("application/ttml+xml".equals(format.sampleMimeType)) {
      helper = new TtmlHelper();
      setType(TYPE_TTML);
    } else if ("text/plain".equals(format.sampleMimeType)) {
      helper = new SrtHelper();
      setType(TYPE_SRT);
    } else if ("application/cea-608".equals(format.sampleMimeType)) {
      helper = new Cea608Helper();
      setType(TYPE_CEA608);
    } else if ("application/dvbsubs".equals(format.sampleMimeType)) {
      // The DVB decoder is built from the format's initialization data, and its output is rendered
      // from the image pool rather than from text.
      helper = new DvbSubsHelper(format.initializationData);
      setType(TYPE_IMAGE_POOL);
    } else {
      // The helper stays null, so the samples that follow are dropped until another format is set.
      Log.e(TAG, "Unknown mime type for subtitle track: " + format.sampleMimeType);
    }
  }

  private void handleSample(SubtitleInputBuffer inputBuffer, boolean doParse) {
    // Samples that arrive with no helper are discarded without parsing.
    if (helper != null) {
      helper.enqueueInputBuffer(inputBuffer, doParse);
    }
  }


  private void handlePosition(long positionUs) {
    if (helper != null) {
      helper.onPlayerPositionUpdated(positionUs);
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
    // Also disposes the native instance when the object is garbage-collected without
    // disposeWhenReady having run.
    disposeInstance();
  }

  public native void setType(int type);

  public native void parseString(String s, String baseUri, long timeUs) throws Exception;

  public native void parseStringSubsamples(byte[] array, int[] subsamples, long timeUs) throws Exception;

  public native void parseByteArray(byte[] data, long timeUs) throws Exception;

  public native void clearPool();

  public native boolean updateRenderModel(long timeUs);

  public native void render(SubtitlesRenderContext context, ImagePool pool);

  public native void setRenderFontSize(int size, boolean fraction);

  public native void setRenderFontScale(float scale);

  public native void setRenderForegroundColor(int color, boolean def);

  public native void setRenderBackgroundColor(int color, boolean def);

  public native void setRenderRegionColor(int color, boolean def);

  public native void setRenderWindowColor(int color, boolean def);

  public native void setRenderEdgeColor(int color, boolean def);

  public native void setRenderEdgeThickness(int size, boolean fraction);

  public native void setRenderEdgeType(int edgeType);

  public native void setRenderEdgeBlurRadius(int radius, boolean fraction);

  public native void setRenderTopMargin(int margin);

  public native void setRenderBottomMargin(int margin);

  public native void setRenderLeftMargin(int margin);

  public native void setRenderRightMargin(int margin);

  public native void enableDebugRendering(boolean enabled);

  public native void enableRenderAutoFlowText(boolean enabled);

  public native void enableRenderDrawOnCanvasArea(boolean enabled);

  public native void setImageScalingMode(int imageScalingMode);

  public native void addImageSubtitle(String id, float position, float line, float size, float cueBitmapHeight, int width, int height, long presentationTimeUs) throws Exception;

  private static native void nativeInit();

  private native void createInstance();

  private native void disposeInstance();

  /**
   * dequeueInputBuffer is called directly on the caller's thread, while the other methods run from
   * handleMessage on the parser looper; implementations synchronise the buffer hand-off between
   * the two.
   */
  public interface Helper {
    @Nullable
    SubtitleInputBuffer dequeueInputBuffer();

    void enqueueInputBuffer(SubtitleInputBuffer inputBuffer, boolean doParse);

    void onPlayerPositionUpdated(long positionUs);

    void flush();

    void release();
  }

  public ImagePool imagePool() {
    return imagePool;
  }

  /**
   * Text helper with one reusable input buffer, so at most one sample can be out between a dequeue
   * and its enqueue.
   */
  public abstract class BaseHelper implements Helper {

    /**
     * Volatile because it is set on the caller's thread in dequeue and cleared on the parser
     * thread in enqueue.
     */
    public volatile boolean isInputBufferDequeued;
    public final SubtitleInputBuffer inputBuffer = new SubtitleInputBuffer();
    /**
     * Kept so that flush can send the same parser type to the native side again.
     */
    public int type;

    public BaseHelper(int type) {
      this.type = type;
    }

    @Override
    public synchronized SubtitleInputBuffer dequeueInputBuffer() {
      // A second dequeue before the matching enqueue returns null.
      if (isInputBufferDequeued) {
        return null;
      } else {
        isInputBufferDequeued = true;
        return inputBuffer;
      }
    }

    @Override
    public void enqueueInputBuffer(SubtitleInputBuffer inputBuffer, boolean doParse) {
      // An enqueue with no outstanding dequeue is ignored entirely.
      if (isInputBufferDequeued) {
        if (doParse) {
          // Fall back to the sample time when no subsample offset has been set.
          long timeUs = inputBuffer.subsampleOffsetUs == Long.MAX_VALUE ? inputBuffer.timeUs : inputBuffer.subsampleOffsetUs;
          try {
            // With more than one subsample, the native side gets the raw array and the subsample
            // sizes; otherwise the bytes up to limit are decoded as one String in the platform
            // default charset.
            if (inputBuffer.subsamples != null && inputBuffer.subsamples.length > 1) {
              parseStringSubsamples(inputBuffer.data.array(), inputBuffer.subsamples, timeUs);
            } else {
              parseString(new String(inputBuffer.data.array(), 0, inputBuffer.data.limit()), baseUrl, timeUs);
            }
          } catch (Exception e) {
            // ignore
          }
        }

        // Cleared even when doParse was false or the parse threw, so the buffer can be dequeued
        // again.
        isInputBufferDequeued = false;
      }
    }

    @Override
    public void onPlayerPositionUpdated(long positionUs) {
    }

    @Override
    public void flush() {
      // Clears the native cue pool, frees the buffer and resets the native parser by sending the
      // type again.
      clearPool();
      isInputBufferDequeued = false;
      setType(type);
    }

    @Override
    public void release() {
    }
  }

  public class SrtHelper extends BaseHelper {

    public SrtHelper() {
      super(TYPE_SRT);
    }
  }

  public class WebVttHelper extends BaseHelper {

    public WebVttHelper() {
      super(TYPE_WEBVTT);
    }
  }

  public class TtmlHelper extends BaseHelper {

    public TtmlHelper() {
      super(TYPE_TTML);
    }
  }

  /**
   * Decodes DVB samples with the ExoPlayer DvbDecoder into bitmaps, stores each bitmap in
   * imagePool under a new id, and registers its placement with the native side.
   */
  public class DvbSubsHelper implements Helper {

    public final DvbDecoder dvbDecoder;

    /**
     * Not volatile; it is read and written only inside the synchronized dequeue, enqueue and
     * flush.
     */
    public boolean isInputBufferDequeued;
    /**
     * Together with lastTimestampUs, these set how far playback must advance before the next
     * output buffer is pulled.
     */
    public long lastButOneTimestampUs;
    public long lastTimestampUs;
    /**
     * Counter whose decimal string becomes the image id; flush resets it to zero.
     */
    public int imageId;

    public DvbSubsHelper(List<byte[]> initializationData) {
      dvbDecoder = new DvbDecoder(initializationData);
    }

    @Override
    public synchronized SubtitleInputBuffer dequeueInputBuffer() {
      if (isInputBufferDequeued) {
        return null;
      } else {
        try {
          // The decoder returns null when it has no free input buffer, and the flag is set only
          // when a buffer is actually handed out.
          @Nullable SubtitleInputBuffer inputBuffer = dvbDecoder.dequeueInputBuffer();

          if (inputBuffer != null) {
            isInputBufferDequeued = true;
          }

          return inputBuffer;
        } catch (SubtitleDecoderException e) {
          // ignore
        }

        return null;
      }
    }

    @Override
    public synchronized void enqueueInputBuffer(SubtitleInputBuffer inputBuffer, boolean doParse) {
      if (isInputBufferDequeued) {
        try {
          // The buffer goes back to the decoder, which owns it from here on.
          dvbDecoder.queueInputBuffer(inputBuffer);
          // The flag is cleared whether or not queueing succeeds.
          isInputBufferDequeued = false;
        } catch (SubtitleDecoderException e) {
          Log.e(TAG, "Failed to queue DVB subtitle sample: " + e.getMessage());
          isInputBufferDequeued = false;
        }
      }
    }

    @Override
    public void onPlayerPositionUpdated(long positionUs) {
      try {
        SubtitleOutputBuffer outputBuffer;

        // Example: with lastButOne at 1 s and last at 2 s, a position of 0.5 s returns at once,
        // while 1.5 s moves lastButOne to 2 s and pulls the next output buffer.
        if (lastButOneTimestampUs > positionUs) {
          return;
        }

        // Only move on once the position has passed the last but one output buffer.
        lastButOneTimestampUs = lastTimestampUs;

        dvbDecoder.setPositionUs(positionUs);

        // At most one output buffer is taken per position update.
        if ((outputBuffer = (SubtitleOutputBuffer) dvbDecoder.dequeueOutputBuffer()) == null) {
          return;
        }

        lastTimestampUs = outputBuffer.timeUs;

        // Only bitmap cues are registered; text cues in the buffer are skipped.
        for (Cue cue : outputBuffer.getCues(positionUs)) {
          if (cue.bitmap != null) {
            String id = String.valueOf(imageId++);

            imagePool.addImage(id, new ImageEntry(cue.bitmap));

            try {
              // The native side gets the cue geometry, the bitmap's pixel size and the output
              // buffer time under the same id that is used in the pool.
              addImageSubtitle(id, cue.position, cue.line, cue.size, cue.bitmapHeight,
                  cue.bitmap.getWidth(), cue.bitmap.getHeight(), outputBuffer.timeUs);
            } catch (Exception e) {
              // ignore
            }
          }
        }

        outputBuffer.release();
      } catch (SubtitleDecoderException e) {
        // ignore
      }
    }

    @Override
    public synchronized void flush() {
      // Resets the decoder, both image pools, the id counter, the flag and both timestamps, then
      // sends the type again.
      dvbDecoder.flush();
      clearPool();
      imagePool.clear();
      imageId = 0;
      isInputBufferDequeued = false;
      lastButOneTimestampUs = 0;
      lastTimestampUs = 0;
      setType(TYPE_IMAGE_POOL);
    }

    @Override
    public void release() {
      // Flushes first so that both pools are cleared before the decoder is released.
      flush();
      dvbDecoder.release();
    }
  }

  /**
   * Keeps a pool of 10 buffers; enqueued samples wait in a queue ordered by time and enqueue
   * order, and are parsed only when the player position reaches them.
   */
  public class Cea608Helper implements Helper {

    public final LinkedList<CeaInputBuffer> availableInputBuffers = new LinkedList<>();
    public final PriorityQueue<CeaInputBuffer> queuedInputBuffers = new PriorityQueue<>();

    /**
     * A running sequence number that breaks ties between buffers with equal timeUs; flush resets
     * it to zero.
     */
    public long queuedInputBufferCount;

    public Cea608Helper() {
      for (int i = 0; i < 10; i++) {
        availableInputBuffers.add(new CeaInputBuffer());
      }
    }

    @Override
    public synchronized SubtitleInputBuffer dequeueInputBuffer() {
      // Returns null once all 10 buffers are out or queued.
      return availableInputBuffers.isEmpty() ? null : availableInputBuffers.pollFirst();
    }

    @Override
    public void enqueueInputBuffer(SubtitleInputBuffer inputBuffer, boolean doParse) {
      // Buffers that are not CeaInputBuffer instances are ignored and never join the pool.
      if (inputBuffer instanceof CeaInputBuffer) {
        CeaInputBuffer ceaInputBuffer = (CeaInputBuffer) inputBuffer;

        // A sequence number is assigned even to buffers that are returned to the pool without
        // being queued.
        ceaInputBuffer.queuedInputBufferCount = queuedInputBufferCount++;

        // Decode-only samples, or samples with doParse false, go straight back to the free pool
        // without being parsed.
        if (doParse && !inputBuffer.isDecodeOnly()) {
          queuedInputBuffers.add(ceaInputBuffer);
        } else {
          synchronized (this) {
            availableInputBuffers.add(ceaInputBuffer);
          }
        }
      }
    }

    @Override
    public void onPlayerPositionUpdated(long positionUs) {
      // Example: with samples queued at 100, 200 and 300 µs and a position of 250 µs, the ones at
      // 100 and 200 are parsed in that order and the one at 300 waits.
      while (!queuedInputBuffers.isEmpty() && queuedInputBuffers.peek().timeUs <= positionUs) {
        CeaInputBuffer inputBuffer = queuedInputBuffers.poll();
        long timeUs = inputBuffer.timeUs;

        try {
          // Only the bytes up to limit are copied, so stale data beyond it in the reused array is
          // not parsed.
          parseByteArray(Arrays.copyOfRange(inputBuffer.data.array(), 0, inputBuffer.data.limit()), timeUs);
        } catch (Exception e) {
          // ignore
        }

        // The buffer is returned to the free pool even when parsing threw.
        synchronized (this) {
          availableInputBuffers.add(inputBuffer);
        }
      }
    }

    @Override
    public synchronized void flush() {
      // Queued samples are dropped unparsed and their buffers go back to the free pool.
      while (!queuedInputBuffers.isEmpty()) {
        CeaInputBuffer inputBuffer = queuedInputBuffers.poll();
        availableInputBuffers.add(inputBuffer);
      }

      queuedInputBufferCount = 0;
      clearPool();
      setType(TYPE_CEA608);
    }

    @Override
    public void release() {
    }
  }

  /**
   * Ordered so that the PriorityQueue yields earlier samples first and samples with equal times in
   * the order they were enqueued.
   */
  public static final class CeaInputBuffer extends SubtitleInputBuffer implements Comparable {

    public long queuedInputBufferCount;

    private CeaInputBuffer() {
    }

    @Override
    public int compareTo(@NonNull Object o) {
      return compareTo((CeaInputBuffer) o);
    }

    public int compareTo(@NonNull CeaInputBuffer o) {
      // End-of-stream buffers sort after all other buffers.
      if (isEndOfStream() != o.isEndOfStream()) {
        return isEndOfStream() ? 1 : -1;
      }

      // Example: at an equal time of 500 µs, counts 3 and 7 give a difference of -4, so -1 is
      // returned and the earlier-enqueued buffer is parsed first.
      long diff = timeUs - o.timeUs;

      if (diff == 0) {
        diff = queuedInputBufferCount - o.queuedInputBufferCount;

        if (diff == 0) {
          return 0;
        }
      }

      // Only the sign of the long difference is returned, so large time gaps are never truncated
      // to int.
      return diff > 0 ? 1 : -1;
    }
  }

  /**
   * Converts ISO base media WebVTT cue boxes in each sample into a WebVTT text document and passes
   * it to the native parseString.
   */
  public class Mp4WebVttHelper implements Helper {
    /**
     * The single buffer; it is null while handed out, so only one sample can be pending at a time.
     */
    public SubtitleInputBuffer inputBuffer;

    public final int BOX_HEADER_SIZE = 8;
    /**
     * Four-character box type codes packed into ints, compared with the type field read from each
     * box header.
     */
    public final int TYPE_payl;
    public final int TYPE_sttg;
    public final int TYPE_vttc;

    /**
     * Reader that is reset onto each sample's bytes in parseBoxes.
     */
    public final ParsableByteArray sampleData;

    public Mp4WebVttHelper()
    {
      TYPE_payl = Util.getIntegerCodeForString("payl");
      TYPE_sttg = Util.getIntegerCodeForString("sttg");
      TYPE_vttc = Util.getIntegerCodeForString("vttc");
      inputBuffer = new SubtitleInputBuffer();
      sampleData = new ParsableByteArray();
    }

    @Override
    public synchronized SubtitleInputBuffer dequeueInputBuffer() {
      // Handing the buffer out sets the field to null, so a second dequeue returns null until
      // enqueue puts a buffer back.
      SubtitleInputBuffer currentInputBuffer = inputBuffer;
      inputBuffer = null;
      return currentInputBuffer;
    }

    @Override
    public void enqueueInputBuffer(SubtitleInputBuffer inputBuffer, boolean doParse) {
      if (doParse) {
        try {
          // A null result means the sample was malformed, and nothing is passed to the native
          // parser.
          String resultString = parseBoxes(inputBuffer);
          // If subsample offset has not been set use the sample time code as a fallback.
          long timeUs = inputBuffer.subsampleOffsetUs == Long.MAX_VALUE ? inputBuffer.timeUs : inputBuffer.subsampleOffsetUs;

          if(resultString != null)
          {
            parseString(resultString, baseUrl, timeUs);
          }
        } catch (Exception e) {
          // ignore
        }

      }

      synchronized(this) {
        // Whatever buffer was passed in becomes the next one handed out, whether or not parsing
        // ran or succeeded.
        this.inputBuffer = inputBuffer;
      }
    }

    @Override
    public void onPlayerPositionUpdated(long positionUs) {
    }

    @Override
    public void flush() {
      clearPool();
      setType(TYPE_MP4_WEBVTT);
    }

    @Override
    public void release() {
    }

    public final String parseBoxes(SubtitleInputBuffer inputBuffer)
    {
      /**
       * WebVTT in ISO base media file format (ISO/IEC 14496-30)
       * {
       *   size                4 bytes - the size of this box, in bytes (BOX_HEADER_SIZE + size of children)
       *   type                4 bytes
       *   boxdata             * bytes - box specific fields
       *
       *   For this specific case
       *   {
       *      mp4 top level boxes are either
       *          empty ( only header )
       *          Box 'vttc' {
       *              Box 'sttg' ( optional )
       *              Box 'payl'
       *          }
       *   }
       *   More than one 'vttc' box could be present.
       * }
       **/
      sampleData.reset(inputBuffer.data.array(), inputBuffer.data.limit());
      // The header makes each sample a complete WebVTT document on its own.
      String resultString = "WEBVTT\n\n";

      while (sampleData.bytesLeft() > 0)
      {
        // Fewer than 8 bytes left cannot hold a box header, so the whole sample is rejected.
        if (sampleData.bytesLeft() < BOX_HEADER_SIZE) {
          Log.e(TAG, "Invalid Mp4 WebVTT Top Level box header");
          return null;
        }

        int boxSize = sampleData.readInt();
        int boxType = sampleData.readInt();

        // Example: a box claiming 20 bytes with only 10 left after its header needs 12, so the
        // sample is rejected.
        if (boxSize < BOX_HEADER_SIZE || boxSize - BOX_HEADER_SIZE > sampleData.bytesLeft()) {
          Log.e(TAG, "Invalid Mp4 WebVTT Top Level box size");
          return null;
        }

        if (boxType == TYPE_vttc) {
          int remainingBoxLen = boxSize - BOX_HEADER_SIZE;

          // Fixed cue timing; the sample time is passed to the parser separately
          resultString = resultString + "00:00:00.000 --> 00:01:00.000";

          while (remainingBoxLen > 0)
          {
            if (remainingBoxLen >= BOX_HEADER_SIZE)
            {
              int subBoxSize = sampleData.readInt();
              int subBoxType = sampleData.readInt();
              // remainingBoxLen is reduced by each header and payload, so the loop ends exactly at
              // the end of the vttc box.
              remainingBoxLen -= BOX_HEADER_SIZE;

              if (subBoxSize < BOX_HEADER_SIZE) {
                Log.e(TAG, "Invalid Mp4 WebVTT vtt cue box size");
                return null;
              }

              int payloadSize = subBoxSize - BOX_HEADER_SIZE;

              // The child payload has to fit within both the parent box and the sample.
              if (payloadSize > remainingBoxLen || payloadSize > sampleData.bytesLeft()) {
                Log.e(TAG, "Invalid Mp4 WebVTT vtt cue box size");
                return null;
              }
              // The payload is read in place from the backing array at the current position and
              // then skipped.
              String boxContent = Util.fromUtf8Bytes(sampleData.data, sampleData.getPosition(),
                      payloadSize);

              sampleData.skipBytes(payloadSize);
              remainingBoxLen -= payloadSize;

              // Settings go on the timing line after a space, and cue text goes on a new line, so
              // 'sttg' then 'payl' yields for example "00:00:00.000 --> 00:01:00.000
              // align:start\nHello".
              if (subBoxType == TYPE_sttg) {
                // Cue properties
                resultString = resultString + " " + boxContent.trim();
              }

              if (subBoxType == TYPE_payl) {
                resultString = resultString + "\n";
                // Cue text
                resultString = resultString + boxContent.trim();
              }
            }
            else
            {
              Log.e(TAG, "Invalid Mp4 WebVTT vtt cue box header");
              return null;
            }
          }

          // Each cue box leaves the text ending in a blank line, which separates one cue from
          // the next.
          if (!resultString.endsWith("\n\n")) {
            if (!resultString.endsWith("\n")) {
              resultString = resultString + "\n";
            }

            resultString = resultString + "\n";
          }
        } else {
          // Other top-level boxes are skipped by their payload length, which is zero for a box
          // that is only a header.
          sampleData.skipBytes(boxSize - BOX_HEADER_SIZE);
        }
      }

      // A sample that holds no vttc box returns just the header.
      return resultString;
    }
  }
}
