package com.branovex.android.drm;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Builds the license URI and the request headers of a DRMtoday license request from a
 * {@link DrmTodayConfiguration}.
 */
public final class DrmTodayUriFactory {

    private DrmTodayUriFactory() {
    }

    /**
     * The configuration's server URL, or for a mobile configuration with its own URL that URL
     * followed by the onboard path of the configuration's DRM.
     */
    public static Uri.Builder createLicenseUri(DrmTodayConfiguration configuration) {
        if (configuration.isDRMTodayMobile && !TextUtils.isEmpty(configuration.drmTodayMobileRoapUrl)) {
            Uri.Builder builder = Uri.parse(configuration.drmTodayMobileRoapUrl).buildUpon();
            String path = DrmTodayConfiguration.DRMTODAY_ONBOARD_PATHS.get(configuration.resolvedDrm());
            if (!TextUtils.isEmpty(path)) {
                builder.appendEncodedPath(path);
            }
            return builder;
        }
        return Uri.parse(configuration.url).buildUpon();
    }

    /**
     * Puts the user, session, merchant, asset and variant as Base64 JSON custom data into the headers, and
     * the auth token when there is one.
     */
    public static void appendRequestProperties(DrmTodayConfiguration configuration, Map<String, String> headers) {
        JSONObject customData = new JSONObject();
        try {
            customData.put("userId", configuration.userId);
            customData.put("sessionId", configuration.sessionId);
            customData.put("merchant", configuration.merchant);
            if (!TextUtils.isEmpty(configuration.assetId)) {
                customData.put("assetId", configuration.assetId);
            }
            if (!TextUtils.isEmpty(configuration.variantId)) {
                customData.put("variantId", configuration.variantId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        headers.put("x-dt-custom-data", Base64.encodeToString(
                customData.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        if (!TextUtils.isEmpty(configuration.authToken)) {
            headers.put("x-dt-auth-token", configuration.authToken);
        }
    }
}
