package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;

/**
 * This class represents the configuration of the ABR.
 *
 * @see Builder
 */
public class AbrConfiguration implements Parcelable {

  /**
   * Whether or not adaptive bitrate quality selection should be enabled. For development and debugging
   * purposes this flag allows you to set the ABR enabled/disabled across the whole SDK.
   */
  public static boolean ENABLED = true;

  /**
   * Default manual selection, no fixed quality.
   */
  public static final Format DEFAULT_MANUAL_SELECTION = null;

  /**
   * Maximum bit rate used for startup, in bits/second.
   */
  public final long maxInitialBitrate;

  /**
   * Minimum duration of media that needs to be buffered for a switch to a higher quality to be considered.
   */
  public final long minDurationForQualityIncreaseUs;

  /**
   * Maximum duration of media that needs to be buffered for a switch to
   * a lower quality to be considered.
   */
  public final long maxDurationForQualityDecreaseUs;

  /**
   * Minimum duration of buffered data required for the selected track to be switched after a discontinuity.
   * Only holds if the selected track is lower quality than the ideal track selection.
   */
  public final long minDurationToRetainAfterDiscardUs;

  /**
   * The maximum size of an existing safe buffer that qualifies for quality decrease. Only used during size based calculations.
   */
  public final long safeBufferSizeUs;

  /**
   * The factor by which we must multiply the measured download time in order to account for measurement instabilities.
   */
  public final float downloadTimeFactor;

  /**
   * The fraction of the estimated bandwidth we should use for selecting the quality track.
   */
  public final float bandwidthFraction;

  /**
   * The manual quality selection.
   */
  public final Format manualSelection;

  /**
   * The index of the initial selected track.
   */
  public final int initialTrackSelection;

  /**
   * Whether to keep the initial track selection if it is higher quality than what the ABR needs.
   */
  public final boolean keepInitialSelection;

  /**
   * The ABR algorithm to use.
   */
  public final int method;

  /**
   * Sliding window weight used for the throughput estimate.
   */
  public final int percentileWeight;
  /**
   * Percentile boundary to use.
   */
  public final float percentile;

  /**
   * Minimum of bytes downloaded during the delayed period.
   */
  public final int bytesThreshold;
  /**
   * Delayed time (in ms) before a new quality can be selected.
   */
  public final int timeThresholdMs;
  /**
   * Minimum sample size (in bytes) required to provide an estimate.
   */
  public final long minSampledBytes;

  /**
   * Multiplies the bandwidth estimate with this penalty when degraded.
   */
  public final float degradationPenalty;
  /**
   * Recovery of the bandwidth estimate when degraded.
   */
  public final float degradationRecovery;
  /**
   * Number of samples required for degraded state.
   */
  public final int minDegradationSamples;

  /**
   * Whether to use the CMSD header.
   */
  public final boolean useCMSD;


  /**
   * Create an ABR configuration using the {@link Builder}.
   *
   * @see Builder
   */
  private AbrConfiguration(long maxInitialBitrate,
                           long minDurationForQualityIncreaseUs,
                           long maxDurationForQualityDecreaseUs,
                           long minDurationToRetainAfterDiscardUs,
                           long safeBufferSizeUs,
                           float downloadTimeFactor,
                           float bandwidthFraction,
                           Format manualSelection,
                           int initialTrackSelection,
                           boolean keepInitialSelection,
                           int method,
                           int percentileWeight,
                           float percentile,
                           int bytesThreshold,
                           int timeThresholdMs,
                           long minSampledBytes,
                           float degradationPenalty,
                           float degradationRecovery,
                           int minDegradationSamples,
                           boolean useCMSD
                           ) {
    this.maxInitialBitrate = maxInitialBitrate;
    this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseUs;
    this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseUs;
    this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardUs;
    this.safeBufferSizeUs = safeBufferSizeUs;
    this.downloadTimeFactor = downloadTimeFactor;
    this.bandwidthFraction = bandwidthFraction;
    this.manualSelection = manualSelection;
    this.initialTrackSelection = initialTrackSelection;
    this.keepInitialSelection = keepInitialSelection;
    this.method = method;
    this.percentileWeight = percentileWeight;
    this.percentile = percentile;
    this.bytesThreshold = bytesThreshold;
    this.timeThresholdMs = timeThresholdMs;
    this.minSampledBytes = minSampledBytes;
    this.degradationPenalty = degradationPenalty;
    this.degradationRecovery = degradationRecovery;
    this.minDegradationSamples = minDegradationSamples;
    this.useCMSD = useCMSD;
  }

  /**
   * Copy a parcelled object.
   *
   * @param in stream head.
   */
  public AbrConfiguration(Parcel in) {
    // Argument order must mirror writeToParcel exactly. Booleans travel as ints, and only the
    // value 1 reads back as true.
    this(in.readLong(),
        in.readLong(),
        in.readLong(),
        in.readLong(),
        in.readLong(),
        in.readFloat(),
        in.readFloat(),
        (Format) in.readParcelable(AbrConfiguration.class.getClassLoader()),
        in.readInt(),
        in.readInt() == 1,
        in.readInt(),
        in.readInt(),
        in.readFloat(),
        in.readInt(),
        in.readInt(),
        in.readLong(),
        in.readFloat(),
        in.readFloat(),
        in.readInt(),
        in.readInt() == 1);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(maxInitialBitrate);
    dest.writeLong(minDurationForQualityIncreaseUs);
    dest.writeLong(maxDurationForQualityDecreaseUs);
    dest.writeLong(minDurationToRetainAfterDiscardUs);
    dest.writeLong(safeBufferSizeUs);

    dest.writeFloat(downloadTimeFactor);
    dest.writeFloat(bandwidthFraction);

    // A null manual selection is written as a null marker and read back as null.
    dest.writeParcelable(manualSelection, 0);
    dest.writeInt(initialTrackSelection);
    dest.writeInt(keepInitialSelection ? 1 : 0);

    dest.writeInt(method);

    dest.writeInt(percentileWeight);
    dest.writeFloat(percentile);
    dest.writeInt(bytesThreshold);
    dest.writeInt(timeThresholdMs);
    dest.writeLong(minSampledBytes);
    dest.writeFloat(degradationPenalty);
    dest.writeFloat(degradationRecovery);
    dest.writeInt(minDegradationSamples);
    dest.writeInt(useCMSD ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "AbrConfiguration{" +
        "maxInitialBitrate=" + maxInitialBitrate +
        ", minDurationForQualityIncreaseUs=" + minDurationForQualityIncreaseUs +
        ", maxDurationForQualityDecreaseUs=" + maxDurationForQualityDecreaseUs +
        ", bandwidthFraction=" + bandwidthFraction +
        ", initialTrackSelection=" + initialTrackSelection +
        ", keepInitialSelection=" + keepInitialSelection +
        ", method=" + method +
        ", minDurationToRetainAfterDiscardUs=" + minDurationToRetainAfterDiscardUs +
        ", safeBufferSizeUs=" + safeBufferSizeUs +
        ", downloadTimeFactor=" + downloadTimeFactor +
        ", manualSelection=" + manualSelection +
        ", percentileWeight=" + percentileWeight +
        ", percentile=" + percentile +
        ", bytesThreshold=" + bytesThreshold +
        ", timeThresholdMs=" + timeThresholdMs +
        ", minSampledBytes=" + minSampledBytes +
        ", degradationPenalty=" + degradationPenalty +
        ", degradationRecovery=" + degradationRecovery +
        ", minDegradationSamples=" + minDegradationSamples +
        ", useCMSD=" + useCMSD +
        '}';
  }

  public static final Creator<AbrConfiguration> CREATOR = new Creator<AbrConfiguration>() {
    @Override
    public AbrConfiguration createFromParcel(Parcel in) {
      return new AbrConfiguration(in);
    }

    @Override
    public AbrConfiguration[] newArray(int size) {
      return new AbrConfiguration[size];
    }
  };

  @Override
  public int hashCode() {
    // Only the fields up to method, plus useCMSD, are hashed. The percentile, threshold, sample
    // and degradation fields are left out, as they are in equals.
    int result = 0;
    result = 31 * result + Long.valueOf(this.maxInitialBitrate).hashCode();
    result = 31 * result + Long.valueOf(this.minDurationForQualityIncreaseUs).hashCode();
    result = 31 * result + Long.valueOf(this.maxDurationForQualityDecreaseUs).hashCode();
    result = 31 * result + Long.valueOf(this.minDurationToRetainAfterDiscardUs).hashCode();
    result = 31 * result + Long.valueOf(this.safeBufferSizeUs).hashCode();
    result = 31 * result + Float.valueOf(this.downloadTimeFactor).hashCode();
    result = 31 * result + Float.valueOf(this.bandwidthFraction).hashCode();
    result = 31 * result + (this.manualSelection != null ? this.manualSelection.hashCode() : 0);
    result = 31 * result + Integer.valueOf(this.initialTrackSelection).hashCode();
    result = 31 * result + Boolean.valueOf(this.keepInitialSelection).hashCode();
    result = 31 * result + Integer.valueOf(this.method).hashCode();
    result = 31 * result + Boolean.valueOf(this.useCMSD).hashCode();
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AbrConfiguration that = (AbrConfiguration) obj;
    // Uses the same subset of fields as hashCode, so configurations that differ only in percentile
    // or degradation settings compare equal. Keep both methods in sync when adding fields.
    return this.maxInitialBitrate != that.maxInitialBitrate ? false :
        (this.minDurationForQualityIncreaseUs != that.minDurationForQualityIncreaseUs ? false :
            (this.maxDurationForQualityDecreaseUs != that.maxDurationForQualityDecreaseUs ? false :
                (this.minDurationToRetainAfterDiscardUs != that.minDurationToRetainAfterDiscardUs ? false :
                    (this.safeBufferSizeUs != that.safeBufferSizeUs ? false :
                        (this.downloadTimeFactor != that.downloadTimeFactor ? false :
                            (this.bandwidthFraction != that.bandwidthFraction ? false :
                                (!Util.areEqual(this.manualSelection, that.manualSelection) ? false :
                                    (this.initialTrackSelection != that.initialTrackSelection ? false :
                                        (this.keepInitialSelection != that.keepInitialSelection ? false :
                                            (this.method != that.method? false:
                                                (this.useCMSD == that.useCMSD)))))))))));
  }


  /**
   * Helps creating an instance for {@link AbrConfiguration} class.
   */
  public static class Builder {
    /**
     * 800000 bits/second, that is 800 kbit/s at startup.
     */
    public long maxInitialBitrate = 800000;
    /**
     * 1000 * 10000 = 10,000,000 us, that is 10 seconds buffered before switching up.
     */
    public long minDurationForQualityIncreaseUs = 1000 * 10000L;
    /**
     * 25,000,000 us, that is 25 seconds.
     */
    public long maxDurationForQualityDecreaseUs = 1000 * 25000L;
    /**
     * 25,000,000 us, that is 25 seconds.
     */
    public long minDurationToRetainAfterDiscardUs = 1000 * 25000L;
    /**
     * 1,000,000 us, that is 1 second.
     */
    public long safeBufferSizeUs = 1000 * 1000L;
    public float downloadTimeFactor = 1.25f;
    public float bandwidthFraction = 0.75f;
    public Format manualSelection = DEFAULT_MANUAL_SELECTION;
    public int initialTrackSelection = -1;
    public boolean keepInitialSelection = false;
    public int method = 1;
    public int percentileWeight = 2000;
    public float percentile = 0.5f;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes.
     */
    public int bytesThreshold = 3 * 1024 * 1024;
    public int timeThresholdMs = 1500;
    /**
     * 256 * 1024 = 262,144 bytes.
     */
    public long minSampledBytes = 256 * 1024;
    public float degradationPenalty = 0.2f;
    public float degradationRecovery = 0.025f;
    public int minDegradationSamples = 8;
    public boolean useCMSD = false;

    /**
     * Sets the ABR algorithm.
     *
     * @param method Method to be used for the ABR algorithm. Can be one of 1, 2, 3 or 4.
     */
    public Builder method(int method) {
      // Only 1 to 4 are accepted; any other value throws and leaves the builder unchanged.
      // Assigning the public field directly skips this check.
      if (method == 1
          || method == 2
          || method == 3
          || method == 4) {
        this.method = method;
        return this;
      } else {
        throw new IllegalArgumentException("Unknown ABR method " + method);
      }
    }

    /**
     * Get the configuration instance. If ABR is not {@link AbrConfiguration#ENABLED}, method 1 is used.
     */
    public AbrConfiguration get() {
      // ENABLED is read when get is called, not when the builder was created; while it is false,
      // method 1 is used whatever was set.
      return new AbrConfiguration(maxInitialBitrate,
          minDurationForQualityIncreaseUs,
          maxDurationForQualityDecreaseUs,
          minDurationToRetainAfterDiscardUs,
          safeBufferSizeUs,
          downloadTimeFactor,
          bandwidthFraction,
          manualSelection,
          initialTrackSelection,
          keepInitialSelection,
          ENABLED ? method : 1,
          percentileWeight,
          percentile,
          bytesThreshold,
          timeThresholdMs,
          minSampledBytes,
          degradationPenalty,
          degradationRecovery,
          minDegradationSamples,
          useCMSD);
    }
  }
}
