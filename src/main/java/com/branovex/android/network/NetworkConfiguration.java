/*
 * Holds the timeouts and retry settings for each kind of request, as a value whose fields are all
 * final and which can be passed through an Android Parcel. The no-argument constructor fills in
 * defaults. readTimeoutMs and connectionTimeoutMs map an integer request type to one of the
 * timeout fields, and types not listed fall back to the segment values. Parceling writes and reads
 * the same eighteen fields in one fixed order, and equals, hashCode and toString cover all of
 * them, so configurations with the same values compare equal and hash alike.
 */
package com.branovex.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.util.Util;

public class NetworkConfiguration implements Parcelable
{
    /**
     * Read only when the no-argument constructor runs, so changing this static affects only
     * configurations created afterwards; parceled instances keep the value that was written.
     */
    public static int DEFAULT_DRAIN_CONNECTION_TIMEOUT_MS = 100;

    public final int manifestReadTimeoutMs;
    public final int segmentsReadTimeoutMs;
    public final int segmentsConnectionTimeoutMs;

    public final int manifestConnectionTimeoutMs;

    /**
     * The retry settings may be null: equals compares them null-safely and hashCode counts a null
     * as 0.
     */
    public final RetryConfiguration manifestRetryConfiguration;
    public final RetryConfiguration segmentsRetryConfiguration;
    public final RetryConfiguration drmRetryConfiguration;
    public final RetryConfiguration provisioningRetryConfiguration;

    public final int drainConnectionTimeoutMs;

    public final int drmConnectionTimeoutMs;

    public final int drmReadTimeoutMs;

    public final int drmAcquisitionTimeoutMs;

    public final int dashCallbackConnectionTimeoutMs;
    public final int dashCallbackReadTimeoutMs;

    public final int iptvReadTimeoutMs;

    public final int segmentsCallTimeoutMs;


    public final int thumbnailConnectionTimeoutMs;
    public final int thumbnailReadTimeoutMs;

    public NetworkConfiguration()
    {
        // Every timeout here that has a fixed default uses 8000 ms.
        this.manifestReadTimeoutMs = 8000;
        this.segmentsReadTimeoutMs = 8000;
        this.segmentsConnectionTimeoutMs = 8000;
        this.manifestConnectionTimeoutMs = 8000;

        this.manifestRetryConfiguration = RetryConfiguration.DEFAULT_VOD_CONFIGURATION;
        // Segment retries share the same object as manifest retries, and provisioning shares the
        // drm object.
        this.segmentsRetryConfiguration = manifestRetryConfiguration;
        this.drmRetryConfiguration = RetryConfiguration.DEFAULT_NO_RETRIES_CONFIGURATION;
        this.provisioningRetryConfiguration = drmRetryConfiguration;

        this.drainConnectionTimeoutMs = DEFAULT_DRAIN_CONNECTION_TIMEOUT_MS;


        // The three drm timeouts and segmentsCallTimeoutMs below start at -1 rather than a
        // duration, and the lookup methods return that -1 unchanged for types 3 and 4.
        this.drmConnectionTimeoutMs = -1;

        this.drmReadTimeoutMs = -1;

        this.drmAcquisitionTimeoutMs = -1;

        this.dashCallbackConnectionTimeoutMs = 8000;
        this.dashCallbackReadTimeoutMs = 8000;

        this.iptvReadTimeoutMs  = 8000;
        this.segmentsCallTimeoutMs = -1;



        this.thumbnailConnectionTimeoutMs = 8000;
        this.thumbnailReadTimeoutMs = 8000;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from the
     * declaration order. A new field must go at the same position in both methods, or every later
     * value shifts. Example: reading manifestReadTimeoutMs before manifestConnectionTimeoutMs
     * would swap the two.
     */
    public NetworkConfiguration(Parcel in)
    {


        this.segmentsConnectionTimeoutMs = in.readInt();
        this.segmentsReadTimeoutMs = in.readInt();
        this.manifestConnectionTimeoutMs = in.readInt();
        this.manifestReadTimeoutMs = in.readInt();

        // All four retry settings are read with the class loader of RetryCounter.
        this.segmentsRetryConfiguration = in.readParcelable(RetryCounter.class.getClassLoader());
        this.drmRetryConfiguration = in.readParcelable(RetryCounter.class.getClassLoader());
        this.provisioningRetryConfiguration = in.readParcelable(RetryCounter.class.getClassLoader());
        this.manifestRetryConfiguration = in.readParcelable(RetryCounter.class.getClassLoader());

        this.drainConnectionTimeoutMs = in.readInt();
        this.drmConnectionTimeoutMs = in.readInt();
        this.drmReadTimeoutMs = in.readInt();
        this.drmAcquisitionTimeoutMs = in.readInt();


        this.dashCallbackConnectionTimeoutMs = in.readInt();
        this.dashCallbackReadTimeoutMs = in.readInt();

        this.iptvReadTimeoutMs = in.readInt();

        this.segmentsCallTimeoutMs = in.readInt();

        this.thumbnailConnectionTimeoutMs = in.readInt();
        this.thumbnailReadTimeoutMs = in.readInt();
    }

    /**
     * Types 3 and 4 share the drm read timeout, and any type not listed, including negative
     * values, gets segmentsReadTimeoutMs. Example: with defaults, readTimeoutMs(6) gives 8000 from
     * iptvReadTimeoutMs and readTimeoutMs(3) gives -1.
     */
    public int readTimeoutMs(int type)
    {
        switch (type)
        {
            case 7:
            {
                return thumbnailReadTimeoutMs;
            }
            case 6:
            {
                return iptvReadTimeoutMs;
            }
            case 3:
            case 4:
            {
                return drmReadTimeoutMs;
            }
            case 5:
            {
                return dashCallbackReadTimeoutMs;
            }
            case 0:
            {
                return manifestReadTimeoutMs;
            }
            default:
                return segmentsReadTimeoutMs;
        }
    }
    /**
     * Unlike readTimeoutMs there is no case 6 here, so type 6 falls through to
     * segmentsConnectionTimeoutMs. Example: with defaults, connectionTimeoutMs(6) returns 8000
     * from that field.
     */
    public int connectionTimeoutMs(int type)
    {
        switch (type)
        {
            case 7:
            {
                return thumbnailConnectionTimeoutMs;
            }
            case 3:
            case 4:
            {
                return drmConnectionTimeoutMs;
            }
            case 5:
            {
                return dashCallbackConnectionTimeoutMs;
            }
            case 0:
            {
                return manifestConnectionTimeoutMs;
            }
            default:
                return segmentsConnectionTimeoutMs;
        }
    }


    /**
     * Unparceling always goes through the Parcel constructor, so its read order governs the
     * result.
     */
    public static final Creator<NetworkConfiguration> CREATOR = new Creator<NetworkConfiguration>()
    {
        @Override
        public NetworkConfiguration createFromParcel(Parcel in)
        {
            return new NetworkConfiguration(in);
        }

        @Override
        public NetworkConfiguration[] newArray(int size)
        {
            return new NetworkConfiguration[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

        // Must mirror the Parcel constructor field for field: segment and manifest timeouts first,
        // then the four retry settings, then the remaining ints.
        dest.writeInt(this.segmentsConnectionTimeoutMs);
        dest.writeInt(this.segmentsReadTimeoutMs);
        dest.writeInt(this.manifestConnectionTimeoutMs);
        dest.writeInt(this.manifestReadTimeoutMs);

        // A null retry setting is written as a null marker by writeParcelable and reads back as
        // null.
        dest.writeParcelable(segmentsRetryConfiguration, 0);
        dest.writeParcelable(drmRetryConfiguration, 0);
        dest.writeParcelable(provisioningRetryConfiguration, 0);
        dest.writeParcelable(manifestRetryConfiguration, 0);

        dest.writeInt(this.drainConnectionTimeoutMs);
        dest.writeInt(this.drmConnectionTimeoutMs);
        dest.writeInt(this.drmReadTimeoutMs);
        dest.writeInt(this.drmAcquisitionTimeoutMs);

        dest.writeInt(this.dashCallbackConnectionTimeoutMs);
        dest.writeInt(this.dashCallbackReadTimeoutMs);

        dest.writeInt(this.iptvReadTimeoutMs);

        dest.writeInt(this.segmentsCallTimeoutMs);

        dest.writeInt(this.thumbnailConnectionTimeoutMs);
        dest.writeInt(this.thumbnailReadTimeoutMs);
    }

    @Override
    public int hashCode()
    {
        // Field-based only, so that equal configurations share a hash code
        int result = 0;
        // Fields are folded in Parcel order with the multiply-by-31 step, and an Integer's hash is
        // its value. Example: starting from 0 with segmentsConnectionTimeoutMs at 8000, result is
        // 8000 after this line.
        result = 31 * result + Integer.valueOf(segmentsConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(segmentsReadTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(manifestConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(manifestReadTimeoutMs).hashCode();

        result = 31 * result + (segmentsRetryConfiguration != null ? segmentsRetryConfiguration.hashCode() : 0);
        result = 31 * result + (drmRetryConfiguration != null ? drmRetryConfiguration.hashCode() : 0);
        result = 31 * result + (provisioningRetryConfiguration != null ? provisioningRetryConfiguration.hashCode() : 0);
        result = 31 * result + (manifestRetryConfiguration != null ? manifestRetryConfiguration.hashCode() : 0);

        result = 31 * result + Integer.valueOf(drainConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(drmConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(drmReadTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(drmAcquisitionTimeoutMs).hashCode();

        result = 31 * result + Integer.valueOf(dashCallbackConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(dashCallbackReadTimeoutMs).hashCode();

        result = 31 * result + Integer.valueOf(iptvReadTimeoutMs).hashCode();

        result = 31 * result + Integer.valueOf(segmentsCallTimeoutMs).hashCode();

        result = 31 * result + Integer.valueOf(thumbnailConnectionTimeoutMs).hashCode();
        result = 31 * result + Integer.valueOf(thumbnailReadTimeoutMs).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain NetworkConfiguration.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NetworkConfiguration that = (NetworkConfiguration) o;

        if (that.segmentsConnectionTimeoutMs != segmentsConnectionTimeoutMs) return false;
        if (that.segmentsReadTimeoutMs != segmentsReadTimeoutMs) return false;
        if (that.manifestConnectionTimeoutMs != manifestConnectionTimeoutMs) return false;
        if (that.manifestReadTimeoutMs != manifestReadTimeoutMs) return false;

        // Util.areEqual treats two nulls as equal and otherwise calls equals, so retry settings
        // compare by value.
        if (!Util.areEqual(segmentsRetryConfiguration, that.segmentsRetryConfiguration)) return false;
        if (!Util.areEqual(drmRetryConfiguration, that.drmRetryConfiguration)) return false;
        if (!Util.areEqual(provisioningRetryConfiguration, that.provisioningRetryConfiguration)) return false;
        if (!Util.areEqual(manifestRetryConfiguration, that.manifestRetryConfiguration)) return false;

        if (that.drainConnectionTimeoutMs != drainConnectionTimeoutMs) return false;
        if (that.drmConnectionTimeoutMs != drmConnectionTimeoutMs) return false;
        if (that.drmReadTimeoutMs != drmReadTimeoutMs) return false;
        if (that.drmAcquisitionTimeoutMs != drmAcquisitionTimeoutMs) return false;

        if (that.dashCallbackConnectionTimeoutMs != dashCallbackConnectionTimeoutMs) return false;
        if (that.dashCallbackReadTimeoutMs != dashCallbackReadTimeoutMs) return false;

        if (that.iptvReadTimeoutMs != iptvReadTimeoutMs) return false;

        if (that.segmentsCallTimeoutMs != segmentsCallTimeoutMs) return false;

        if (that.thumbnailConnectionTimeoutMs != thumbnailConnectionTimeoutMs) return false;
        // Checks the same eighteen fields that hashCode combines, which keeps equal objects'
        // hashes identical; a new field has to be added to both.
        return that.thumbnailReadTimeoutMs == thumbnailReadTimeoutMs;

    }

    @Override
    public String toString()
    {
        // Lists all eighteen fields, in an order unrelated to the Parcel layout.
        return "NetworkConfiguration{" +
                "manifestConnectionTimeoutMs=" + manifestConnectionTimeoutMs +
                ", segmentsConnectionTimeoutMs=" + segmentsConnectionTimeoutMs +
                ", manifestReadTimeoutMs=" + manifestReadTimeoutMs +
                ", segmentsReadTimeoutMs=" + segmentsReadTimeoutMs +
                ", drainConnectionTimeoutMs=" + drainConnectionTimeoutMs +
                ", manifestRetryConfiguration=" + manifestRetryConfiguration +
                ", segmentsRetryConfiguration=" + segmentsRetryConfiguration +
                ", drmRetryConfiguration=" + drmRetryConfiguration +
                ", provisioningRetryConfiguration=" + provisioningRetryConfiguration +
                ", drmConnectionTimeoutMs=" + drmConnectionTimeoutMs +
                ", drmReadTimeoutMs=" + drmReadTimeoutMs +
                ", drmAcquisitionTimeoutMs=" + drmAcquisitionTimeoutMs +
                ", dashCallbackConnectionTimeoutMs=" + dashCallbackConnectionTimeoutMs +
                ", dashCallbackReadTimeoutMs=" + dashCallbackReadTimeoutMs +
                ", iptvReadTimeoutMs=" + iptvReadTimeoutMs +
                ", segmentsCallTimeoutMs=" + segmentsCallTimeoutMs +
                ", thumbnailConnectionTimeoutMs=" + thumbnailConnectionTimeoutMs +
                ", thumbnailReadTimeoutMs=" + thumbnailReadTimeoutMs +
                '}';
    }
}
