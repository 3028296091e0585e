/*
 * Fetches Wiseplay provisioning and licenses from DRMtoday. Both request kinds pass through the
 * request modifiers in order and are posted by DrmUtils.executeModifierPost together with the
 * response modifiers. Key requests always go to the license-proxy-wiseplay/ path built from the
 * current configuration, with the DRMtoday request properties as headers. The contentLicense field
 * of the JSON reply is Base64-decoded and returned. onDrmConfigurationChanged swaps the
 * configuration used for later key requests, and no tracking token, server date or key IDs are
 * kept.
 */
package com.branovex.android.player;

import android.net.Uri;
import android.util.Base64;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmTodayUriFactory;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.network.Request;
import com.branovex.android.network.RequestModifier;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class WiseplayDrmTodayCallback implements MediaDrmCallback, DrmConfigurationListener {
    public final List<RequestModifier> requestModifiers;
    public final List responseModifiers;
    public final int connectionTimeoutMs;
    public final int readTimeoutMs;
    public final int acquisitionTimeoutMs;
    public final SSLSocketFactory sslSocketFactory;

    /**
     * Read on each key request to build the license URL and headers, so a replacement takes effect
     * on the next request.
     */
    public DrmTodayConfiguration configuration;

    public WiseplayDrmTodayCallback(DrmTodayConfiguration configuration,
                                    List<RequestModifier> requestModifiers,
                                    List responseModifiers,
                                    int connectionTimeoutMs,
                                    int readTimeoutMs,
                                    int acquisitionTimeoutMs,
                                    SSLSocketFactory sslSocketFactory) {
        this.configuration = configuration;
        this.requestModifiers = requestModifiers;
        this.responseModifiers = responseModifiers;
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.acquisitionTimeoutMs = acquisitionTimeoutMs;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws DrmTodayException {
        try {
            byte[] rawRequest = request.getData();
            String requestUrl = request.getDefaultUrl();
            // The provisioning payload is sent as the POST body to the default URL; without
            // modifiers no headers are added.
            byte[] requestData = rawRequest;
            Map<String, String> requestHeaders = null;
            // Run all request modifiers
            if (this.requestModifiers != null) {
                // Each modifier receives the previous modifier's result, so the last one decides
                // the URI, headers and body.
                Request req = new Request(3, Uri.parse(requestUrl), null, requestData);
                for (RequestModifier modifier : this.requestModifiers) {
                    req = modifier.onRequest(req);
                }
                // Copy the request data
                requestData = req.getData();
                requestHeaders = req.headers;
                requestUrl = req.getUri().toString();
            }
            return DrmUtils.executeModifierPost(requestUrl, requestData, requestHeaders, null, this.connectionTimeoutMs, this.readTimeoutMs, this.acquisitionTimeoutMs, this.sslSocketFactory, this.responseModifiers, 3);
        } catch (IOException e) {
            // Any IOException from the POST is wrapped with code 5.
            throw new DrmTodayException("Provisioning failed", 5, e);
        }
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws DrmTodayException {
        // The license server URL carried by the key request is never consulted; the URL always
        // comes from the configuration.
        Uri.Builder builder = DrmTodayUriFactory.createLicenseUri(configuration);
        builder.appendEncodedPath("license-proxy-wiseplay/");
        Uri licenseUrl = builder.build();

        Map<String, String> requestHeaders = new HashMap<>();
        DrmTodayUriFactory.appendRequestProperties(configuration, requestHeaders);

        byte[] requestData = request.getData();
        // Run all request modifiers
        if (this.requestModifiers != null) {
            // Modifiers see the DRMtoday headers already added and may change or replace them.
            Request req = new Request(4, licenseUrl, requestHeaders, requestData);
            for (RequestModifier modifier : this.requestModifiers) {
                req = modifier.onRequest(req);
            }
            // Copy the request data
            requestHeaders = req.headers;
            requestData = req.getData();
            licenseUrl = req.getUri();
        }

        // Logged after the modifiers ran, so the URL shown is the one actually posted.
        Log.i("WP-DRMTodayCallback", "Executing DRMToday request to : " + licenseUrl.toString());

        try {
            // No response-header map is passed, so nothing is read from the response headers here.
            byte[] response = DrmUtils.executeModifierPost(licenseUrl.toString(), requestData, requestHeaders, null, this.connectionTimeoutMs, this.readTimeoutMs, this.acquisitionTimeoutMs, this.sslSocketFactory, this.responseModifiers, 4);
            try {
                // parse response json and extract license from response
                JSONObject responseObj = new JSONObject(new String(response));
                // A missing contentLicense field or invalid Base64 both land in the catch below
                // and surface as code 0.
                String json = responseObj.getString("contentLicense");
                return Base64.decode(json, Base64.DEFAULT);
            } catch (Exception je) {
                Log.e("WP-DRMTodayCallback", "Error while parsing DRMToday response: " + new String(response), je);
                throw new DrmTodayException("Error while parsing response", 0, je);
            }

        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so its handler must come first
            // to map to code 3.
            throw new DrmTodayException("License Key not found", 3);
        } catch (DrmUtils.HttpExecutorException e) {
            throw DrmTodayException.create(e);
        } catch (IOException e) {
            throw new DrmTodayException("Error during license acquisition", 4, e);
        }
    }

    @Override
    public void onDrmConfigurationChanged(DrmConfiguration configuration) {
        // The cast requires a DrmTodayConfiguration; other subtypes throw ClassCastException.
        this.configuration = (DrmTodayConfiguration) configuration;
    }
}
