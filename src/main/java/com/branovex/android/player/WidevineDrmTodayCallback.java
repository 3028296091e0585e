/*
 * Fetches Widevine provisioning and licenses from DRMtoday and keeps what each license response
 * reports. Both request kinds pass through the request modifiers in order, then go to
 * DrmUtils.executeModifierPost along with the response modifiers. A key response is JSON: its
 * supported_tracks entries fill the key-ID list, and its license field is Base64-decoded and
 * returned. Its headers give the server date and a CSL tracking token, which is sent back on the
 * next key request. reset drops the token and key IDs, and onDrmConfigurationChanged swaps the
 * configuration used to build later license URLs.
 */
package com.branovex.android.player;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmTodayUriFactory;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.network.Request;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.utils.DateUtils;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a {@link ExtendedMediaDrmCallback} which uses the DRMToday configuration for tracking the
 * supported widevine KIDs and extract the CSL Tracking Token.
 */
public class WidevineDrmTodayCallback implements ExtendedMediaDrmCallback, DrmConfigurationListener {
    private static final String TAG = "DRMTodayCallback";
    public final List<RequestModifier> requestModifiers;
    public final List responseModifiers;
    public final int connectionTimeoutMs;
    public final int readTimeoutMs;
    public final int acquisitionTimeoutMs;
    public final SSLSocketFactory sslSocketFactory;
    /**
     * Replaced by onDrmConfigurationChanged. It is read only when a key request has no license
     * server URL of its own, so a change affects the next such request.
     */
    public DrmTodayConfiguration configuration;

    /**
     * Taken from the x-dt-csl-tracking-token header of the last successful key response. It is
     * echoed back in the same header on every later key request until reset clears it.
     */
    public String cslTrackingToken;
    /**
     * Rebuilt from supported_tracks on each parsed key response. It is null until the first one,
     * and empty after reset or after a response without readable tracks. Callers get a copy
     * through getSupportedKeyIdsForLastRequest.
     */
    public List<UUID> keyIdsFromLastRequest;
    /**
     * Holds the server Date header of the last key response as parsed by DateUtils. It is -1 until
     * a response carries a Date header, and reset leaves it untouched.
     */
    public long serverTimeLastRequest;

    public WidevineDrmTodayCallback(DrmTodayConfiguration configuration,
                                    List<RequestModifier> requestModifiers,
                                    List responseModifiers,
                                    int connectionTimeoutMs,
                                    int readTimeoutMs,
                                    int acquisitionTimeoutMs,
                                    SSLSocketFactory sslSocketFactory) {
        this.configuration = configuration;
        this.requestModifiers = requestModifiers;
        this.responseModifiers = responseModifiers;
        this.serverTimeLastRequest = -1L;
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.acquisitionTimeoutMs = acquisitionTimeoutMs;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws DrmTodayException {
        String url = request.getDefaultUrl();
        // The provisioning payload travels in the query string, decoded with the platform default
        // charset. requestData stays null unless a modifier supplies a body.
        url += "&signedRequest=" + new String(request.getData());
        try {
            byte[] requestData = null;
            Map<String, String> requestHeaders = null;
            Log.i(TAG, "Executing DRMToday Provisioning request to : " + url);
            // Run all request modifiers
            if (requestModifiers != null) {
                // Modifiers are chained: each receives the Request returned by the previous one.
                // The last modifier's URI, headers and body are what gets posted.
                Request req = new Request(3, Uri.parse(url), null, null);
                for (RequestModifier modifier : requestModifiers) {
                    req = modifier.onRequest(req);
                }
                // Copy the request data
                requestData = req.getData();
                requestHeaders = req.headers;
                url = req.getUri().toString();
            }
            // Without modifiers the POST goes to the default URL with no body and no headers. No
            // response-header map is passed, so provisioning never updates the server date or the
            // token.
            return DrmUtils.executeModifierPost(url, requestData, requestHeaders, null, connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs, sslSocketFactory, responseModifiers, 3);
        } catch (IOException e) {
            // Any IOException from the POST is wrapped with code 5; exceptions from modifiers that
            // are not IOExceptions pass through unchanged.
            throw new DrmTodayException("Provisioning failed", 5, e);
        }
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws DrmTodayException {
        String url = request.getLicenseServerUrl();
        Map<String, String> headers = null;
        // A license URL supplied by the key request wins. Only when it is null or empty is the
        // DRMtoday URL built from the configuration, and only then are the DRMtoday request
        // properties added as headers. In the non-mobile setup, the path
        // license-proxy-widevine/cenc/ is appended.
        if (TextUtils.isEmpty(url)) {
            Uri.Builder builder = DrmTodayUriFactory.createLicenseUri(configuration);
            if (!configuration.isDRMTodayMobile) {
                builder.appendEncodedPath("license-proxy-widevine/cenc/");
            }
            url = builder.build().toString();
            headers = new HashMap<>();
            DrmTodayUriFactory.appendRequestProperties(configuration, headers);
        }
        Log.i(TAG, "Executing DRMToday request to : " + url);

        // Passed to executeModifierPost and read afterwards for the Date, x-dt-li and
        // tracking-token headers. The HashMap lookups below use exact case.
        HashMap<String, List<String>> responseHeaders = new HashMap<>();

        // The token from the previous response is attached even when the URL came from the key
        // request. The header map is created first if none was built.
        if (cslTrackingToken != null) {
            Log.d(TAG, "Attaching CSL Tracking token");
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put("x-dt-csl-tracking-token", cslTrackingToken);
        }

        byte[] requestData = request.getData();
        // Run all request modifiers
        if (requestModifiers != null) {
            // Modifiers see the tracking-token header already in place, so they can rewrite or
            // remove it.
            Request req = new Request(4, Uri.parse(url), headers, requestData);
            for (RequestModifier modifier : requestModifiers) {
                req = modifier.onRequest(req);
            }
            // Copy the request data
            headers = req.headers;
            requestData = req.getData();
            url = req.getUri().toString();
        }

        byte[] response;
        try {
            response = DrmUtils.executeModifierPost(url, requestData, headers, responseHeaders, connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs, sslSocketFactory, responseModifiers, 4);
        } catch (FileNotFoundException e) {
            throw new DrmTodayException("License Key not found", 3);
        } catch (DrmUtils.HttpExecutorException e) {
            throw DrmTodayException.create(e);
        } catch (IOException e) {
            throw new DrmTodayException("Error during license acquisition", 4, e);
        }
        // Only the first Date value is used; without one, the previous server time is kept.
        List<String> dates = responseHeaders.get("Date");
        if (dates != null && dates.size() > 0) {
            serverTimeLastRequest = DateUtils.parseServerDate(dates.get(0));
        }
        List<String> licenseInfo = responseHeaders.get("x-dt-li");
        if (licenseInfo != null) {
            for (String info : licenseInfo) {
                Log.i(TAG, "License info: " + info);
            }
        }
        String json;
        try {
            // parse response json and extract license from response
            JSONObject responseObj = new JSONObject(new String(response));
            // Key IDs are extracted before the license field is read. A response with
            // supported_tracks but no license therefore still updates the key-ID list before the
            // parse error is thrown.
            extractSupportedKeyIds(responseObj);
            json = responseObj.getString("license");
        } catch (JSONException je) {
            Log.e(TAG, "Error while parsing DRMToday response: " + new String(response), je);
            throw new DrmTodayException("Error while parsing response", 0, je);
        }
        // Reached only after the JSON parsed and had a license, so a failed response keeps the
        // previous tracking token. A response without the token header also keeps the old one.
        extractCslTrackingToken(responseHeaders);
        // The license field is Base64 text, and the decoded bytes are returned as the key
        // response.
        return Base64.decode(json, Base64.DEFAULT);
    }

    @Override
    public void reset() {
        // The list is emptied rather than nulled, so getSupportedKeyIdsForLastRequest returns an
        // empty list, not null, after a reset.
        cslTrackingToken = null;
        if (keyIdsFromLastRequest != null) {
            keyIdsFromLastRequest.clear();
        }
    }

    public final void extractCslTrackingToken(HashMap<String, List<String>> headers) {
        List<String> cslTrackingTokens = headers.get("x-dt-csl-tracking-token");
        if (cslTrackingTokens != null) {
            // With several token values only the first is kept; an empty list leaves the current
            // token unchanged.
            if (cslTrackingTokens.size() > 1) {
                Log.w(TAG, "Found more than one tracking token in response header");
            }
            if (cslTrackingTokens.size() >= 1) {
                this.cslTrackingToken = cslTrackingTokens.get(0);
                Log.d(TAG, "Extracted CSL Tracking token " + this.cslTrackingToken);
            }
        }
    }

    public final void extractSupportedKeyIds(JSONObject response) {
        try {
            JSONArray supportedTracks = response.getJSONArray("supported_tracks");
            // The list is replaced only after supported_tracks is found. If that field is missing,
            // the catch block clears the previous list instead.
            keyIdsFromLastRequest = new ArrayList<UUID>();
            for (int i = 0; i < supportedTracks.length(); i++) {
                JSONObject track = supportedTracks.getJSONObject(i);
                // Each key_id string becomes a UUID through DrmUtils.createUuid. The type field is
                // read only for the log, but a missing one still aborts the loop.
                UUID keyId = DrmUtils.createUuid(track.getString("key_id"));
                Log.i(TAG, "Found license support for KID: " + keyId + " [" + track.getString("type") + "]");
                keyIdsFromLastRequest.add(keyId);
            }
        } catch (Exception e) {
            // Any failure inside one track clears the whole list, so callers never see a partial
            // set. For example, three tracks where the third lacks key_id yield an empty list, not
            // two IDs.
            if (keyIdsFromLastRequest != null) {
                keyIdsFromLastRequest.clear();
            }
            Log.w(TAG, "Unable to extract supported track KID(s) from response. Skipping.");
        }
    }

    @Override
    public List<UUID> getSupportedKeyIdsForLastRequest() {
        // Returns a copy so callers cannot change the stored list; null means no key response has
        // been parsed yet.
        return keyIdsFromLastRequest == null ? null : new ArrayList<>(keyIdsFromLastRequest);
    }

    @Override
    public long getServerDateForLastRequest() {
        return serverTimeLastRequest;
    }

    @Override
    public void onDrmConfigurationChanged(DrmConfiguration configuration) {
        // The cast requires a DrmTodayConfiguration; any other subtype throws ClassCastException.
        this.configuration = (DrmTodayConfiguration) configuration;
    }
}
