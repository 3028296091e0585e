/*
 * Keeps thumbnail entries sorted by timestamp and answers time lookups, with the entry list
 * doubling as the lock its methods synchronize on. add inserts in order, and getThumbnailIndex
 * binary-searches for the entry at or before a time and may shift it to the next or nearer entry.
 * get starts from that index but may switch to an already loaded neighbour within a distance
 * limit.
 */
package com.branovex.sdk.thumbs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThumbnailIndex {

    public final List<ThumbnailEntry> entries = new ArrayList<ThumbnailEntry>();

    public ThumbnailEntry getByIndex(int index) {
        synchronized (entries) {
            return entries.get(index);
        }
    }

    /**
     * stickyEdge 0 keeps the entry at or before the timestamp, 1 takes the following one even on
     * an exact match, and 2 takes the closer of the two; other values act like 0. A result of -1
     * means the index is empty or the timestamp precedes every entry.
     */
    public int getThumbnailIndex(long timestampUs, int stickyEdge) {
        synchronized (entries) {
            // search the entry index for the entry matching (or as closest as possible) the timestamp
            // if none matches, the insert-index is returned (a negative number)
            ThumbnailEntry searchKey = new ThumbnailEntry();
            searchKey.timestampUs = timestampUs;
            int searchResult = Collections.binarySearch(this.entries, searchKey);

            int thumbnailIndex = -1;
            if (searchResult != -1) {
                if (searchResult < 0) {
                    // A miss returns -(insertionPoint) - 1, so this is the entry just before the
                    // insertion point: with entries at 0, 1000 and 2000, timestamp 1500 gives -3
                    // and index 1.
                    thumbnailIndex = -searchResult - 2;
                } else {
                    thumbnailIndex = searchResult;
                }

                if (thumbnailIndex < entries.size() - 1) {
                    // take the following entry
                    if (stickyEdge == 1) {
                        thumbnailIndex++;
                    }
                    // closest
                    else if (stickyEdge == 2) {
                        long thisDist = Math.abs(entries.get(thumbnailIndex).timestampUs - timestampUs);
                        long succDist = Math.abs(entries.get(thumbnailIndex + 1).timestampUs - timestampUs);
                        // The strict comparison keeps the earlier entry on a tie: at 1500 both
                        // neighbours are 500 away and 1000 stays; at 1600, 600 > 400 picks 2000.
                        if (thisDist > succDist) {
                            thumbnailIndex++;
                        }
                    }
                }
            }
            return thumbnailIndex;
        }
    }

    public ThumbnailEntry get(long timestampUs, int stickyEdge, boolean loadAdjacentIfNotLoaded, long maxDistance) {
        synchronized (entries) {
            int thumbnailIndex = getThumbnailIndex(timestampUs, stickyEdge);
            if (thumbnailIndex != -1) {
                ThumbnailEntry thumbnailEntry = entries.get(thumbnailIndex);
                // we try to select a nearby entry which has loaded already data if thumbnailEntry is not loaded already
                if (!thumbnailEntry.isDataLoaded()) {
                    // 0 scans backward, 1 forward and 2 both ways; other values examine only the
                    // matched entry.
                    boolean searchForward = stickyEdge == 1 ? true : false;
                    boolean searchBackward = stickyEdge == 0 ? true : false;
                    if (stickyEdge == 2) {
                        searchForward = true;
                        searchBackward = true;
                    }
                    int offset = Math.max(this.entries.size() - thumbnailIndex, thumbnailIndex) - 1;
                    for (int i = 0; i <= offset; i++) {
                        if (thumbnailIndex + i <= this.entries.size() - 1) {
                            // Step 0 always re-examines the matched entry; later steps alternate
                            // forward to later entries and backward to earlier ones.
                            if (searchForward || i == 0) {
                                ThumbnailEntry t = this.entries.get(thumbnailIndex + i);
                                // A break on either side ends the whole scan. With a timestamp of
                                // 1500, stickyEdge 2 and maxDistance 600, an unloaded 1000 is
                                // checked, then entry 0 is 1500 away, so the scan stops before
                                // 2000 and the unloaded 1000 is returned.
                                if (Math.abs(t.timestampUs - timestampUs) > maxDistance) {
                                    break;
                                }
                                // With loadAdjacentIfNotLoaded false and maxDistance 0, the first
                                // in-range candidate, the matched entry itself, is returned;
                                // otherwise only a loaded entry ends the scan.
                                if (loadAdjacentIfNotLoaded || maxDistance != 0) {
                                    if (t.isDataLoaded()) {
                                        return t;
                                    }
                                } else {
                                    return t;
                                }
                            }
                        }
                        if (thumbnailIndex - (i + 1) >= 0) {
                            if (searchBackward) {
                                ThumbnailEntry t = this.entries.get(thumbnailIndex - (i + 1));
                                if (Math.abs(t.timestampUs - timestampUs) > maxDistance) {
                                    break;
                                }
                                if (loadAdjacentIfNotLoaded || maxDistance != 0) {
                                    if (t.isDataLoaded()) {
                                        return t;
                                    }
                                } else {
                                    return t;
                                }
                            }
                        }
                    }
                }
                return thumbnailEntry;
            }
            return null;
        }
    }

    /**
     * Adds the entry while keeping the index sorted by timestamp.
     */
    public void add(ThumbnailEntry thumbnailEntry) {
        synchronized (entries) {
            if (this.entries.isEmpty() || this.entries.get(this.entries.size() - 1).timestampUs < thumbnailEntry.timestampUs) {
                this.entries.add(thumbnailEntry);
            } else {
                int searchResult = Collections.binarySearch(this.entries, thumbnailEntry);
                // A hit inserts the new entry before the equal-timestamp entry that was found; a
                // miss decodes the insertion point from -(insertionPoint) - 1.
                int insertIndex = searchResult >= 0 ? searchResult : -searchResult - 1;
                this.entries.add(insertIndex, thumbnailEntry);
            }
        }
    }

    public int size() {
        synchronized (entries) {
            return entries.size();
        }
    }

    public void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    public ThumbnailIndex copy() {
        ThumbnailIndex res = new ThumbnailIndex();
        res.entries.addAll(this.entries);

        return res;
    }
}
