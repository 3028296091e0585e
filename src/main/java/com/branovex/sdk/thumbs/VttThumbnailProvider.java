/*
 * Loads a WebVTT thumbnail file through one loader and parses it into the base class index,
 * replacing earlier entries. The parser demands an exact WEBVTT first line, then reads non-empty
 * lines in pairs: a timing line that gives the start timestamp and an image line that gives the
 * URI and optional grid rectangle. An entry is added only when both lines of a pair parse, and a
 * timing line that fails leaves the following line to be tried as a timing line.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import com.branovex.android.player.PlayerController;
import com.branovex.logutils.Log;
import com.branovex.utils.IOUtils;
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VttThumbnailProvider extends AbstractThumbnailProvider {


    public final ThumbnailLoader loader;

    public VttThumbnailProvider(ThumbnailLoader.Factory loaderFactory, PlayerController playerController, LoadingStrategy loadingStrategy, Uri uri) {
        super(loaderFactory, playerController, loadingStrategy, uri);
        loader = loaderFactory.create();
    }

    @Override
    public void loadIndex() throws IOException {

        // Loading runs before the interruption check; if interrupted meanwhile, the downloaded
        // data is discarded and the index stays as it was.
        final byte[] data = loader.load(sourceUri);

        if (!loaderInterrupted.get()) {
            final VttParser parser = new VttParser(index, sourceUri);
            parser.load(data);
        }
    }

    public static class VttParser {


        /**
         * Captures start, end and trailing settings around "-->", though only the start group is
         * used.
         */
        public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
        /**
         * The whole fragment must be xywh= with four runs of digits.
         */
        public static final Pattern GRID_COORDINATES_PATTERN = Pattern.compile("^xywh=(\\d+),(\\d+),(\\d+),(\\d+)$");
        public final ThumbnailIndex index;
        public final Uri sourceUri;

        private VttParser(ThumbnailIndex index, Uri sourceUri) {
            this.index = index;
            this.sourceUri = sourceUri;
        }

        public void load(byte[] bytes) throws IOException {
            load(new ByteArrayInputStream(bytes));
        }

        public void load(InputStream attachmentBytes) throws IOException {
            // Used to parse an external vtt file.
            index.clear();
            BufferedReader attachmentReader = null;
            try {
                attachmentReader = new BufferedReader(new InputStreamReader(attachmentBytes));
                readVttHeader(attachmentReader);

                String line;
                ThumbnailEntry cue = null;
                while ((line = attachmentReader.readLine()) != null) {
                    // Example: a bad timing line leaves cue null, so the next line, its image
                    // reference, is tried as timing, fails and is skipped too.
                    if (line.trim().isEmpty()) {
                        // Do nothing
                    } else if (cue == null) {
                        cue = readVttTimeLine(line);
                    } else {
                        // On success the same cue object comes back; either way cue is reset so
                        // the next non-empty line is read as timing.
                        final ThumbnailEntry readCue = readVttCueLine(line, cue);
                        if (readCue != null) {
                            index.add(cue);
                        }
                        cue = null;
                    }
                }

            } finally {
                // Closing the reader also closes the wrapped input stream, including in the error
                // path.
                IOUtils.closeQuietly(attachmentReader);

            }
        }


        public final ThumbnailEntry readVttTimeLine(String line) {
            Matcher cueHeaderMatcher = CUE_HEADER_PATTERN.matcher(line);
            if (cueHeaderMatcher.matches()) {
                try {
                    ThumbnailEntry entry = new ThumbnailEntry();
                    // Example: "00:01.000 --> 00:02.000" stores 1,000,000 microseconds; the end
                    // time is ignored.
                    entry.timestampUs = WebvttParserUtil.parseTimestampUs(cueHeaderMatcher.group(1));
                    return entry;
                } catch (NumberFormatException e) {
                    Log.w("MediaCodecInfo", "Skipping cue with bad header: " + cueHeaderMatcher.group());
                    return null;
                }
            } else {
                return null;
            }
        }

        public final ThumbnailEntry readVttCueLine(String line, ThumbnailEntry cue) {
            String url = line.trim();

            // Check if there is a fragment with grid coordinates
            if (url.indexOf("#") > 0){
                String[] split = url.split("#");
                if (split.length == 2){
                    url = split[0];
                    String fragment = split[1];

                    Matcher matcher = GRID_COORDINATES_PATTERN.matcher(fragment);
                    if (matcher.matches()){
                        try {
                            cue.x = Integer.parseInt(matcher.group(1));
                            cue.y = Integer.parseInt(matcher.group(2));
                            cue.w = Integer.parseInt(matcher.group(3));
                            cue.h = Integer.parseInt(matcher.group(4));

                        } catch (NumberFormatException e) {
                            Log.w("MediaCodecInfo", "Unable to parse grid coordinates, skipping " + line);
                            // no more processing required here
                            return null;
                        }
                    }
                } else {
                    // Any part count other than two lands here, including "a.jpg#", which split
                    // reduces to one part by dropping the trailing empty string.
                    Log.w("MediaCodecInfo", "Multiple anchors found, skipping " + line);
                    return null;
                }
            }

            cue.imageUri = getEntryUri(url);

            return cue;
        }

        public final Uri getEntryUri(String url) {
            final Uri uri;
            // Absolute http or https URLs are kept; anything else is appended to the source URI up
            // to its last '/'. Example: a source ending in "/a/thumbs.vtt" and "img/1.jpg" give a
            // URI ending in "/a/img/1.jpg".
            if (url.startsWith("http://") || url.startsWith("https://")){
                uri = Uri.parse(url);
            } else {
                String stringUrl = sourceUri.toString();
                String basePath = stringUrl.substring(0, stringUrl.lastIndexOf('/'));
                Uri baseUri = Uri.parse(basePath);
                uri = baseUri.buildUpon().appendEncodedPath(url).build();
            }
            return uri;
        }

        public final void readVttHeader(BufferedReader reader) throws IOException {
            final String firstLine = reader.readLine();
            // The first line must be exactly WEBVTT; anything after it on that line or an empty
            // stream aborts the whole parse.
            if (firstLine == null || !firstLine.equals("WEBVTT")) {
                throw new IOException("Expected WEBVTT header. Got " + firstLine);
            }
        }

    }
}
