/*
 * Wraps the data sources made by another factory so that request modifiers can rewrite each
 * request's URI and headers before it is opened, and response modifiers are handed the outcome.
 * The factory decides, each time it creates a source, whether wrapping is needed. The inner
 * ModifierDataSource builds a Request from the incoming DataSpec and runs it through the modifier
 * chain. It then pushes the resulting headers into the underlying source, opens a rebuilt spec,
 * and passes a Response to each response modifier before returning or rethrowing. Header and query
 * parameter calls go straight to the wrapped factory, whose header map seeds every request.
 */
package com.branovex.android.network;

import android.net.Uri;

import com.branovex.android.downloader.ZipDataSource;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both modifier lists are stored by reference and handed unchanged to every wrapper, so later
 * changes to them are seen by sources already created.
 */
public class ModifierDataSourceFactory implements DataSourceFactory {
    public final DataSourceFactory delegate;
    public final int type;
    public final List<RequestModifier> requestModifiers;
    public final List<ResponseModifier> responseListeners;

    public final NetworkConfiguration networkConfiguration;

    public ModifierDataSourceFactory(DataSourceFactory dataSourceFactory, int type,
                                     List<RequestModifier> requestModifiers,
                                     List<ResponseModifier> responseListeners, NetworkConfiguration networkConfiguration) {
        this.delegate = dataSourceFactory;
        this.type = type;
        this.requestModifiers = requestModifiers;
        this.responseListeners = responseListeners;
        this.networkConfiguration = networkConfiguration;
    }

    @Override
    public DataSource createDataSource() {
        // Uses the type fixed at construction; createDataSource(int) can be called directly to get
        // a source for another type.
        return createDataSource(type);
    }

    @Override
    public DataSource createDataSource(int type) {
        // When both lists are null or empty no wrapper is created, so the delegate's own source is
        // returned with no per-request work; a non-empty list on either side is enough to wrap.
        if ((requestModifiers == null || requestModifiers.size() == 0) &&
                (responseListeners == null || responseListeners.size() == 0)) {
            Log.w("ModifierFactory", "No active player controller found, delegating without modifications");
            return delegate.createDataSource(type);
        }

        // The header map returned by the delegate at this moment is stored in the new source, and
        // every open() of that source starts from it.
        return new ModifierDataSource(delegate.createDataSource(type), type,
                this.requestModifiers, this.responseListeners, this.getHeaderParameter());
    }

    @Override
    public void addHeaderParameter(String key, String value) {
        delegate.addHeaderParameter(key, value);
    }

    @Override
    public void addQueryParameter(String key, String value) {
        delegate.addQueryParameter(key, value);
    }

    @Override
    public Map<String, String> getHeaderParameter() {
        return delegate.getHeaderParameter();
    }

    @Override
    public Map<String, String> getQueryParameter() {
        return delegate.getQueryParameter();
    }

    /**
     * Forwards every DataSource call to the wrapped source and adds modifier handling only in
     * open().
     */
    public static class ModifierDataSource implements DataSource {
        public final DataSource delegate;
        public final int type;

        public final List<RequestModifier> requestModifiers;
        public final List<ResponseModifier> responseModifiers;
        public final Map<String, String> headerParameter;

        public ModifierDataSource(DataSource dataSource, int type,
                                  List<RequestModifier> requestModifiers,
                                  List<ResponseModifier> responseModifiers, Map<String, String> headerParameter) {
            this.delegate = dataSource;
            this.type = type;
            this.requestModifiers = requestModifiers;
            this.responseModifiers = responseModifiers;
            this.headerParameter = headerParameter;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            // With no request modifiers the spec is opened as is, and the response modifiers are
            // not called either, even when some are registered.
            if (requestModifiers == null || requestModifiers.size() == 0) {
                Log.w("ModifierFactory", "No active player controller found, delegating without modification");
                return delegate.open(dataSpec);
            }
            // Create a request, call request modifiers and set the correct values
            Request request = new Request(type, dataSpec.uri,
                    headerParameter == null ? new HashMap<String, String>() : headerParameter);
            // Modifiers run in list order, each receiving the previous one's result, and a null
            // return keeps the earlier request. Example: with modifiers A and B where A returns
            // null, B receives the request built above.
            for (RequestModifier requestModifier : requestModifiers) {
                Request delegateRequest = requestModifier.onRequest(request);
                if (delegateRequest != null) {
                    request = delegateRequest;
                } else {
                    Log.w("ModifierFactory", "Request modifier " + requestModifier.toString() + " returned null. Using previous request");
                }
            }
            // Now apply the headers
            if (delegate instanceof HttpDataSource) {
                HttpDataSource dataSource = (HttpDataSource) delegate;
                dataSource.clearAllRequestProperties();
                for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                    dataSource.setRequestProperty(entry.getKey(), entry.getValue());
                }
            } else if (delegate instanceof HeaderModifier) {
                HeaderModifier dataSource = (HeaderModifier) delegate;
                dataSource.clearAllHeaders();
                for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                    dataSource.setHeader(entry.getKey(), entry.getValue());
                }
            }

            // Only the URI comes from the modified request. Body, positions, length, key and flags
            // are copied from the incoming spec.
            // When specs are wrapped more than once, the first spec stays recorded as the
            // original (in the spec's custom data).
            DataSpec finalSpec = new DataSpec.Builder().setUri(request.getUri()).setHttpBody(dataSpec.httpBody)
                    .setUriPositionOffset(dataSpec.uriPositionOffset).setPosition(dataSpec.position).setLength(dataSpec.length)
                    .setKey(dataSpec.key).setFlags(dataSpec.flags)
                    .setCustomData(dataSpec.customData instanceof DataSpec ? dataSpec.customData : dataSpec).build();
            // The open result and any IOException are held back so that response modifiers still
            // run when opening fails; the exception is rethrown only after they have run.
            long result = -1;
            IOException exception = null;
            Map<String, List<String>> finalHeaders = null;
            int responseCode = -1;
            try {
                result = delegate.open(finalSpec);
            } catch (IOException e) {
                exception = e;
                // Only this exception type carries the server's headers and status code; for any
                // other IOException they are read from the delegate below.
                if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException re = (HttpDataSource.InvalidResponseCodeException) exception;
                    finalHeaders = re.headerFields;
                    responseCode = re.responseCode;
                }
            }
            // A null list skips this block, while an empty list still builds a Response that no
            // modifier sees.
            if (responseModifiers != null) {
                if (finalHeaders == null) {
                    finalHeaders = delegate.getResponseHeaders();
                }
                if (responseCode == -1) {
                    // Sources that are not HttpDataSource have no response code, so -1 is passed
                    // on for them.
                    responseCode = delegate instanceof HttpDataSource ? ((HttpDataSource) delegate).getResponseCode() : -1;
                }
                // The Response carries the rewritten URI from finalSpec, not the caller's URI, and
                // no body data.
                Response defaultResponse = new Response(type, finalSpec.uri, finalHeaders, responseCode, null);
                Response finalResponse = defaultResponse;
                // As with requests, each modifier receives the last non-null response and a null
                // return is skipped.
                for (ResponseModifier responseModifier : responseModifiers) {
                    Response response = responseModifier.onResponse(finalResponse);
                    if (response == null) {
                        Log.w("ModifierFactory", "ResponseModifier " + responseModifier + " returned a null response. Ignoring.");
                        continue;
                    }
                    finalResponse = response;
                }
            }

            if (exception != null) {
                throw exception;
            }
            return result;
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            delegate.addTransferListener(transferListener);
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            return delegate.read(buffer, offset, readLength);
        }

        @Override
        public Uri getUri() {
            return delegate.getUri();
        }

        public int getResponseCode() {
            return -1;
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return delegate.getResponseHeaders();
        }

        @Override
        public void close() throws IOException {
            delegate.close();
        }
    }
}
