package com.velnodex.util.net;

import android.text.TextUtils;

import com.velnodex.util.Constant;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

/**
 *
 * Simple implementation of an HTTP response.
 *
 */
public class HttpResponse
{
	/**
	 * Matched ignoring case, like the header map itself.
	 */
	public static final List REMOVE_RESPONSE_HEADERS = Collections.singletonList("Transfer-Encoding");

	public byte[] mContent;
	public Constant.ResponseErrorCode mError = Constant.ResponseErrorCode.NONE;
	public int mStatus;
	public String mStatusMessage;
	public String mRedirectUrl;

	public Map mHeaderMap;
	public InputStream mResponseStream;

	/**
	 * Creates a HttpResponse object with a HTTP status code and status message
	 *
	 * @param status
	 * @param statusMessage
	 */
	public HttpResponse(int status, String statusMessage)
	{
		mStatus = status;
		mStatusMessage = statusMessage;
	}

	/**
	 * Creates a HttpResponse object with a map of HTTP header/value pairs and an InputStream<br/>
	 *
	 * @param headers - map of HTTP headers with a map of values
	 * @param response - returned data stream from the HTTP request
	 * @param status - result of the HTTP request
	 * @param statusMessage - text message from the HTTP server
	 */
	public HttpResponse(final Map headers, final InputStream response, int status, String statusMessage)
	{
		this(headers, status, statusMessage);

		List list = getHeader("Content-Encoding");
		// Only the first Content-Encoding value is checked. This test ignores case, while the one
		// in writeTo does not.
		if (list != null && ((String)list.get(0)).toLowerCase().contains("gzip") == true)
		{
			try
			{
				// The GZIPInputStream constructor reads the gzip header at once, so it can block
				// or throw. On failure the raw stream is kept and the error code is set.
				mResponseStream = new GZIPInputStream(response);
			}
			catch (IOException e)
			{
				mResponseStream = response;
				setErrorCode(Constant.ResponseErrorCode.ERR_READ_STREAM);
			}
		}
		else
		{
			mResponseStream = response;
		}
	}

	/**
	 * Creates a HttpResponse object with a map of HTTP header/value pairs<br/>
	 *
	 * @param headers - map of HTTP headers with a map of values
	 * @param responseCode - response code from the HTTP request
	 * @param responseMessage - message from the HTTP server
	 */
	public HttpResponse(final Map headers, int responseCode, String responseMessage)
	{
		this(responseCode, responseMessage);

		// Case-insensitive keys let lookups such as "set-cookie" or "Content-Length" match any
		// spelling sent by the server.
		mHeaderMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
		Set set = headers.entrySet();
		Iterator iter = set.iterator();
		while (iter.hasNext())
		{
			Map.Entry entry = (Map.Entry)iter.next();
			Object key = entry.getKey();
			// The case-insensitive comparator cannot compare a null key, so such entries are
			// dropped.
			if (key != null)
			{
				// Values are stored as given. Other methods cast them to List of String and read
				// element 0.
				mHeaderMap.put(entry.getKey(), entry.getValue());	
			}
		}
	}

	/**
	 * Creates a HttpResponse object with the error code, HTTP status code and status message
	 *
	 * @param errorCode 
	 * @param status
	 * @param statusMessage
	 */
	public HttpResponse(Constant.ResponseErrorCode errorCode, int status, String statusMessage)
	{
		this(status, statusMessage);
		setErrorCode(errorCode);
	}

	/**
	 * Closes the connection and clears the header list
	 */
	public void close() 
	{
		if (mResponseStream != null)
		{
			try
			{
				mResponseStream.close();
				// Nulled only when close succeeds. The header map is cleared either way, so
				// getHeader returns null afterwards.
				mResponseStream = null;
			}
			catch (Exception e)
			{
			}
		}
		if (mHeaderMap != null)
		{
			mHeaderMap.clear();
		}
	}

	/**
	 * Returns the content of the HTTP response as a byte array<br/>
	 * <br/>
	 * <strong>Note:</strong> When this method is first called, the HTTP response is read in
	 * full, cached and the byte array is returned.  All subsequent calls will return the cached
	 * byte array<br/>
	 *
	 * @return byte array of the response content
	 */
	public byte[] getContent()
	{
		// Once cached, the stream is not read again and writeTo sends these bytes.
		if (mContent != null)
		{
			return mContent;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			int read;
			byte[] data = new byte[65536];
			// Reads to end of stream in 64 KiB chunks. A null stream throws and takes the error
			// path below.
			while ((read = mResponseStream.read(data)) != -1)
			{
				out.write(data, 0, read);
			}
			out.flush();
			mContent = out.toByteArray();
			out.close();

			// The cached bytes are already decompressed, so the headers are rewritten to match.
			// For example, 10,000 gzip bytes that inflate to 40,000 give Content-Length "40000"
			// and no Content-Encoding.
			mHeaderMap.put("Content-Length", Collections.singletonList(Integer.toString(mContent.length)));
			mHeaderMap.remove("Content-Encoding");
		}
		catch (Exception e)
		{
			YoLog.e(Constant.getLogTag(), "getContent exception: "+e.getMessage());
			setErrorCode(Constant.ResponseErrorCode.ERR_READ_STREAM);
			// After a failure the empty array is cached, so later calls return it and the headers
			// are left unchanged.
			mContent = new byte[0];
		}
		return mContent;
	}

	/**
	 * Returns the value of the Content-Length HTTP header
	 * @return Integer value of the Content-Length header if header present, else returns null
	 */
	public Integer getContentLength()
	{
		// Once content is cached, its real length takes precedence over the header.
		if (mContent != null)
		{
			return mContent.length;
		}
		List list = getHeader("Content-Length");
		// Only the first Content-Length value is used.
		return (list == null) ? null : ConversionUtils.toInteger((String)list.get(0));
	}

	/**
	 * Returns Content-Type response header
	 * @return String value of the Content-Type header.
	 * If the response header is not present an empty string is returned
	 */
	public String getContentType()
	{
		List list = getHeader("Content-Type");
		return ((list == null) ? "" : ((String)list.get(0)));
	}

	/**
	 * Returns the response error code, NONE if no error.
	 * @return ResponseErrorCode
	 */
	public Constant.ResponseErrorCode getErrorCode()
	{
		return (mError);
	}

	/**
	 * Returns a <code>List</code> object of values associated with a given HTTP field name
	 *
	 * @param name of HTTP header field to lookup
	 * @return List of values for header or null if header field was not returned in response
	 */
	public List getHeader(String name)
	{
		// Null for a response built without headers, and also after close().
		return ((mHeaderMap == null) ? null : (List)mHeaderMap.get(name));
	}

	/**
	 * Gets a <code>Map</code> of HTTP field names (key) to their corresponding List of values
	 *
	 * @return Map - map containing entries of HTTP headers associated with their values
	 */
	public Map<String, List<String>> getHeaders()
	{
		return (mHeaderMap);
	}

	/**
	 * Returns a byte array of the HTTP header response
	 */
	public final byte[] getHeaderString()
	{
		// build the HTTP response.
		// status line
		final StringBuilder response = new StringBuilder();
		response.append("HTTP/1.1 ");
		response.append(mStatus);
		response.append(" ");
		response.append(mStatusMessage);
		response.append("\r\n");

		// header lines
		Set set = mHeaderMap.entrySet();
		Iterator iter = set.iterator();
		while (iter.hasNext())
		{
			Map.Entry entry = (Map.Entry)iter.next();

			//Skip header if it is in the remove headers list
			if (isRemovedHeader(entry.getKey())) 
			{
				continue;
			}

			for (Object value : (List) entry.getValue())
			{
				//Header
				response.append((String) entry.getKey());
				response.append(":");
				response.append(" ");

				//Value
				response.append(value);
				response.append("\r\n");
			}
		}
		response.append("\r\n");
		// Encoded with the platform default charset.
		return (response.toString().getBytes());
	}

	private static boolean isRemovedHeader(Object name)
	{
		for (Object removed : REMOVE_RESPONSE_HEADERS)
		{
			if (((String) removed).equalsIgnoreCase((String) name))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the result of a HTTP request
	 * @return http status code (200 = all ok)
	 */
	public int getStatus()
	{
		return (mStatus);
	}

	/**
	 * Returns true if the HTTP request (see <code>getStatus</code>) did not succeed
	 * @return boolean true if HTTP request did not complete normally
	 */
	public boolean isFailed() 
	{
		return (!isSuccess());
	}

	/**
	 * Returns true if the HTTP request (see <code>getStatus</code>) succeeded
	 * @return boolean true if HTTP request succeeded
	 */
	public boolean isSuccess() 
	{
		// 3xx counts as not successful here, while TransferDetails.isError treats 3xx as no error.
		return ((mStatus >= 200) && (mStatus < 300));
	}

	/**
	 * Updates the content and content-length header to the array of bytes provided
	 * @param content
	 */
	public void setContent(byte[] content)
	{
		// Requires a header map; a response built from a status alone has none.
		mContent = content;
		mHeaderMap.put("Content-Length", Collections.singletonList(Integer.toString(mContent.length)));
		mHeaderMap.remove("Content-Encoding");
	}

	/**
	 * Sets the error code
	 * @param errorCode
	 */
	public final void setErrorCode(Constant.ResponseErrorCode errorCode)
	{
		mError = errorCode;
	}

	/**
	 * Sets the redirect url
	 * @param redirectUrl 
	 */
	public void setRedirectUrl(String redirectUrl)
	{
		mRedirectUrl = redirectUrl;
	}

	/**
	 * Used to update the {@link CookieStore} with the cookies received from the web server.
	 * <br/><strong>NOTE:</strong>{@link #close()} clears the headers,
	 * therefore this method <b>MUST</b> be called before the close method<br/>
	 *
	 * @param cookieStore is the CookieStore to update
	 * @param url used as the domain of cookies that have none
	 */
	public void updateCookieStore(CookieStore cookieStore, String url)
	{
		if (mHeaderMap == null)
		{
			return;
		}
		// The lower-case key matches "Set-Cookie" because the map ignores case.
		List<String> headers = (List<String>) mHeaderMap.get("set-cookie");
		if (headers != null)
		{
			for (Object header : headers)
			{
				try
				{
					List<HttpCookie> cookies = HttpCookie.parse((String) header);
					if (cookies != null && cookies.size() > 0)
					{
						// Only the first cookie parsed from each header value is stored.
						HttpCookie cookie = cookies.get(0);
						if (TextUtils.isEmpty(cookie.getDomain()))
						{
							// Cookies without a domain are filed under the given url.
							cookie.setDomain(url);
						}
						// A domain that is not a valid URI makes the cookie be skipped.
						cookieStore.add(new URI(cookie.getDomain()), cookie);
					}
				}
				catch (NullPointerException e)
				{
					// ignore
				}
				catch (URISyntaxException e)
				{
					// ignore
				}
				catch (IllegalArgumentException e)
				{
					// ignore
				}
			}
		}
	}

	/**
	 * Writes the HTTP response to the given {@link OutputStream}
	 *
	 * @param stream OutputStream to write the HTTP response to
	 * @return the HTTP response content length
	 */
	public int writeTo(OutputStream stream)
	{
		int total = 0;
		try
		{
			final List list = getHeader("Content-Encoding");
			// The gzip body is buffered first so that getContent decompresses it and fixes
			// Content-Length and Content-Encoding before the header block is built. This check is
			// case-insensitive, like the one in the constructor.
			if (list != null && ((String)list.get(0)).toLowerCase().contains("gzip") == true)
			{
				getContent();
			}
			stream.write(getHeaderString());

			// Cached content is sent as is; otherwise the stream is copied and counted chunk by
			// chunk.
			if (mContent != null)
			{
				stream.write(mContent);
				total = mContent.length;
			}
			else
			{
				if (mResponseStream != null)
				{
					final byte[] data = new byte[65536];
					int read = mResponseStream.read(data);
					while (read != -1)
					{
						total += read;
						stream.write(data, 0, read);
						read = mResponseStream.read(data);
					}
				}
			}

			stream.flush();
		}
		catch (Exception e)
		{
			YoLog.e(Constant.getLogTag(), "******* writeTo exception: "+e.getMessage());
			setErrorCode(Constant.ResponseErrorCode.ERR_READ_STREAM);
		}
		// After an exception this is the byte count written before the failure.
		return (total);
	}
}
