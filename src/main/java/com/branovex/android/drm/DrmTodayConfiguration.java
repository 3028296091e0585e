/*
 * Extends the common DRM configuration with the fields a license request to this server needs,
 * built through Builder or read back from a Parcel. DrmTodayUriFactory turns these fields into the
 * license URI and the request headers, and uses DRMTODAY_ONBOARD_PATHS when both the mobile flag
 * and the mobile URL are set. The Parcel constructor and writeToParcel must stay in step: both
 * first delegate to the superclass, then handle the nine fields of this class in the same order.
 */
package com.branovex.android.drm;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.exoplayer2.C;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link DrmConfiguration} for a DRMtoday license server: besides the server URL it carries the
 * user, session and merchant the license is bought for, the asset and its variant, an optional
 * auth token, the mobile (onboard) license URL and a request id that the crash log reports.
 */
public class DrmTodayConfiguration extends DrmConfiguration {

    /**
     * Path appended per DRM to the mobile license URL. An empty path leaves the URL as given.
     */
    public static final Map<Drm, String> DRMTODAY_ONBOARD_PATHS = new HashMap<>();

    static {
        // Only these three DRMs have a path. For any other, such as Clearkey, the lookup in
        // DrmTodayUriFactory.createLicenseUri yields null and the mobile URL is used without an
        // added path.
        DRMTODAY_ONBOARD_PATHS.put(Drm.Widevine, "onboard/widevine/");
        DRMTODAY_ONBOARD_PATHS.put(Drm.Playready, "onboard/playready/");
        DRMTODAY_ONBOARD_PATHS.put(Drm.Wiseplay, "onboard/wiseplay/");
    }

    public final String userId;
    public final String sessionId;
    public final String merchant;
    public final String assetId;
    public final String variantId;
    public final String requestId;
    public final String authToken;
    public final boolean isDRMTodayMobile;
    public final String drmTodayMobileRoapUrl;

    private DrmTodayConfiguration(Builder b) {
        // Hands the shared DRM fields to the superclass in the order of its constructor; this
        // class stores only the server-specific fields.
        super(b.url, b.playClearSamplesWithoutKeys, b.drm, b.audioDrm, b.offlineId, b.requestParameters,
                b.keyRotation, b.forceWidevineL3, b.renewalThresholdMs, b.mediaDrmProperties);
        this.userId = b.userId;
        this.sessionId = b.sessionId;
        this.merchant = b.merchant;
        this.assetId = b.assetId;
        this.variantId = b.variantId;
        this.requestId = b.requestId;
        this.authToken = b.authToken;
        this.isDRMTodayMobile = b.isDRMTodayMobile;
        this.drmTodayMobileRoapUrl = b.drmTodayMobileRoapUrl;
    }

    public DrmTodayConfiguration(Parcel in) {
        super(in);
        userId = in.readString();
        sessionId = in.readString();
        merchant = in.readString();
        assetId = in.readString();
        variantId = in.readString();
        requestId = in.readString();
        authToken = in.readString();
        // The flag is stored as an int, 1 for true and 0 for false, matching writeToParcel; any
        // other value reads as false.
        isDRMTodayMobile = in.readInt() == 1;
        drmTodayMobileRoapUrl = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this field by name to rebuild the object from a
     * Parcel.
     */
    public static final Creator<DrmTodayConfiguration> CREATOR = new Creator<DrmTodayConfiguration>() {
        @Override
        public DrmTodayConfiguration createFromParcel(Parcel in) {
            return new DrmTodayConfiguration(in);
        }

        @Override
        public DrmTodayConfiguration[] newArray(int size) {
            return new DrmTodayConfiguration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, so a reader must call super(in) before reading the fields
        // below, as the Parcel constructor does.
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
        dest.writeString(sessionId);
        dest.writeString(merchant);
        dest.writeString(assetId);
        dest.writeString(variantId);
        dest.writeString(requestId);
        dest.writeString(authToken);
        dest.writeInt(isDRMTodayMobile ? 1 : 0);
        dest.writeString(drmTodayMobileRoapUrl);
    }

    @Override
    public String toString() {
        // Prints only the DRM, URL, merchant, asset id and mobile flag; the user, session, request
        // id and auth token are left out.
        return "DrmTodayConfiguration {" +
                "drm=" + drm +
                ", url='" + url + '\'' +
                ", merchant='" + merchant + '\'' +
                ", assetId='" + assetId + '\'' +
                ", mobile=" + isDRMTodayMobile +
                '}';
    }

    /**
     * Required values come through the first constructor; the other fields default to null, false,
     * empty Bundles and C.TIME_UNSET for the renewal threshold. playClearSamplesWithoutKeys,
     * requestParameters, keyRotation, renewalThresholdMs and mediaDrmProperties have no setter, so
     * only the copy constructor can give them other values.
     */
    public static class Builder {
        private String url;
        private String userId;
        private String sessionId;
        private String merchant;
        private String assetId;
        private String variantId;
        private String requestId;
        private Drm drm;
        private Drm audioDrm;
        private String authToken;
        private boolean isDRMTodayMobile;
        private String drmTodayMobileRoapUrl;
        private String offlineId;
        private boolean playClearSamplesWithoutKeys;
        private Bundle requestParameters = new Bundle();
        private boolean keyRotation;
        private boolean forceWidevineL3;
        private long renewalThresholdMs = C.TIME_UNSET;
        private Bundle mediaDrmProperties = new Bundle();

        public Builder(String url, String userId, String sessionId, String merchant, String assetId, Drm drm) {
            this.url = url;
            this.userId = userId;
            this.sessionId = sessionId;
            this.merchant = merchant;
            this.assetId = assetId;
            this.drm = drm;
        }

        /**
         * Copies every field of c, so an altered configuration can be derived and rebuilt with
         * get(). The two Bundles are taken by reference, so the builder and c share the same
         * Bundle objects.
         */
        public Builder(DrmTodayConfiguration c) {
            this.url = c.url;
            this.userId = c.userId;
            this.sessionId = c.sessionId;
            this.merchant = c.merchant;
            this.assetId = c.assetId;
            this.variantId = c.variantId;
            this.requestId = c.requestId;
            this.drm = c.drm;
            this.audioDrm = c.audioDrm;
            this.authToken = c.authToken;
            this.isDRMTodayMobile = c.isDRMTodayMobile;
            this.drmTodayMobileRoapUrl = c.drmTodayMobileRoapUrl;
            this.offlineId = c.offlineId;
            this.playClearSamplesWithoutKeys = c.playClearSamplesWithoutKeys;
            this.requestParameters = c.requestParameters;
            this.keyRotation = c.keyRotation;
            this.forceWidevineL3 = c.forceWidevineL3;
            this.renewalThresholdMs = c.renewalThresholdMs;
            this.mediaDrmProperties = c.mediaDrmProperties;
        }

        public Builder drm(Drm drm) {
            this.drm = drm;
            return this;
        }

        public Builder audioDrm(Drm audioDrm) {
            this.audioDrm = audioDrm;
            return this;
        }

        public Builder variantId(String variantId) {
            this.variantId = variantId;
            return this;
        }

        public Builder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder authToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public Builder drmTodayMobile(boolean mobile) {
            this.isDRMTodayMobile = mobile;
            return this;
        }

        /**
         * Sets the mobile license URL, not url. It is used only when it is non-empty and
         * drmTodayMobile(true) is also set; otherwise the license URI is built from url.
         */
        public Builder drmTodayMobileUrl(String url) {
            this.drmTodayMobileRoapUrl = url;
            return this;
        }

        public Builder offlineId(String offlineId) {
            this.offlineId = offlineId;
            return this;
        }

        public Builder forceWidevineL3(boolean forceWidevineL3) {
            this.forceWidevineL3 = forceWidevineL3;
            return this;
        }

        /**
         * Builds a new configuration from the builder's current values on each call, so the
         * builder can be changed and reused.
         */
        public DrmTodayConfiguration get() {
            return new DrmTodayConfiguration(this);
        }
    }
}
