package com.branovex.sdk.base.subtitles.utilities;

import java.util.UUID;

/**
 * DRM initialization data of a subtitle format: the scheme type and one entry per DRM system.
 */
public final class DrmInitData {
    public final String schemeType;
    public final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    public DrmInitData(String schemeType, SchemeData[] schemeDatas) {
        this.schemeType = schemeType;
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
    }

    public SchemeData get(int index) {
        return schemeDatas[index];
    }

    /**
     * The data of one DRM system: its UUID, license server, MIME type, PSSH data and key ids.
     */
    public static final class SchemeData {
        public final UUID uuid;
        public final String licenseServerUrl;
        public final String mimeType;
        public final byte[] data;
        public final byte[][] keyIds;

        public SchemeData(UUID uuid, String licenseServerUrl, String mimeType, byte[] data, byte[][] keyIds) {
            this.uuid = uuid;
            this.licenseServerUrl = licenseServerUrl;
            this.mimeType = mimeType;
            this.data = data;
            this.keyIds = keyIds;
        }
    }
}
