/*
 * Performs the network calls that an ExoPlayer DRM session makes for device provisioning and for
 * license acquisition. Both paths build the request body, run it through the optional request
 * modifiers, and then post it with DrmUtils.executeModifierPost using the shared timeouts, socket
 * factory and response modifiers, turning I/O failures into DrmTodayException. The license URI and
 * headers are rebuilt from the current configuration on every key request, so a configuration
 * passed to onDrmConfigurationChanged takes effect from the next request.
 */
package com.branovex.android.player;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class PlayreadyDrmTodayCallback implements MediaDrmCallback, DrmConfigurationListener {

    @Nullable
    public final List responseModifiers;
    public final List<RequestModifier> requestModifiers;

    public final int connectionTimeoutMs;
    public final int readTimeoutMs;
    public final int acquisitionTimeoutMs;
    public final SSLSocketFactory sslSocketFactory;

    public DrmTodayConfiguration configuration;

    public PlayreadyDrmTodayCallback(@NonNull DrmTodayConfiguration configuration,
                              @Nullable List<RequestModifier> requestModifiers,
                              @Nullable List responseModifiers,
                              int connectionTimeoutMs, int readTimeoutMs, int acquisitionTimeoutMs,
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
            byte[] data = request.getData();
            String url = request.getDefaultUrl();
            // Headers stay null unless a modifier supplies them.
            Map<String, String> headers = null;

            if (requestModifiers != null) {
                Request requestObject = new Request(3,
                        Uri.parse(url), null, data);
                // Modifiers run in list order, each receiving the request returned by the previous
                // one, and the URL, body and headers are read back only after the last one has
                // run.
                for (RequestModifier modifier : requestModifiers) {
                    requestObject = modifier.onRequest(requestObject);
                }
                data = requestObject.getData();
                headers = requestObject.headers;
                url = requestObject.getUri().toString();
            }

            return DrmUtils.executeModifierPost(url,
                    data, headers, null,
                    connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs,
                    sslSocketFactory, responseModifiers, 3);
        } catch (IOException e) {
            // Any IOException from the post is wrapped with code 5, keeping the original as its
            // cause.
            throw new DrmTodayException("Provisioning failed", 5, e);
        }
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws DrmTodayException {
        Uri.Builder uriBuilder = DrmTodayUriFactory.createLicenseUri(configuration);
        uriBuilder.appendEncodedPath("license-proxy-headerauth/drmtoday/RightsManager.asmx");
        Uri uri = uriBuilder.build();

        Map<String, String> headers = new HashMap<>();
        // A new header map is filled from the configuration on each call, so header changes made
        // for one request are not carried into the next.
        DrmTodayUriFactory.appendRequestProperties(configuration, headers);

        byte[] data = request.getData();

        // Unlike the provisioning path, these modifier calls sit outside the try, so an exception
        // thrown by a modifier reaches the caller unwrapped.
        if (requestModifiers != null) {
            Request r = new Request(4, uri, headers, data);
            for (RequestModifier modifier : requestModifiers) {
                r = modifier.onRequest(r);
            }
            data = r.getData();
            headers = r.headers;
            uri = r.getUri();
        }

        Log.i("PR-DRMTodayCallback", "Executing DRMToday request to : " + uri);
        try {
            return DrmUtils.executeModifierPost(uri.toString(),
                    data, headers, null, connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs,
                    sslSocketFactory, responseModifiers, 4);
        } catch (FileNotFoundException e) {
            throw new DrmTodayException("License Key not found", 3);
        } catch (DrmUtils.HttpExecutorException e) {
            // Errors from the HTTP executor are converted by DrmTodayException.create rather than
            // being given a fixed code here.
            throw DrmTodayException.create(e);
        } catch (IOException e) {
            throw new DrmTodayException("Error during license acquisition", 4, e);
        }
    }

    @Override
    public void onDrmConfigurationChanged(@Nullable DrmConfiguration configuration) {
        // The cast throws ClassCastException for any configuration that is not a
        // DrmTodayConfiguration, and a null argument is stored as null.
        this.configuration = (DrmTodayConfiguration) configuration;
    }
}
