package com.branovex.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

/**
 * Configuration for download retry policy.
 */
public class RetryConfiguration implements Parcelable {

  /**
   * Default configuration without retries.
   * <p>
   * base 1 seconds, up to 5 seconds
   * one attempt only
   */
  public static final RetryConfiguration DEFAULT_NO_RETRIES_CONFIGURATION =
      new RetryConfiguration(1, 1000, 2f, 0.5f, 5000);
  /**
   * Default configuration for VOD content.
   * <p>
   * base 1 seconds, up to 5 seconds
   * 3 attempts
   */
  public static final RetryConfiguration DEFAULT_VOD_CONFIGURATION =
      new RetryConfiguration(3, 1000, 2f, 0.5f, 5000);
  /**
   * Default configuration for live content.
   * <p>
   * base 1 seconds, up to 5 seconds
   * 6 attempts
   */
  public static final RetryConfiguration DEFAULT_LIVE_CONFIGURATION =
      new RetryConfiguration(6, 1000, 2f, 0.5f, 5000);

  /**
   * Maximum number of attempts.
   */
  public final int maxAttempts;
  /**
   * Base delay in milliseconds.
   */
  public final long baseDelayMs;
  /**
   * Factor applied to the delay on each retry.
   */
  public final float backoffFactor;
  /**
   * Random fuzz factor applied to the delay.
   */
  public final float fuzzFactor;
  /**
   * Maximum delay in milliseconds.
   */
  public final long maxDelayMs;
  /**
   * HTTP response codes that are retried.
   */
  public final int[] retryCodes;
  /**
   * Class names of exceptions that are retried.
   */
  public final String[] retryExceptionNames;

  /**
   * Creates a configuration instance without retry codes and retry exceptions.
   *
   * @param maxAttempts maximum number of attempts
   * @param baseDelayMs base delay in milliseconds
   * @param backoffFactor factor applied to the delay on each retry
   * @param fuzzFactor random fuzz factor applied to the delay
   * @param maxDelayMs maximum delay in milliseconds
   */
  public RetryConfiguration(int maxAttempts, long baseDelayMs, float backoffFactor, float
      fuzzFactor, long maxDelayMs) {
    // Null retry codes and exception names mean retryCode and retryException always return false,
    // so these presets only control attempt count and delays.
    this(maxAttempts, baseDelayMs, backoffFactor, fuzzFactor, maxDelayMs, null, null);
  }

  /**
   * Creates a configuration instance.
   *
   * @param maxAttempts maximum number of attempts
   * @param baseDelayMs base delay in milliseconds
   * @param backoffFactor factor applied to the delay on each retry
   * @param fuzzFactor random fuzz factor applied to the delay
   * @param maxDelayMs maximum delay in milliseconds
   * @param retryCodes HTTP response codes that are retried
   * @param retryExceptionNames class names of exceptions that are retried
   */
  public RetryConfiguration(int maxAttempts, long baseDelayMs, float backoffFactor, float
      fuzzFactor, long maxDelayMs, int[] retryCodes, String[] retryExceptionNames) {
    this.maxAttempts = maxAttempts;
    this.baseDelayMs = baseDelayMs;
    this.backoffFactor = backoffFactor;
    this.fuzzFactor = fuzzFactor;
    this.maxDelayMs = maxDelayMs;
    // The arrays are stored as given, without a copy, so later changes by the caller show up in
    // retryCode, retryException, equals and hashCode.
    this.retryCodes = retryCodes;
    this.retryExceptionNames = retryExceptionNames;
  }

  /**
   * Fields must be read in exactly the order writeToParcel writes them; any reorder shifts every
   * later value.
   */
  public RetryConfiguration(Parcel in) {
    maxAttempts = in.readInt();
    baseDelayMs = in.readLong();
    backoffFactor = in.readFloat();
    fuzzFactor = in.readFloat();
    maxDelayMs = in.readLong();
    // A null array written by writeIntArray or writeStringArray comes back as null here, so "no
    // codes" survives the round trip.
    retryCodes = in.createIntArray();
    retryExceptionNames = in.createStringArray();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Keep this order in step with the Parcel constructor.
    dest.writeInt(maxAttempts);
    dest.writeLong(baseDelayMs);
    dest.writeFloat(backoffFactor);
    dest.writeFloat(fuzzFactor);
    dest.writeLong(maxDelayMs);
    dest.writeIntArray(retryCodes);
    dest.writeStringArray(retryExceptionNames);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<RetryConfiguration> CREATOR = new Creator<RetryConfiguration>() {
    @Override
    public RetryConfiguration createFromParcel(Parcel in) {
      return new RetryConfiguration(in);
    }

    @Override
    public RetryConfiguration[] newArray(int size) {
      return new RetryConfiguration[size];
    }
  };

  @Override
  public int hashCode() {
    int result = 0;
    // Arrays are hashed by content to match the Arrays.equals comparison in equals.
    result = 31 * result + Integer.valueOf(this.maxAttempts).hashCode();
    result = 31 * result + Long.valueOf(this.baseDelayMs).hashCode();
    result = 31 * result + Float.valueOf(this.backoffFactor).hashCode();
    result = 31 * result + Float.valueOf(this.fuzzFactor).hashCode();
    result = 31 * result + Long.valueOf(this.maxDelayMs).hashCode();
    result = 31 * result + Arrays.hashCode(this.retryCodes);
    result = 31 * result + Arrays.hashCode(this.retryExceptionNames);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && this.getClass() == obj.getClass()) {
      RetryConfiguration that = (RetryConfiguration) obj;
      // Arrays compare by content; two null arrays are equal, but a null array and an empty one
      // are not.
      return this.maxAttempts != that.maxAttempts ? false : (this.baseDelayMs != that
          .baseDelayMs ? false : (this.backoffFactor != that.backoffFactor ? false :
          (this.fuzzFactor != that.fuzzFactor ? false : (this.maxDelayMs != that.maxDelayMs ?
              false : (!Arrays.equals(this.retryCodes, that.retryCodes) ? false :
                  Arrays.equals(this.retryExceptionNames, that.retryExceptionNames))))));
    } else {
      return false;
    }
  }

  /**
   * Create the actual retry counter for this configuration.
   *
   * @return a retry counter for this configuration.
   */
  public RetryCounter toCounter() {
    // Only the timing values go into the counter; retry codes and exception names are checked
    // separately through retryCode and retryException.
    return new RetryCounter(maxAttempts, baseDelayMs, backoffFactor, fuzzFactor, maxDelayMs);
  }

  /**
   * If this configuration should retry media download requests which fail with a HTTP response with the specified {@code errorCode}.
   *
   * @param errorCode The error code returned by the HTTP response.
   * @return If the error code is to be retried.
   */
  public boolean retryCode(int errorCode) {
    // A linear scan, so duplicate codes are harmless and an empty array retries nothing.
    if (retryCodes != null) {
      for (int retryError : retryCodes) {
        if (retryError == errorCode) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * If this configuration should retry media download requests which fail with the specified exception or one of its causes.
   *
   * @param exception The exception received when downloading the media.
   * @return If the exception is to be retried.
   */
  public boolean retryException(Exception exception) {
    // Matching uses exact class names from getName, so a subclass of a listed exception does not
    // match, and nested classes need the Outer$Inner form.
    if (retryExceptionNames != null) {
      // Check the causes, too
      Throwable throwable = exception;
      while (throwable != null) {
        String exceptionClassName = throwable.getClass().getName();
        for (String retryExceptionName : retryExceptionNames) {
          // A null entry in the list never matches, because getName never returns null.
          if (Util.areEqual(retryExceptionName, exceptionClassName)) {
            return true;
          }
        }
        final Throwable cause = throwable.getCause();
        // Stops on a throwable that reports itself as its own cause; otherwise the walk ends when
        // getCause returns null.
        if (cause == throwable) {
          return false;
        }
        throwable = cause;
      }
    }
    return false;
  }
}
