package com.branovex.android.drm;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.branovex.utils.Validate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

/**
 * This class holds all the configuration information necessary to acquire
 * a DRM license.
 */
public class DrmConfiguration implements Parcelable {
    public final String                 url;
    public final boolean                playClearSamplesWithoutKeys;
    public final Drm                    drm;
    public final String                 offlineId;
    public final Bundle                 requestParameters;
    public final boolean                keyRotation;
    /**
     * Offline license renewal interval in milliseconds.
     * {@link C#TIME_UNSET} disables renewal.
     */
    public final long                   renewalThresholdMs;
    /**
     * Separate drm configuration for the audio stream of this content.
     * Falls back to {@link #drm} if none is given.
     */
    public final Drm                    audioDrm;
    /**
     * Force using widevine L3
     * */
    public final boolean                forceWidevineL3;
    /**
     * Media drm properties set before starting the drm session.
     * */
    public final Bundle                 mediaDrmProperties;

    public DrmConfiguration(String url, boolean playClearSamplesWithoutKeys) {
        this(url, playClearSamplesWithoutKeys, null);
    }

    public DrmConfiguration(String url, boolean playClearSamplesWithoutKeys, String offlineId) {
        this(url, playClearSamplesWithoutKeys, null, offlineId);
    }

    public DrmConfiguration(String url, boolean playClearSamplesWithoutKeys, Drm drm, String offlineId) {
        this(url, playClearSamplesWithoutKeys, drm, null, offlineId);
    }

    public DrmConfiguration(String url, boolean playClearSamplesWithoutKeys, Drm drm, Drm audioDrm, String offlineId) {
        // A null requestParams passed here is still replaced by an empty Bundle further down the
        // chain.
        this(url, playClearSamplesWithoutKeys, drm, audioDrm, offlineId, new Bundle());
    }

    public DrmConfiguration(String url, boolean playClearSamplesWithoutKeys, Drm drm, Drm audioDrm, String offlineId, Bundle requestParams) {
        // Defaults: no key rotation, no forced Widevine L3, and renewal disabled.
        this(url, playClearSamplesWithoutKeys, drm, audioDrm, offlineId, requestParams, false, false, C.TIME_UNSET);
    }
    /**
     * Create a drm configuration
     *
     * @param url The url of the drm service
     * @param playClearSamplesWithoutKeys Play clear samples without a valid key.
     * @param drm The desired drm type, if {@code null} the best available one will be used.
     * @param audioDrm A separate drm configuration for the audio stream of this content, if {@code null} {@code drm} is used.
     * @param offlineId The offline id
     * @param requestParams Optional additional request parameters. Can be null
     * @param keyRotation Whether key rotation is enabled
     * @param forceWidevineL3 Force use widevine L3
     * @param renewalThresholdMs Offline license renewal interval in milliseconds.
     *                           {@link C#TIME_UNSET} disables renewal.
     */
    public DrmConfiguration(String url, boolean playClearSamplesWithoutKeys, Drm drm, Drm audioDrm, String offlineId, Bundle requestParams, boolean keyRotation, boolean forceWidevineL3, long renewalThresholdMs) {
        this(url, playClearSamplesWithoutKeys, drm, audioDrm, offlineId, requestParams, keyRotation, forceWidevineL3, renewalThresholdMs, new Bundle());
    }

    public DrmConfiguration(String url, boolean playClearSamplesWithoutKeys, Drm drm, Drm audioDrm, String offlineId, Bundle requestParams, boolean keyRotation, boolean forceWidevineL3, long renewalThresholdMs, Bundle mediaDrmProperties) {
        this.url = url;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        // Null means BestAvailable. The stored value is never null, which writeToParcel relies on
        // when it calls ordinal().
        this.drm = drm == null ? Drm.BestAvailable : drm;
        // Must follow the line above. A null audioDrm copies the already defaulted drm, so it
        // becomes BestAvailable rather than null.
        this.audioDrm = audioDrm == null ? this.drm : audioDrm;
        this.offlineId = offlineId;
        // requestParameters is never null. mediaDrmProperties gets no such default and may be
        // null.
        this.requestParameters = requestParams == null ? new Bundle() : requestParams;
        this.keyRotation = keyRotation;
        this.forceWidevineL3 = forceWidevineL3;
        // TIME_UNSET is negative but allowed, and it means renewal is off. Zero and positive
        // values are kept; any other negative throws.
        if (renewalThresholdMs != C.TIME_UNSET && renewalThresholdMs < 0) {
            throw new IllegalArgumentException(
                    "renewalThresholdMs = " + renewalThresholdMs + " is not permitted");
        }
        this.renewalThresholdMs = renewalThresholdMs;
        this.mediaDrmProperties = mediaDrmProperties;
    }

    /**
     * @return The resolved drm based on the selected drm (see constructor) and the capabilities of the system
     */
    public Drm resolvedDrm() {
        // Not cached. It is resolved against the device on every call, including from toString and
        // getSecurityLevel.
        return DrmUtils.selectBestDrm(drm);
    }

    /**
     * @return The resolved drm for the audio stream based on the resolved drm of the selected drm and the audio drm (see constructor)
     */
    public Drm resolvedAudioDrm() {
        return DrmUtils.selectAudioDrm(resolvedDrm(), audioDrm);
    }

    /**
     * Fields must be read in exactly the order and widths used by writeToParcel. The first flag is
     * a byte, the later flags are ints.
     */
    public DrmConfiguration(Parcel in) {
        url = in.readString();
        playClearSamplesWithoutKeys = in.readByte() != 0;
        // Enums travel as ordinals, so reordering Drm constants changes the meaning of parcels
        // already written.
        drm = Drm.values()[in.readInt()];
        audioDrm = Drm.values()[in.readInt()];
        offlineId = in.readString();
        // A null Bundle written by writeBundle reads back as null.
        requestParameters = in.readBundle(Bundle.class.getClassLoader());
        keyRotation = in.readInt() == 1;
        forceWidevineL3 = in.readInt() == 1;
        renewalThresholdMs = in.readLong();
        mediaDrmProperties = in.readBundle(Bundle.class.getClassLoader());
    }

    public static final Creator<DrmConfiguration> CREATOR = new Creator<DrmConfiguration>() {
        @Override
        public DrmConfiguration createFromParcel(Parcel in) {
            return new DrmConfiguration(in);
        }

        @Override
        public DrmConfiguration[] newArray(int size) {
            return new DrmConfiguration[size];
        }
    };

    /**
     * Check the capabilities of the device based on the selected Drm scheme and return an enum of the
     * highest level of security supported.
     *
     * @return Returns the highest available security level supported by the device.
     */
    public SecurityLevel getSecurityLevel() {
        final SecurityLevel securityLevel = DrmUtils.getDeviceSecurityLevel(resolvedDrm());
        // A device that reports no level is treated as SOFTWARE.
        return securityLevel == null ? SecurityLevel.SOFTWARE : securityLevel;
    }

    /**
     * Determines if renewal is enabled for the offline license
     * @return true if enabled
     */
    public boolean renewalEnabled() {
        return renewalThresholdMs != C.TIME_UNSET;
    }

    @Override
    public String toString() {
        return "DrmConfiguration {" +
                "drm=" + drm +
                "resolved drm=" + resolvedDrm() +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (playClearSamplesWithoutKeys ? 1 : 0));
        dest.writeInt(drm.ordinal());
        dest.writeInt(audioDrm.ordinal());
        dest.writeString(offlineId);
        dest.writeBundle(requestParameters);
        dest.writeInt(keyRotation ? 1 : 0);
        dest.writeInt(forceWidevineL3 ? 1 : 0);
        dest.writeLong(renewalThresholdMs);
        dest.writeBundle(mediaDrmProperties);
    }

    @Override
    public int hashCode () {
        // Combines the same fields that equals compares, multiplying by 31 at each step.
        int result = 0;
        result = result * 31 + (url != null ? url.hashCode() : 0);
        result = result * 31 + (Boolean.valueOf(playClearSamplesWithoutKeys).hashCode());
        result = result * 31 + Integer.valueOf(drm.ordinal()).hashCode();
        result = result * 31 + Integer.valueOf(audioDrm.ordinal()).hashCode();
        result = result * 31 + (offlineId != null ? offlineId.hashCode() : 0);
        result = result * 31 + (requestParameters != null ? requestParameters.hashCode() : 0);
        result = result * 31 + Boolean.valueOf(keyRotation).hashCode();
        result = result * 31 + Boolean.valueOf(forceWidevineL3).hashCode();
        result = result * 31 + Long.valueOf(renewalThresholdMs).hashCode();
        result = result * 31 + (mediaDrmProperties != null ? mediaDrmProperties.hashCode() : 0);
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
        final DrmConfiguration other = (DrmConfiguration) obj;
        // Compares the stored, defaulted values. A configuration built with a null drm equals one
        // built with BestAvailable.
        if (!Util.areEqual(this.url, other.url) ||
            this.playClearSamplesWithoutKeys != other.playClearSamplesWithoutKeys ||
            this.drm != other.drm ||
            this.audioDrm != other.audioDrm ||
            !Util.areEqual(this.offlineId, other.offlineId) ||
            !Validate.areEqual(this.requestParameters, other.requestParameters) ||
            this.keyRotation != other.keyRotation ||
            this.forceWidevineL3 != other.forceWidevineL3 ||
            this.renewalThresholdMs != other.renewalThresholdMs ||
            !Validate.areEqual(this.mediaDrmProperties, other.mediaDrmProperties)) {
            return false;
        }
        return true;
    }
}
