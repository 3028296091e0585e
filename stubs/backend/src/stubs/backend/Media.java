package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Catalogue.str;

/**
 * Stands in for the streaming service's playback service: answers the player's stream request
 * (the media query) with one stream per format the device asks for, a DRM licence where it asks
 * for Widevine, the ad break of titles that are not free, subtitles, trick-mode thumbnails and the
 * concurrency lock it must hold while playing.
 */
final class Media {

    /** How often, in seconds, the player renews its concurrency lock. */
    static final int LOCK_INTERVAL = 60;

    /** How long, in hours, a downloaded title plays once started. */
    static final int RENTAL_HOURS = 48;

    private Media() {
    }

    static Map<String, Object> media(Catalogue catalogue, Map<String, Object> e, Map<String, Object> capabilities,
                                     String deviceId, String base) {
        String guid = str(e.get("guid"));
        boolean live = "BROADCAST".equals(e.get("type")) || "EVENT".equals(e.get("type"));
        if ("SERIES".equals(e.get("type"))) {
            throw graphql.GraphqlErrorException.newErrorException().message("Not playable: " + guid).build();
        }
        List<String> drms = Catalogue.strings(capabilities.get("drm"));
        List<Map<String, Object>> streams = new ArrayList<>();
        for (String format : Catalogue.strings(capabilities.get("format"))) {
            if (format == null) continue;
            boolean hls = format.startsWith("HLS") || format.equals("HTTP_LIVE");
            Map<String, Object> stream = new LinkedHashMap<>();
            stream.put("url", base + "/stream/" + guid + "/" + format.toLowerCase(Locale.ROOT) + (hls ? "/master.m3u8" : "/manifest.mpd"));
            stream.put("format", format);
            List<Map<String, Object>> caps = new ArrayList<>();
            caps.add(Map.of("capabilityType", "FORMAT", "values", List.of(format)));
            String drm = drms.contains("WIDEVINE") ? "WIDEVINE" : drms.contains("NONE") || drms.isEmpty() ? "NONE" : drms.get(0);
            caps.add(Map.of("capabilityType", "DRM", "values", List.of(drm)));
            stream.put("capabilities", caps);
            if (!drm.equals("NONE")) {
                stream.put("drmLicense", Map.of("url", base + "/drm/" + drm.toLowerCase(Locale.ROOT), "drm", drm,
                        "token", drmToken(guid, deviceId)));
            }
            stream.put("ad", ad(e));
            streams.add(stream);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("streams", streams);
        m.put("subtitles", live ? List.of() : List.of(Map.of("url", base + "/subtitles/" + guid + "/da.vtt",
                "closedCaptions", false, "languageCode", "da", "useAsDefault", true)));
        m.put("duration", live ? null : e.get("duration"));
        m.put("trickmode", live ? null : Map.of("webVideoTextTracksFormatUrl", base + "/thumbnails/" + guid + ".vtt"));
        Integer position;
        synchronized (catalogue) {
            position = catalogue.progress.get(guid);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("guid", guid);
        body.put("token", token("lock", guid, deviceId));
        body.put("progress", position == null ? 0 : position);
        body.put("userAction", "PLAY");
        m.put("concurrency", Map.of("url", base + "/concurrency", "body", body, "updateInterval", LOCK_INTERVAL));
        return m;
    }

    /**
     * The ad break before a title: none for a free title. The ad service is a plain stand-in with no break to
     * serve, so the others get an ad without a URL, which the player takes as the end of the break.
     */
    static Map<String, Object> ad(Map<String, Object> e) {
        if (Boolean.TRUE.equals(e.get("free"))) return null;
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("url", "");
        ad.put("ppid", token("ppid", str(e.get("guid")), ""));
        ad.put("vendor", "GOOGLE");
        ad.put("segmentation", String.join(",", Catalogue.strings(e.get("categories"))));
        return ad;
    }

    /**
     * The DRM token, a JWT (unsigned) whose payload holds, each as JSON text, the merchant, user (the device) and
     * session ({@code optData}) and the title with its rental ({@code crt}), as the player reads them for its
     * licence request and a download's expiry. Base64 in the standard alphabet, which the player decodes.
     */
    static String drmToken(String guid, String deviceId) {
        String optData = Backend.GSON.toJson(Map.of("merchant", "stand-in", "userId", deviceId, "sessionId", token("session", guid, deviceId)));
        String crt = Backend.GSON.toJson(List.of(Map.of("assetId", guid, "storeLicense", true,
                "profile", Map.of("rental", Map.of("playDuration", RENTAL_HOURS * 3_600_000L)))));
        Base64.Encoder base64 = Base64.getEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(Backend.GSON.toJson(Map.of("optData", optData, "crt", crt)).getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** A token derived from what it stands for, so the same device and title get the same one. */
    static String token(String kind, String guid, String deviceId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((kind + ":" + guid + ":" + deviceId).getBytes(StandardCharsets.UTF_8));
            return kind + "." + guid + "." + HexFormat.of().formatHex(digest, 0, 12);
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
