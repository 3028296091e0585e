/*
 * Feeds subtitle samples from ExoPlayer into the SDK's subtitle parser and draws the parsed cues.
 * onEnabled starts a parser thread with a SubtitleParserHelper and attaches it to the
 * SubtitlesView. onStreamChanged hands the helper the converted track format. Each render while
 * started updates the view at the playback position, reads one sample, copies it into a parser
 * input buffer and enqueues it. onPositionReset flushes the parser, and onDisabled detaches the
 * view and disposes of the helper and thread. setView can swap the view at any time.
 */
package com.branovex.sdk.subtitles;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.subtitles.SubtitlesStyleObserver;
import com.branovex.android.utils.ViewScanner;
import com.branovex.logutils.Log;
import com.branovex.sdk.base.subtitles.SubtitleParserHelper;
import com.branovex.sdk.base.subtitles.SubtitlesView;
import com.branovex.sdk.base.subtitles.buffer.BaseSubtitleInputBuffer;
import com.branovex.sdk.base.subtitles.buffer.CryptoInfo;
import com.branovex.sdk.base.subtitles.buffer.DecoderInputBuffer;
import com.branovex.sdk.base.subtitles.utilities.SubtitleFormat;
import com.branovex.subtitles.presentation.SubtitlesStyle;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.SampleStream;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collection;

public class SubtitlesTrackRenderer extends BaseRenderer implements Handler.Callback,
   SubtitlesStyleObserver, PlayerControllerPlugin.ComponentViewListener {

   /**
    * A shared static instance. The plugin builder returns it from getRendererCapabilities, and
    * supportsFormat and supportsMixedMimeTypeAdaptation here delegate to it, so both places give
    * the same answers.
    */
   public static RendererCapabilities RENDERER_CAPABILITIES = new SubtitlesRendererCapabilities();

   /**
    * Runs on the looper passed in, which the plugin takes from the controller's main handler. It
    * is handed to each SubtitleParserHelper, and handleMessage returns false, so this renderer
    * consumes none of its messages.
    */
   public final Handler textRendererHandler;
   /**
    * Reused for every readSource call. After a format read, its format supplies the subsample
    * offset applied to later samples.
    */
   public final FormatHolder formatHolder;
   /**
    * Set on a stream change so that the next readSource passes FLAG_REQUIRE_FORMAT, and cleared
    * once a format has been read.
    */
   public boolean shouldReadFormat = false;
   /**
    * Once this is true, render stops reading samples and stops sending positions to the parser
    * until onPositionReset clears it.
    */
   public boolean inputStreamEnded;
   public SubtitleParserHelper parserHelper;
   public HandlerThread parserThread;
   /**
    * An input buffer taken from the parser but not yet enqueued. It is kept across render calls
    * while nothing is read, and dropped on enqueue, flush and disable.
    */
   public BaseSubtitleInputBuffer subtitleInputBuffer;
   public SubtitlesView view;
   /**
    * True between onEnabled and onDisabled. setView uses it to decide whether a parser helper
    * exists that can be attached to a new view.
    */
   public boolean enabled;
   public final PlayerController playerController;


   public SubtitlesTrackRenderer(SubtitlesView view, Looper looper, PlayerController playerController) {
      super(C.TRACK_TYPE_TEXT);
      this.view = view;
      this.textRendererHandler = new Handler(looper, this);
      this.playerController = playerController;
      this.formatHolder = new FormatHolder();
      this.enabled = false;
   }


   @Override
   public String getName() {
      return "SubtitlesTrackRenderer";
   }

   @Override
   public int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
      return RENDERER_CAPABILITIES.supportsMixedMimeTypeAdaptation();
   }

   @Override
   public final int supportsFormat(Format format) throws ExoPlaybackException {
      return RENDERER_CAPABILITIES.supportsFormat(format);
   }

   @Override
   public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
      // The helper exists only while the renderer is enabled, so a stream change before onEnabled
      // passes no format.
      if (parserHelper != null) {
         shouldReadFormat = true;
         // Only the first format is converted. ExoPlayer's DRM data is copied scheme by scheme, by
         // index, into the SDK's DrmInitData, keeping the scheme type.
         com.google.android.exoplayer2.drm.DrmInitData drmInitData = formats[0].drmInitData;

         com.branovex.sdk.base.subtitles.utilities.DrmInitData branovexDrmInitData = null;
         if (drmInitData != null) {
            com.branovex.sdk.base.subtitles.utilities.DrmInitData.SchemeData[] schemeDatas = new com.branovex.sdk.base.subtitles.utilities.DrmInitData.SchemeData[drmInitData.schemeDataCount];

            for (int i = 0; i < formats[0].drmInitData.schemeDataCount; i++) {
               schemeDatas[i] = new com.branovex.sdk.base.subtitles.utilities.DrmInitData.SchemeData(
                       formats[0].drmInitData.get(i).uuid,
                       formats[0].drmInitData.get(i).licenseServerUrl,
                       formats[0].drmInitData.get(i).mimeType,
                       formats[0].drmInitData.get(i).data,
                       // ExoPlayer 2.14.2's scheme data carries no key ids.
                       null);
            }
            branovexDrmInitData = new com.branovex.sdk.base.subtitles.utilities.DrmInitData(formats[0].drmInitData.schemeType, schemeDatas);
         }

         SubtitleFormat subtitleFormat = SubtitleFormat.createTextSampleSubtitleFormat(
                 formats[0].id,
                 formats[0].label,
                 formats[0].selectionFlags,
                 formats[0].roleFlags,
                 formats[0].bitrate,
                 formats[0].codecs,
                 formats[0].containerMimeType,
                 formats[0].sampleMimeType,
                 formats[0].initializationData,
                 branovexDrmInitData,
                 formats[0].language,
                 // ExoPlayer 2.14.2's format keeps only the normalized language.
                 null,
                 formats[0].accessibilityChannel);

         parserHelper.setFormat(subtitleFormat);
      }
   }

   @Override
   public void onEnabled(boolean joining, boolean mayRenderStartOfStream) throws ExoPlaybackException {
      super.onEnabled(joining, mayRenderStartOfStream);
      // Each enable starts a new parser thread and helper. onDisabled quits and drops them, so
      // they are never reused across enable cycles.
      this.parserThread = new HandlerThread("textParser");
      this.parserThread.start();
      this.parserHelper = new SubtitleParserHelper(this.parserThread.getLooper(), this.textRendererHandler);
      this.enabled = true;
      // A view set while the renderer was disabled is attached here; a view that arrives later is
      // attached by setView.
      if (this.view != null) {
         this.view.setJNIHelper(this.parserHelper);
         this.view.setImagePool(this.parserHelper.imagePool());
      }
   }

   public final void setView(SubtitlesView theView) {
      // Passing the same view, including null when the field is already null, changes nothing.
      if (this.view == theView) {
         return;
      }

      if (this.enabled) {
         // Detaching clears the helper and image pool and posts a redraw, so the old view stops
         // showing cues.
         if (this.view != null) {
            this.view.setJNIHelper(null);
            this.view.setImagePool(null);
            this.view.postInvalidate();
         }
         this.view = theView;
         if (this.view != null) {
            this.view.setJNIHelper(this.parserHelper);
            this.view.setImagePool(this.parserHelper.imagePool());
         }
      } else {
         // While disabled there is no helper yet, and onEnabled attaches whatever view is stored
         // here.
         this.view = theView;
      }
   }

   @Override
   public void onDisabled() {
      if (this.view != null) {
         this.view.setJNIHelper(null);
         this.view.setImagePool(null);
         this.view.postInvalidate();
      }
      this.enabled = false;
      // The helper is asked to dispose before its thread is quit. quitSafely still runs messages
      // that are already due before the looper stops.
      this.parserHelper.disposeWhenReady();
      this.parserHelper = null;
      this.subtitleInputBuffer = null;
      this.parserThread.quitSafely();
      this.parserThread = null;
      super.onDisabled();
   }

   @Override
   public void onPositionReset(long positionUs, boolean joining) {
      // After a seek, reading resumes even if the end of the stream had been reached. The parser's
      // queued input and any held buffer are dropped so samples from before the seek are not
      // parsed.
      this.inputStreamEnded = false;

      if (this.parserHelper != null) {
         this.parserHelper.flush();
         this.subtitleInputBuffer = null;
      }
   }

   /**
    * isEnded and isReady both report true in every state, so this renderer never delays readiness
    * or the end of playback.
    */
   @Override
   public boolean isEnded() {
      return true;
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void render(long positionUs, long elapsedRealtimeUs) {
      // do nothing if we are not ready to play
      int state = this.getState();

      // The value 2 is ExoPlayer's Renderer.STATE_STARTED. While the renderer is only enabled, for
      // example when paused, it neither draws nor reads.
      if (state != 2) {
         return;
      }

      // The view is updated before reading, so it draws from cues that were already parsed for
      // this position.
      if (view != null) {
         this.view.update(positionUs);
      } else {
         Log.w("SubtitlesTrackRenderer", "No SubtitlesView set to render");
      }

      if (!this.inputStreamEnded) {
         // A held buffer that was never filled is reused, and a new one is dequeued only when none
         // is held. If the parser returns null, nothing is read on this call.
         if (this.subtitleInputBuffer == null) {
            this.subtitleInputBuffer = this.parserHelper.dequeueInputBuffer();
         }

         DecoderInputBuffer inputBuffer = this.subtitleInputBuffer;

         if (inputBuffer != null) {
            inputBuffer.clear();

            // ExoPlayer's readSource needs its own buffer type, so a fresh one is read into and
            // then copied over.
            com.google.android.exoplayer2.text.SubtitleInputBuffer exoInputBuffer = new com.google.android.exoplayer2.text.SubtitleInputBuffer();

            // A format read fills formatHolder instead of a buffer, and nothing is enqueued on
            // that call.
            int result = readSource(formatHolder, exoInputBuffer, shouldReadFormat ? SampleStream.FLAG_REQUIRE_FORMAT : 0);

            if (result == C.RESULT_FORMAT_READ) {
               shouldReadFormat = false;
            }

            if (result == C.RESULT_BUFFER_READ) {

               if (exoInputBuffer.isEndOfStream()) {
                  this.inputStreamEnded = true;
                  this.subtitleInputBuffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);

               } else {
                  // Copy data from ExoPlayer decoder buffer
                  copyExoDecoderBufferToSubtitleBuffer(exoInputBuffer, this.subtitleInputBuffer);

                  // Replaces the offset copied from the sample with the one from the last format
                  // read.
                  this.subtitleInputBuffer.subsampleOffsetUs = formatHolder.format.subsampleOffsetUs;
                  this.subtitleInputBuffer.flip();
               }

               SubtitleTrack subtitleTrack = playerController.getSubtitleTrack();
               // The parser gets the directory part of the track URL. For a URL ending in
               // a/b/subs.vtt, the trailing /subs.vtt is cut off to leave a URL ending in a/b. A
               // URL with no slash, or no track at all, gives an empty string.
               String url = subtitleTrack != null ? subtitleTrack.getUrl() : "";
               if (url != null) {
                  int idx = url.lastIndexOf("/");
                  url = idx >= 0 ? url.substring(0, idx) : "";
               }
               parserHelper.enqueueInputBuffer(this.subtitleInputBuffer, url != null ? url : "", result == C.RESULT_BUFFER_READ);
               // Ownership of the buffer passes to the parser, so the next render dequeues a new
               // one.
               this.subtitleInputBuffer = null;
            }
         }

         // The parser receives the playback position on every started render until the input ends.
         this.parserHelper.updatePlayerPosition(positionUs);
      }
   }

   /**
    * Fills the SDK buffer from ExoPlayer's buffer. Crypto info is rebuilt field by field. Payload
    * and supplemental data are copied into newly allocated buffers, so the SDK buffer shares no
    * memory with ExoPlayer's. Each ExoPlayer buffer state is mapped to the matching C flag.
    */
   public final void copyExoDecoderBufferToSubtitleBuffer(com.google.android.exoplayer2.text.SubtitleInputBuffer exoInputBuffer, BaseSubtitleInputBuffer inputBuffer) {

      // Convert encryption data
      CryptoInfo cryptoInfo = new CryptoInfo();

      cryptoInfo.set(exoInputBuffer.cryptoInfo.numSubSamples,
              exoInputBuffer.cryptoInfo.numBytesOfClearData,
              exoInputBuffer.cryptoInfo.numBytesOfEncryptedData,
              exoInputBuffer.cryptoInfo.key,
              exoInputBuffer.cryptoInfo.iv,
              exoInputBuffer.cryptoInfo.mode,
              exoInputBuffer.cryptoInfo.encryptedBlocks,
              exoInputBuffer.cryptoInfo.clearBlocks,
              // ExoPlayer 2.14.2's crypto info has no ECM data.
              null);

      inputBuffer.cryptoInfo = cryptoInfo;
      inputBuffer.data = cloneByteBuffer(exoInputBuffer.data);
      inputBuffer.supplementalData = cloneByteBuffer(exoInputBuffer.supplementalData);
      inputBuffer.subsampleOffsetUs = exoInputBuffer.subsampleOffsetUs;
      // ExoPlayer 2.14.2's input buffer has no subsample sizes; the field stays as clear() left it.
      // inputBuffer.subsamples = exoInputBuffer.subsamples;
      inputBuffer.timeUs = exoInputBuffer.timeUs;

      inputBuffer.addFlag(exoInputBuffer.isDecodeOnly() ? C.BUFFER_FLAG_DECODE_ONLY : 0);
      inputBuffer.addFlag(exoInputBuffer.isEndOfStream() ? C.BUFFER_FLAG_END_OF_STREAM : 0);
      inputBuffer.addFlag(exoInputBuffer.isEncrypted() ? C.BUFFER_FLAG_ENCRYPTED : 0);
      inputBuffer.addFlag(exoInputBuffer.isKeyFrame() ? C.BUFFER_FLAG_KEY_FRAME : 0);
      inputBuffer.addFlag(exoInputBuffer.hasSupplementalData() ? C.BUFFER_FLAG_HAS_SUPPLEMENTAL_DATA : 0);

      inputBuffer.waitingForKeys = exoInputBuffer.waitingForKeys;
   }

   /**
    * Returns null for null input. Otherwise it returns a new buffer of the same capacity and the
    * same direct or heap kind, holding the bytes before the source's position, with position,
    * limit and byte order mirrored. For example, with capacity 16, position 10 and limit 16, the
    * read-only view is flipped to span 0 to 10, ten bytes are copied, and the clone ends at
    * position 10 with limit 16. The source's own position and limit stay unchanged because only
    * the read-only view is flipped.
    */
   public static ByteBuffer cloneByteBuffer(ByteBuffer buffer) {
      ByteBuffer clonedBuffer = null;

      if (buffer != null) {
         if (buffer.isDirect()) {
            clonedBuffer = ByteBuffer.allocateDirect(buffer.capacity());

         } else {
            clonedBuffer = ByteBuffer.allocate(buffer.capacity());
         }

         ByteBuffer readonlyBuffer = buffer.asReadOnlyBuffer();
         ((Buffer) readonlyBuffer).flip();

         // put the cloned data
         clonedBuffer.put(readonlyBuffer);

         // mirror position and limit
         ((Buffer) clonedBuffer).position(buffer.position());
         ((Buffer) clonedBuffer).limit(buffer.limit());

         // mirror order - endianness
         clonedBuffer.order(buffer.order());
      }


      return clonedBuffer;
   }

   @Override
   public boolean handleMessage(Message msg) {
      return false;
   }


   /**
    * The style is forwarded only when a view is set; a view attached later does not get earlier
    * styles from here.
    */
   @Override
   public void onStyleChange(SubtitlesStyle styles) {
      if (view != null) {
         view.onStyleChange(styles);
      }
   }

   /**
    * Called on component view changes once createRenderer has registered this renderer. It looks
    * the view up by id again and hands it to setView, which detaches the old view and attaches the
    * new one.
    */
   @Override
   public void onComponentViewsChanged(PlayerController controller) {
      // This renderer only subscribes to a default Component View, there is nothing else to do
      SubtitlesView theView = (SubtitlesView) controller.getComponentView(R$id.presto_branovex_subtitles_view);
      setView(theView);
   }

   /**
    * Finds the views of type SubtitlesView that carry the subtitles id under the player layout.
    */
   @Override
   public Collection scanComponentViews(ViewGroup playerView) {
      return ViewScanner.scanComponentView(playerView, R$id.presto_branovex_subtitles_view, SubtitlesView.class);
   }
}
