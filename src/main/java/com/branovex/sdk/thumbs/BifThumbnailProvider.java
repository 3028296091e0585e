/*
 * Serves thumbnail bitmaps from a single BIF file. On the first request, a background executor
 * fetches the file through the ThumbnailLoader, as one byte array or as a stream, and parses its
 * header and index into Bif entries. Requests whose entry already holds image data are decoded on
 * a second executor and delivered on the player's main handler. Otherwise only the latest request
 * is remembered, and maybeRetrigger replays it as entries finish loading. Load errors go to the
 * player listeners, and destroy disposes the loader, stops both executors and sets a flag that
 * suppresses late deliveries.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.branovex.android.downloader.DownloadableResource;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link ThumbnailProvider} that is based on a {@link Bif} thumbnail source.
 */
public class BifThumbnailProvider implements ThumbnailProvider {

    public ThumbnailLoader loader;
    /**
     * Only the latest unsatisfied request is kept, so a new miss overwrites the previous one and
     * that older callback is never called. A position of -1 means nothing is pending, and both
     * fields are read and cleared under lock.
     */
    public ThumbnailProvider.Callback lastRequestedCallback;
    public long lastRequestedPositionUs = -1;
    public final Uri sourceUri;

    /**
     * Guards the bif reference and the pending request fields; Bif has its own entryAccessLock for
     * the entries and their data.
     */
    public final Object lock = new Object();
    public final PlayerController playerController;
    /**
     * There are two single-thread executors: one runs the one-time fetch and parse, the other
     * decodes bitmaps, so a decode for an already loaded entry does not queue behind a parse still
     * in progress.
     */
    public final ExecutorService backgroundLoader;
    public final ExecutorService backgroundProvider;

    /**
     * Set by destroy and checked just before a decoded bitmap is posted, so results that finish
     * after destruction are dropped.
     */
    public final AtomicBoolean loaderInterrupted;

    /**
     * Set on the first getThumbnail call so the file is fetched at most once per provider; later
     * calls only query the parsed index.
     */
    public boolean initialized;
    public Bif bif;

    public BifThumbnailProvider(ThumbnailLoader.Factory loaderFactory, PlayerController playerController, Uri sourceUri) {
        this.loader = loaderFactory.create();
        this.sourceUri = sourceUri;
        this.playerController = playerController;
        loaderInterrupted = new AtomicBoolean(false);
        backgroundLoader = Util.newSingleThreadExecutor("Thumbnail-Loader");
        backgroundProvider = Util.newSingleThreadExecutor("Thumbnail-Provider");
    }

    @Override
    public void destroy() {
        ThumbnailLoader loader = this.loader;
        if (loader != null) {
            loader.dispose();
        }
        // shutdownNow interrupts running tasks, and the decode task checks both the thread
        // interrupt and loaderInterrupted before posting.
        backgroundLoader.shutdownNow();
        backgroundProvider.shutdownNow();
        loaderInterrupted.set(true);
    }

    @Override
    public DownloadableResource[] getDownloadableResources(String groupId, File downloadDir, Bundle requestedResources) {
        // Describes the source URI as a single resource with length -1. The thumbnail track in the
        // bundle, if present, decides whether the target path is built as relative. Any exception
        // is logged and null is returned instead of an array.
        try {
            ThumbnailDataTrack thumbTrack = (ThumbnailDataTrack) requestedResources.getParcelable("com.branovex.thumbnail.data");

            boolean relativeUrl = thumbTrack != null && thumbTrack.isRelativeUrl();
            DownloadableResource res = new DownloadableResource();
            res.uri = sourceUri;
            res.length = -1L;
            res.type = 4;

            //Create the new URI and target
            File target = DownloadableResource.createTarget(res.uri, downloadDir, groupId, relativeUrl);
            res.target = target.toString();
            return new DownloadableResource[]{res};
        } catch (Exception e) {
            Log.e("BifThumbnailProvider", "Error while loading index to generate downloadable resources: " + e);
        }
        return null;
    }

    /**
     * Provides a thumbnail for the specified {@code positionUs} and passes it to the given {@link
     * ThumbnailProvider.Callback}. The callback will only be invoked if the requested thumbnail is returned
     * successfully. The requested and returned positions may be different, depending on the
     * implementation.
     *
     * @param positionUs       The position in microseconds for which a thumbnail is requested.
     * @param callback         A callback to receive the result.
     * @param windowThumbIndex Selects which thumbnail around the position is returned.
     */
    @Override
    public void getThumbnail(final long positionUs, final Callback callback, final int windowThumbIndex) {
        if (!initialized) {
            initialized = true;
            backgroundLoader.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Without streaming, the whole file is parsed under the lock and then
                        // maybeRetrigger(-1) replays any pending request, since all images are now
                        // present. With streaming, the Bif is published first so lookups see
                        // entries as they fill, and the parser calls maybeRetrigger after each
                        // image.
                        if (!loader.isStreamingSupported()) {
                            byte[] data = loader.load(sourceUri);
                            synchronized (lock) {
                                bif = new Bif();
                                bif.load(data, windowThumbIndex);
                            }
                            //Trigger finally
                            maybeRetrigger(-1, windowThumbIndex);
                        } else {
                            InputStream in = loader.loadStream(sourceUri);
                            synchronized (lock) {
                                bif = new Bif();
                            }
                            bif.load(in, BifThumbnailProvider.this, windowThumbIndex);
                        }
                    } catch (Exception ex) {
                        // HTTP failures are wrapped with createError, and any other exception with
                        // codes 1 and 24. Nothing is reported when there is no player controller.
                        if (playerController != null) {
                            BranovexPlayerException playerException;
                            if (ex instanceof HttpDataSource.InvalidResponseCodeException) {
                                playerException = BranovexPlayerException.createError(1,
                                        "Error while downloading thumbnail data.", (HttpDataSource.InvalidResponseCodeException) ex);
                            } else if (ex instanceof HttpDataSource.HttpDataSourceException) {
                                playerException = BranovexPlayerException.createError(1,
                                        "Error while downloading thumbnail data.", (HttpDataSource.HttpDataSourceException) ex);
                            } else {
                                playerException = new BranovexPlayerException(1,
                                        24,
                                        "Error while downloading thumbnail data.", ex);
                            }
                            playerController.getPlayerListeners().fireError(
                                    playerException);
                        }
                    } finally {
                        // Lets the loader thread end after its single task; initialized prevents
                        // any further submission.
                        backgroundLoader.shutdown();
                    }
                }
            });
        }

        boolean loadInBg = false;
        synchronized (lock) {
            // On a miss the request is stored for later replay; on a hit, where the entry exists
            // and has data, decoding moves to the background.
            if (bif == null || !bif.hasBifEntry(positionUs, windowThumbIndex)) {
                //Trigger loading based on the future time
                this.lastRequestedCallback = callback;
                this.lastRequestedPositionUs = positionUs;
            } else {
                loadInBg = true;
            }
        }
        if (loadInBg) {
            //the indexes was already loaded, so load the thumbnail in the background
            backgroundProvider.submit(new Runnable() {
                @Override
                public void run() {
                    BifEntry bifEntry;
                    synchronized (lock) {
                        // The entry is looked up again inside the task with requireData set, and a
                        // null result means nothing is delivered.
                        bifEntry = bif.getBifEntry(positionUs, windowThumbIndex, true);
                    }
                    if (bifEntry != null) {
                        final long entryTimestampUs = bifEntry.timestampUs;
                        // Decoding runs outside both locks, since an entry's data array is only
                        // assigned once and not changed afterwards.
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(bifEntry.data, 0, bifEntry.data.length);
                        // Thread.interrupted also clears the interrupt flag. Either an interrupt
                        // from shutdownNow or the destroy flag skips posting, so the callback
                        // never runs after destroy has completed this check.
                        if (!Thread.interrupted() && !loaderInterrupted.get()) {
                            playerController.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // The callback receives both the requested position and the
                                    // timestamp of the entry actually chosen, which can differ.
                                    callback.onThumbnailLoaded(positionUs, entryTimestampUs, bitmap);
                                }
                            });

                        }
                    }
                }
            });
        }
    }

    @Override
    public void getThumbnail(long positionUs, Callback callback, int windowThumbIndex, long distance) {
        // The distance argument is ignored; selection depends only on windowThumbIndex.
        getThumbnail(positionUs, callback, windowThumbIndex);
    }

    /**
     * A negative timeUs replays the pending request unconditionally. Otherwise it is replayed only
     * when the pending position is at or before timeUs, the timestamp of the image just loaded.
     * For example, with a pending position of 12,000,000 µs, loading the entry at 10,000,000 does
     * nothing, while loading the entry at 15,000,000 replays it. The fields are cleared before
     * getThumbnail runs, so a request that still misses registers itself again. The re-entrant
     * lock allows that nested call.
     */
    public final void maybeRetrigger(long timeUs, int windowThumbIndex) {
        synchronized (lock) {
            //Make sure we have something to retrigger
            if (this.lastRequestedCallback != null && this.lastRequestedPositionUs >= 0) {
                boolean retrigger = false;
                if (timeUs < 0) {
                    //Always re-trigger
                    retrigger = true;
                } else if (lastRequestedPositionUs <= timeUs) {
                    retrigger = true;
                }
                if (retrigger) {
                    Callback callback = this.lastRequestedCallback;
                    long positionUs = this.lastRequestedPositionUs;
                    this.lastRequestedPositionUs = -1;
                    this.lastRequestedCallback = null;
                    getThumbnail(positionUs, callback, windowThumbIndex);
                }
            }
        }
    }

    /**
     * Holds the parsed index. The entries array is published before any image data is read, and
     * each entry's data is filled in later, all under entryAccessLock.
     */
    public static class Bif {

        public BifEntry[] entries;
        public final Object entryAccessLock = new Object();

        private Bif() {}

        /**
         * Finds the first entry from index 1 whose timestamp is at or after timeUs. Mode 1 picks
         * that entry, mode 2 the nearer of it and its predecessor (ties go to the earlier one),
         * and any other mode the predecessor. With entries at 0, 5 s and 10 s and a time of 7 s,
         * these give 10 s, 5 s (2 s away versus 3 s) and 5 s. Times past the last entry, or a
         * single-entry array, return the last entry. With requireData, an entry without data
         * yields null rather than a neighbour.
         */
        public BifEntry getBifEntry(long timeUs, int windowThumbIndex, boolean requireData) {
            synchronized (entryAccessLock) {
                if (entries != null) {
                    //Start at 1 so that the previous entry can be inspected as well
                    for (int i = 1; i < entries.length; i++) {
                        BifEntry entry = entries[i];
                        //We have landed in the "container" i, which means that this index which starts at 1 is
                        //representing the first timestamp, so to get the data for the passed time the index
                        //moves to the left unless a distance strategy is defined
                        if (entry == null) {
                            return null;
                        } else if (entry.timestampUs >= timeUs) {
                            int index = i - 1;
                            switch (windowThumbIndex) {
                                case 2:
                                    //Closest entry
                                    long distanceCurrent = Math.abs(entries[i - 1].timestampUs - timeUs);
                                    long distanceNext = Math.abs(entries[i].timestampUs - timeUs);
                                    index = distanceCurrent <= distanceNext ? i - 1 : i;
                                    break;
                                case 1:
                                    //Next entry
                                    index = i;
                                    break;
                            }
                            BifEntry candidate = entries[index];
                            if (candidate == null || (requireData && candidate.data == null)) {
                                candidate = null;
                            }
                            return candidate;
                        }
                    }
                    //Position lies after the last timestamp, so the last entry is used
                    if (entries.length > 0) {
                        BifEntry last = entries[entries.length - 1];
                        if (last != null && (!requireData || last.data != null)) {
                            return last;
                        }
                    }
                }
            }
            return null;
        }

        public boolean hasBifEntry(long timeUs, int windowThumbIndex) {
            return getBifEntry(timeUs, windowThumbIndex, true) != null;
        }

        /**
         * Passes no provider, so no replay happens per image; the caller replays once after the
         * whole load.
         */
        public void load(byte[] bifData, int windowThumbIndex) throws IOException {
            load(new ByteArrayInputStream(bifData), null, windowThumbIndex);
        }

        /**
         * The first eight bytes, read big-endian, must equal the fixed signature constant. Then
         * come a version, an image count, a timestamp multiplier and 44 padding bytes, followed by
         * imageCount + 1 little-endian pairs of timestamp and offset. Image chunks are then read
         * back to back from the current stream position, so offsets matter only through their
         * differences. For example, offsets 1000, 1500 and 2300 give chunks of 500 and 800 bytes.
         */
        public void load(InputStream input, BifThumbnailProvider thumbNailProvider, int windowThumbIndex) throws IOException {
            ParsableInputStream in = new ParsableInputStream(input);
            if (in.readLong() == -8556195776835216886L) {

                //Skip version
                in.readLittleEndianInt();

                //Number of images; the index holds one more entry that marks the end of the last image
                long imageCount = in.readLittleEndianUnsignedInt();

                long millisToMicrosMulti = 1000;
                long timeStampMulti = in.readLittleEndianUnsignedInt();
                if (timeStampMulti == 0) {
                    //Default for undefined to 1000ms
                    timeStampMulti = 1000;
                }
                //Skip padding (44 bytes)
                in.skip(44);

                // Keeps the loop counter, which runs up to imageCount inclusive, and the array
                // size within int range.
                if (imageCount > Integer.MAX_VALUE - 1) {
                    throw new IOException("Invalid number of images: " + imageCount);
                }

                //Collect the entries as they are read so we know how big the file has to be per image
                List<BifEntry> indexEntries = new ArrayList<>();

                //Now go through all entries and store timestamps + offsets
                for (int i = 0; i <= imageCount; i++) {
                    BifEntry entry = new BifEntry();
                    // The raw value counts multiplier-millisecond units, converted to
                    // microseconds. For example, a value of 3 with a multiplier of 1000 gives 3 ×
                    // 1000 × 1000 = 3,000,000 µs.
                    entry.timestampUs = (in.readLittleEndianUnsignedInt() * timeStampMulti) * millisToMicrosMulti;
                    entry.startOffset = in.readLittleEndianUnsignedInt();

                    if (i > 0) {
                        //We can now assign the ending offset for the previous entry
                        BifEntry previous = indexEntries.get(i - 1);
                        // Offsets must not decrease, and each gap must fit in an int because it
                        // becomes a chunk size below.
                        if (entry.startOffset < previous.startOffset
                                || entry.startOffset - previous.startOffset > Integer.MAX_VALUE) {
                            throw new IOException("Invalid image offset " + entry.startOffset + " at index " + i);
                        }
                        previous.endOffset = entry.startOffset;
                    }

                    //We only store the index and NOT the entry containing the total length of the last entry
                    if (i < imageCount) {
                        indexEntries.add(entry);
                    }
                }

                // Publishing under the lock lets lookups see timestamps while image data is still
                // null, which hasBifEntry treats as missing.
                synchronized (entryAccessLock) {
                    entries = indexEntries.toArray(new BifEntry[0]);
                }

                for (int i = 0; i < entries.length; i++) {
                    int chunkSize;
                    long timestampUs;
                    synchronized (entryAccessLock) {
                        BifEntry entry = entries[i];
                        chunkSize = (int) (entry.endOffset - entry.startOffset);
                        timestampUs = entry.timestampUs;
                    }
                    //Read the entry from the input stream
                    byte[] data = readChunk(in, chunkSize);
                    // A short chunk ends the whole load with an IOException, and the entries read
                    // so far keep their data.
                    if (data.length != chunkSize) throw new IOException("Was expecting to read " + chunkSize + " but got " + data.length);
                    synchronized (entryAccessLock) {
                        entries[i].data = data;
                    }
                    //Re-trigger thumbnail after every entry
                    if (thumbNailProvider != null) {
                        // Passes the just-loaded timestamp so a pending request at or before it is
                        // replayed; after the final image, -1 forces a replay.
                        thumbNailProvider.maybeRetrigger(i == entries.length - 1 ? -1 : timestampUs, windowThumbIndex);
                    }
                }
            } else {
                throw new IOException("Not a BIF file!");
            }
        }

        /**
         * Reads up to 8192 bytes at a time and stops early at the end of the stream, so the result
         * may be shorter than chunkSize, which the caller checks. A chunkSize of 0 yields an empty
         * array.
         */
        private static byte[] readChunk(ParsableInputStream in, int chunkSize) throws IOException {
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(chunkSize, buffer.length));
            int remaining = chunkSize;
            while (remaining > 0) {
                int read = in.readBytes(buffer, 0, Math.min(buffer.length, remaining));
                if (read <= 0) {
                    break;
                }
                out.write(buffer, 0, read);
                remaining -= read;
            }
            return out.toByteArray();
        }
    }

    /**
     * Offsets are byte positions from the index, with endOffset taken from the next pair's start
     * offset. data stays null until its chunk is read.
     */
    public static class BifEntry {
        public long timestampUs;
        public long startOffset;
        public long endOffset;
        public byte[] data;

        private BifEntry() {}
    }

    /**
     * Single-byte reads throw IOException at the end of the stream instead of returning -1.
     */
    public static class ParsableInputStream {
        public final InputStream input;

        private ParsableInputStream(InputStream input) {
            this.input = input;
        }

        /**
         * Big-endian: the first byte read lands in the highest eight bits.
         */
        public long readLong() throws IOException {
            long result = 0;
            int i = 7;
            while (i >= 0) {
                //Load as long
                long b = 0;
                b |= 0xFF & readByte();
                result |= b << (i * 8);
                i--;
            }
            return result;
        }

        public final int readByte() throws IOException {
            int candidate = input.read();
            if (candidate == -1) {
                throw new IOException("Unexpected end of stream while parsing Bif Data");
            }
            return candidate;
        }

        /**
         * Little-endian: the first byte read is the lowest. The result is a signed int, so a high
         * bit of 1 gives a negative value.
         */
        public int readLittleEndianInt() throws IOException {
            int result = 0;
            int i = 0;
            while (i < 4) {
                //Load as long
                long b = 0;
                b |= 0xFF & readByte();
                result |= b << (i * 8);
                i++;
            }
            return result;
        }

        /**
         * Accumulates in a long so values above Integer.MAX_VALUE stay positive. For example, the
         * bytes 01 00 00 80 give 0x80000001 = 2147483649.
         */
        public long readLittleEndianUnsignedInt() throws IOException {
            long result = 0;
            int i = 0;
            while (i < 4) {
                //Load as long
                long b = 0;
                b |= (0xFF & readByte());
                result |= (b << (8 * i));
                i++;
            }
            return result;
        }

        public long skip(int length) throws IOException {
            // Returns what the underlying stream reports, which may be fewer bytes than requested.
            return input.skip(length);
        }

        /**
         * Repeats reads until length bytes are collected or the stream ends. If the very first
         * read hits the end, -1 is returned.
         */
        public int readBytes(byte[] data, int offset, int length) throws IOException {
            int read = input.read(data, offset, length);
            int totalRead = read;
            while (totalRead < length && read != -1) {
                //Read more
                read = input.read(data, totalRead, length - totalRead);
                if (read == -1) {
                    break;
                }
                totalRead += read;
            }
            return totalRead;
        }
    }
}
