package com.branovex.sdk.thumbs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

/**
 * The {@link LoadingStrategy} class encapsulates the configuration for loading behaviours.
 *
 * It is used to define the order in which thumbnails will be preloaded in.
 * A loading strategy consists of a list of {@link Wave}s, each of which iterates the thumbnail index in its own order.
 * Additionally, the {@link LoadingStrategy} can define when preloading itself should begin.
 */
public class LoadingStrategy implements Iterable<LoadingStrategy.Wave> {

    @NonNull
    public final List<Wave> waves;

    /** The optional time offset that may be applied to the data loading process. */
    public final long loadStartDelayMs;

    /**
     * Uses the builder's list directly, so waves added to the builder later also show up here.
     */
    private LoadingStrategy(Builder builder) {
        waves = builder.waves;
        loadStartDelayMs = builder.loadStartDelayMs;
    }

    public long getLoadStartDelayMs() {
        return loadStartDelayMs;
    }

    @NonNull
    @Override
    public Iterator<Wave> iterator() {
        return waves.iterator();
    }

    /**
     * Defines a way to iterate an indexed list of thumbnails forward.
     */
    public static abstract class Wave {

        public abstract static class WaveIterator implements Iterator<ThumbnailEntry> {
            public final ThumbnailIndex thumbnails;

            /**
             * -1 marks the iterator as exhausted; an empty index starts out exhausted.
             */
            public int current = -1;

            public WaveIterator(ThumbnailIndex thumbnails) {
                this.thumbnails = thumbnails;
                if(thumbnails.size() > 0) {
                    this.current = 0;
                }
            }

            @Override
            public boolean hasNext() {
                //We disable the iterator if we reach the end
                return current >= 0;
            }

            @Override
            public ThumbnailEntry next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Returns the current entry and works out the following index in advance.
                int index = current;
                current = getNextIndex(thumbnails, index);
                return thumbnails.getByIndex(index);
            }

            public abstract int getNextIndex(ThumbnailIndex thumbnails, int from);
        }

        /**
         * Provides an iterator that determines the order in which to load thumbnails.
         */
        public Iterator<ThumbnailEntry> iterator(ThumbnailIndex index) {
            return getIterator(index);
        }

        public abstract Iterator<ThumbnailEntry> getIterator(ThumbnailIndex index);
    }

    /**
     * A Wave implementation that iterates forward through indexed thumbnails that are at least a given time apart.
     */
    public static class TimeWave extends Wave {

        public final long timeUs;

        /**
         * Returns a new time wave.
         * @param offset The offset value that defines the minimum difference between two iterated thumbnails
         * @param unit The time unit that is used
         */
        public TimeWave(int offset, final TimeUnit unit) {
            // The offset is converted to microseconds to match ThumbnailEntry.timestampUs.
            this.timeUs = unit.toMicros(offset);
        }

        @Override
        public Iterator<ThumbnailEntry> getIterator(ThumbnailIndex thumbnails) {
            return new TimeWave.TimeIterator(thumbnails, timeUs);
        }

        public static class TimeIterator extends WaveIterator {

            public final long timeStepUs;

            public TimeIterator(ThumbnailIndex thumbnails, long timeStepUs) {
                super(thumbnails);
                this.timeStepUs = timeStepUs;
            }

            @Override
            public int getNextIndex(ThumbnailIndex thumbnails, int from) {
                if (thumbnails.size() == 0 || from >= thumbnails.size()) {
                    //Prevent iteration if there are no thumbnails.
                    return -1;
                }
                ThumbnailEntry thumb = thumbnails.getByIndex(from);
                int nextIndex = -1;
                long initialTs = thumb.timestampUs;
                long nextTs = initialTs + this.timeStepUs;
                //Look for the nearest timestamp for the next sample time.
                while (nextIndex == -1) {
                    //Get the nearest index for the target timestamp
                    nextIndex = thumbnails.getThumbnailIndex(nextTs, 2);
                    if (nextIndex >= thumbnails.size() || nextIndex < 0) {
                        //We've reached the end, cancel.
                        nextIndex = -1;
                        break;
                    }
                    ThumbnailEntry nextThumb = thumbnails.getByIndex(nextIndex);
                    if (nextThumb != null && thumbnails.size() > nextIndex) {
                        //Skip thumbnails that are too close to our last sample point.
                        if (nextIndex == from || Math.abs(nextThumb.timestampUs - initialTs) < this.timeStepUs) {
                            // Once the last entry is reached, nothing further can be far enough
                            // away, so iteration stops.
                            if (nextIndex < thumbnails.size() - 1) {
                                if (this.timeStepUs == 0) {
                                    // A zero offset visits every entry in turn.
                                    nextIndex = from + 1;
                                    break;
                                }
                                // Advance to the next possible entry.
                                nextTs += this.timeStepUs;
                                nextIndex = -1;
                            } else {
                                //We've reached the last index
                                nextIndex = -1;
                                break;
                            }
                        }
                    } else {
                        //We've ran into the end of our index
                        nextIndex = -1;
                        break;
                    }
                }
                return nextIndex;
            }
        }
    }

    /**
     * Creates a wave that iterates through thumbnails at a rate of {@link #step} neighbors.
     */
    public static class StepWave extends Wave {

        public final int step;

        /**
         * @param step Determines by how many indexes the iteration advances. Must be >= 1.
         */
        public StepWave(int step) {
            this.step = step;
        }

        @Override
        public Iterator<ThumbnailEntry> getIterator(ThumbnailIndex thumbnails) {
            return new StepIterator(thumbnails, step);
        }

        public static class StepIterator extends WaveIterator {

            public final int step;

            public StepIterator(ThumbnailIndex thumbnails, int step) {
                super(thumbnails);
                this.step = step;
            }

            @Override
            public int getNextIndex(ThumbnailIndex thumbnails, int from) {
                // With 10 entries and step 3 this visits 0, 3, 6, 9; then 12 is out of range and
                // gives -1.
                int nextIndex = from + this.step;
                if (nextIndex >= thumbnails.size() || nextIndex < 0) {
                    //We've reached the end, cancel.
                    nextIndex = -1;
                }
                return nextIndex;
            }
        }
    }

    /**
     * An iterator that steps through indexed entries alternately on both sides of a root index, expanding outwards.
     */
    public static class EntriesIterator implements Iterator<ThumbnailEntry> {
        public final List<ThumbnailEntry> thumbnails;
        public final int rootIndex;

        public int next;

        /**
         * The root is returned first, so it must be a valid position in a non-empty list.
         */
        public EntriesIterator(List<ThumbnailEntry> thumbnails, int rootIndex) {
            this.thumbnails = thumbnails;
            if(thumbnails.size() > 0) {
                this.next = rootIndex;
                this.rootIndex = rootIndex;
            } else {
                this.next = -1;
                this.rootIndex = -1;
            }
        }

        @Override
        public boolean hasNext() {
            return next >= 0;
        }

        @Override
        public ThumbnailEntry next() {
            if(!hasNext()) {
                throw new NoSuchElementException();
            }
            // Alternates sides around the root and switches to a single direction once one side
            // runs out. With 5 entries and root 2 the order is 2, 3, 1, 4, 0. With root 0 it is 0,
            // 1, 2, 3, 4.
            int index = next;
            //This algorithm generates symmetric indexes, starting near the rootIndex, expanding outwards, towards 0 and the end
            int extent = rootIndex - next;
            int seekIndex = next + (2 * extent);
            if(seekIndex >= rootIndex) {
                seekIndex++;
            }
            if(seekIndex < 0) {
                seekIndex = next + 1; //out of bounds on the start, jump forward
            } else if(seekIndex >= thumbnails.size()) {
                seekIndex = next - 1; //out of bounds on the end, jump back
            }
            if(seekIndex < thumbnails.size() && seekIndex >= 0) {
                next = seekIndex;
            } else {
                //We've reached the end on both sides.
                next = -1;
            }
            return thumbnails.get(index);
        }

    }

    public static final class Builder {

        public final List<Wave> waves;
        public long loadStartDelayMs = C.TIME_UNSET;

        public Builder() {
            waves = new LinkedList<>();
        }

        /**
         * Creates a builder that copies the provided strategy.
         */
        public Builder(@Nullable LoadingStrategy from) {
            this();
            if (from != null) {
                // Copies the list of waves, but the Wave objects themselves are shared with the
                // source strategy.
                waves.addAll(from.waves);
                loadStartDelayMs = from.loadStartDelayMs;
            }
        }

        public Builder addTimeWave(int timeOffset, TimeUnit unit) {
            // Zero is accepted here, while step waves need at least 1.
            if (timeOffset < 0) {
                throw new IllegalArgumentException("Time must be >= 0");
            }
            waves.add(new TimeWave(timeOffset, unit));
            return this;
        }

        public Builder addStepWave(int nthThumbnail) {
            if (nthThumbnail < 1) {
                throw new IllegalArgumentException("Step must be >= 1");
            }
            waves.add(new StepWave(nthThumbnail));
            return this;
        }

        public Builder loadStartDelayMs(long delayMs) {
            loadStartDelayMs = delayMs;
            return this;
        }

        public LoadingStrategy get() {
            return new LoadingStrategy(this);
        }
    }
}
