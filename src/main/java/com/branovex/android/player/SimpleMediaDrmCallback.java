/*
 * Performs the HTTP exchanges that ExoPlayer's DRM layer asks for: device provisioning and license
 * acquisition. Both paths build a URL and body, pass a Request through each configured
 * RequestModifier in list order, then POST through DrmUtils with the shared timeouts and socket
 * factory. License responses then go through the ResponseModifiers. The server Date header is
 * recorded for getServerDateForLastRequest. An unmodified Widevine body holding JSON has its
 * base64 license field decoded. onDrmConfigurationChanged can replace the configuration, so each
 * request reads whatever configuration is current when it runs.
 */
package com.branovex.android.player;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.LicenseServerTimeProvider;
import com.branovex.android.network.Request;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.Response;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.utils.DateUtils;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleMediaDrmCallback implements MediaDrmCallback, LicenseServerTimeProvider, DrmConfigurationListener {
    public final List<RequestModifier> requestModifiers;
    public final List<ResponseModifier> responseModifiers;
    public final int connectionTimeoutMs;
    public final int readTimeoutMs;
    public final int acquisitionTimeoutMs;
    public final SSLSocketFactory sslSocketFactory;

    /**
     * Not final because onDrmConfigurationChanged replaces it; resolvedDrm, url and
     * requestParameters are read from it at request time.
     */
    public DrmConfiguration configuration;
    /**
     * Holds -1 until a license response carries a Date header; later responses without one leave
     * the previous value in place.
     */
    public long serverTimeLastRequest;

    public SimpleMediaDrmCallback(DrmConfiguration configuration, List<RequestModifier> requestModifiers, List<ResponseModifier> responseModifiers, int connectionTimeoutMs, int readTimeoutMs, int acquisitionTimeoutMs, SSLSocketFactory sslSocketFactory) {
        this.configuration = configuration;
        this.requestModifiers = requestModifiers;
        this.responseModifiers = responseModifiers;
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.acquisitionTimeoutMs = acquisitionTimeoutMs;
        this.serverTimeLastRequest = -1L;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws DrmException {
        String url = request.getDefaultUrl();
        // For Widevine the provisioning payload travels in the URL query instead, so result stays
        // null below unless a modifier supplies data.
        if (configuration.resolvedDrm() == Drm.Widevine) {
            url += "&signedRequest=" + new String(request.getData());
        }
        byte[] result = null;
        Map<String, String> headers = null;
        if (configuration.resolvedDrm() != Drm.Widevine) {
            result = request.getData();
        }

        // RequestModifier
        if (requestModifiers != null) {
            // Modifiers are chained: each receives the Request the previous one returned, and the
            // final request's data, headers and URI replace the local values. With no modifier
            // list, headers stays null.
            Request provisioningRequest = new Request(3, Uri.parse(url), null, result);
            for (RequestModifier modifier : requestModifiers) {
                provisioningRequest = modifier.onRequest(provisioningRequest);
            }
            result = provisioningRequest.getData();
            headers = provisioningRequest.headers;
            url = provisioningRequest.getUri().toString();
        }

        try {
            // Unlike the license path, response modifiers are handed to DrmUtils here instead of
            // being applied in this class.
            result = DrmUtils.executeModifierPost(url, result, headers, null, connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs, sslSocketFactory, responseModifiers, 3);
        } catch (DrmUtils.HttpExecutorException e) {
            // HttpExecutorException is converted through DrmException.create; any other
            // IOException gets a fixed message and code.
            throw DrmException.create(e);
        } catch (IOException e) {
            throw new DrmException("Provisioning failed", 5, e);
        }
        return result;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws DrmException {
        String url = request.getLicenseServerUrl();
        // A license URL carried by the key request wins; the configured url is used only when that
        // one is null or empty.
        if (TextUtils.isEmpty(url)) {
            url = configuration.url;
        }
        Log.i("DrmCallback", "Executing DRM request to : " + url);
        Map<String, String> headers = new HashMap<>();
        // Default headers depend on the resolved DRM; any other DRM starts with an empty map.
        if (configuration.resolvedDrm() == Drm.Playready) {
            headers.put("Content-Type", "text/xml");
            headers.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
        } else if (configuration.resolvedDrm() == Drm.Widevine) {
            headers.put("Content-Type", "application/octet-stream");
        }

        // Each requestParameters entry with a non-null value becomes a header through toString,
        // overwriting a default header of the same name; null values are skipped.
        if (configuration.requestParameters != null) {
            Iterator<String> keyIterator = configuration.requestParameters.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                Object value = configuration.requestParameters.get(key);
                if (value != null) {
                    headers.put(key, value.toString());
                }
            }
        }

        Uri originalUri = Uri.parse(url);
        byte[] result = request.getData();
        if (requestModifiers != null) {
            // Same chaining as provisioning, but headers here starts as the map built above, so
            // modifiers see the defaults and parameters.
            Request licenseRequest = new Request(4, originalUri, headers, result);
            for (RequestModifier modifier : requestModifiers) {
                licenseRequest = modifier.onRequest(licenseRequest);
            }
            result = licenseRequest.getData();
            headers = licenseRequest.headers;
            originalUri = licenseRequest.getUri();
        }

        Pair<byte[], Integer> originalResult;
        // executePost fills this map with the response headers, and the Date header is read from
        // it below.
        Map<String, List<String>> responseHeaders = new HashMap<>();
        try {
            originalResult = DrmUtils.executePost(originalUri.toString(), result, headers, responseHeaders, connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs, sslSocketFactory);
        } catch (DrmUtils.HttpExecutorException e) {
            throw DrmException.create(e);
        } catch (IOException e) {
            throw new DrmException("Error during license acquisition", 4, e);
        }
        // Keeps a reference to the raw body so the Widevine check below can tell whether a
        // response modifier replaced the array.
        byte[] modifiedResult = originalResult.first;

        if (responseModifiers != null) {
            // The response is built with the URI parsed from url as it stood before request
            // modifiers ran, and with the status taken from the second element of the result pair.
            Response licenseResponse = new Response(4, Uri.parse(url), responseHeaders, originalResult.second, originalResult.first);
            for (ResponseModifier modifier : responseModifiers) {
                licenseResponse = modifier.onResponse(licenseResponse);
            }
            modifiedResult = licenseResponse.getData();
        }

        // Only the first Date value is parsed; a missing or empty list leaves
        // serverTimeLastRequest unchanged.
        List<String> serverDate = responseHeaders.get("Date");
        if (serverDate != null && serverDate.size() > 0) {
            this.serverTimeLastRequest = DateUtils.parseServerDate(serverDate.get(0));
        }

        // Unmodified Widevine responses may wrap the license as base64 in a JSON object
        if (configuration.resolvedDrm() == Drm.Widevine && modifiedResult != null && modifiedResult == originalResult.first) {
            final String responseStr = new String(modifiedResult);
            try {
                JSONObject jsonObject = new JSONObject(responseStr);
                String base64 = jsonObject.getString("license");
                return Base64.decode(base64, Base64.DEFAULT);
            } catch (JSONException e) {
                Log.w("DrmCallback", "DRM response is not in JSON format!");
            }
        }
        return modifiedResult;
    }

    @Override
    public long getServerDateForLastRequest() {
        return this.serverTimeLastRequest;
    }

    @Override
    public void onDrmConfigurationChanged(DrmConfiguration configuration) {
        this.configuration = configuration;
    }
}
