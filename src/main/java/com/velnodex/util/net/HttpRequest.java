package com.velnodex.util.net;

import android.text.TextUtils;

import com.velnodex.util.Constant;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This class is used to encapsulate an HTTP request
 */
public class HttpRequest
{
	/**
	 * The headerMap constructor replaces this map with the caller's map, so setHeader then writes
	 * into that caller's map.
	 */
	public Map<String, String> mHeaderMap = new HashMap<String, String>();
	public int mConnectTimeout = 5000;
	public int mReadTimeout = 5000;
	public int mRequestTimeout = 15000;
	public int mRedirects = 3;
	public String mUrl;

	private HttpRequest()
	{
		mUrl = null;
	}

	/**
	 * Creates a HttpRequest
	 * @param url for the request
	 */
	public HttpRequest(String url)
	{
		mUrl = url;
	}

	/**
	 * Creates a HttpRequest
	 * @param url for the request
	 * @param userAgent to use during the request
	 * @param redirects maximum number of redirects to follow 
	 */
	public HttpRequest(String url, String userAgent, int redirects) 
	{
		this(url);
		mRedirects = redirects;
		if (!TextUtils.isEmpty(userAgent))
		{
			setUserAgent(userAgent);
		}
	}

	/**
	 * Creates a HttpRequest
	 * @param url for the request
	 * @param userAgent to use during the request
	 * @param connectTimeout time if milliseconds to make the connection
	 * @param readTimeout time to wait for data before the request should timeout
	 * @param requestTimeout time to wait before the request should timeout
	 */
	public HttpRequest(String url, String userAgent, int connectTimeout, int readTimeout, int requestTimeout)
	{
		// The redirect limit is fixed at 3 here, whatever the caller wants.
		this(url, userAgent, 3);

		mConnectTimeout = connectTimeout;
		mReadTimeout = readTimeout;
		mRequestTimeout = requestTimeout;
	}

	/**
	 * Creates a HttpRequest
	 * @param url for the request
	 * @param headerMap custom headers to send with the request
	 * @param connectTimeout time if milliseconds to make the connection
	 * @param readTimeout time to wait for data before the request should timeout
	 * @param requestTimeout time to wait before the request should timeout
	 */
	public HttpRequest(String url, Map headerMap, int connectTimeout, int readTimeout, int requestTimeout)
	{
		// The empty agent means no User-Agent is set by the chained constructor. The map is
		// assigned after the chain, so anything the chain had put in the old map would be lost.
		this(url, "", connectTimeout, readTimeout, requestTimeout);
		mHeaderMap = headerMap;
	}

	/**
	 * Creates a HttpRequest object from a {@link BufferedReader}
	 * 
	 * @param reader
	 *            - input stream readable as a TEXT stream
	 * @param connectTimeout time to make the connection
	 * @param readTimeout time to wait when reading from the connection
	 * @param requestTimeout time to make the HTTP request
	 * @return HttpRequest, or null if no request could be decoded
	 */
	public static HttpRequest create(BufferedReader reader, int connectTimeout, int readTimeout, int requestTimeout)
	{
		HttpRequest request = null;
		Map headers = new HashMap();

		// An empty or missing request target gives no request, and create returns null.
		String url = decodeRequest(reader, headers);
		if (!TextUtils.isEmpty(url))
		{
			// HashMap keys are case-sensitive, so a client header sent as "user-agent" does not
			// count here.
			if (!headers.containsKey("User-Agent"))
			{
				headers.put("User-Agent", Constant.USER_AGENT);
			}
			request = new HttpRequest(url, headers, connectTimeout, readTimeout, requestTimeout);
		}
		return (request);
	}

	/**
	 * Decode request from stream
	 * @param reader to read HTTP request from
	 * @param headerMap in which to store the headers
	 * @return request target of the first line, without a leading slash
	 */
	public static String decodeRequest(BufferedReader reader, Map headerMap)
	{
		String request = "";
		String line;
		int lineCount = 0;

		try
		{
			while ((line = reader.readLine()) != null)
			{
				// a blank line ends the request header
				if (!new StringTokenizer(line).hasMoreTokens())
				{
					break;
				}
				if (lineCount == 0)
				{
					// Only the first line is the request line, e.g. "GET /a/b.m3u8 HTTP/1.1" gives
					// "/a/b.m3u8". A line with no space throws, and the catch returns an empty
					// target.
					request = line.split(" ")[1];
				}
				else
				{
					final String[] headers = line.split(":", 2);
					if (headers.length == 2 && headerMap != null)
					{
						headerMap.put(headers[0], headers[1].trim());
					}

				}
				lineCount++;
			}
			if (request.startsWith("/"))
			{
				// "/a/b.m3u8" becomes "a/b.m3u8". The exception path returns without this step.
				request = request.substring(1);
			}

			return request;
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * @return the headerMap
	 */
	public Map<String, String> getHeaderMap()
	{
		return mHeaderMap;
	}

	/**
	 * @return the connectTimeout
	 */
	public int getConnectTimeout()
	{
		return mConnectTimeout;
	}

	/**
	 * @return the readTimeout
	 */
	public int getReadTimeout()
	{
		return mReadTimeout;
	}

	/**
	 * @return the requestTimeout
	 */
	public int getRequestTimeout()
	{
		return mRequestTimeout;
	}

	/**
	 * Add a custom HTTP header
	 * @param headerName is the HTTP header to add
	 * @param value is the HTTP header value
	 */
	public void setHeader(String headerName, String value)
	{
		mHeaderMap.put(headerName, value);
	}

	/**
	 * @return the url
	 */
	public String getUrl()
	{
		return mUrl;
	}

	/**
	 * Sets the url for the request
	 * @param url
	 */
	public void seturl(String url)
	{
		mUrl = url;
	}

	/**
	 * Sets the UserAgent for the request
	 * @param userAgent to set for request
	 */
	public void setUserAgent(String userAgent)
	{
		setHeader("User-Agent", userAgent);
	}
}
