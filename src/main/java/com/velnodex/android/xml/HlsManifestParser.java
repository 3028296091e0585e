package com.velnodex.android.xml;

import android.text.TextUtils;
import android.util.Base64;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.net.HttpConnection;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class responsible for parsing Velnodex HLS master playlists, making their URIs absolute and
 * extracting the session details and analytic URLs
 *
 */
public class HlsManifestParser 
{
	
	/**
	 * Captures the session id after ";jsessionid=" up to the first '?'.
	 */
	public static final Pattern JSESSION_PATTERN = Pattern.compile( ";jsessionid=([^?]+)" ); //NON-NLS-1$
	/**
	 * Matches the first line that does not start with '#'.
	 */
	public static final Pattern URL_PATTERN = Pattern.compile("(?ms)^([^#].+?)$");
	public static final Pattern NEG_M3U8_PATTERN = Pattern.compile( "^([^;?]*/)" ); //NON-NLS-1$
	
	/**
	 * Returns null for a non-master playlist, an unparseable url, or a playlist with no URI line.
	 * All other lines are rewritten to absolute URIs in the returned raw text.
	 */
	public static PlaylistPayload parse (String url, String playlist, String base)
	{
		PlaylistPayload payload = null;

	    //if no base is given try to extract it from the url, falling back to an empty base
	    if (TextUtils.isEmpty(base))
	    {
	        final Matcher m = URL_PATTERN.matcher( url );

	        if ( m.find() )
	        {
	            final Matcher baseMatcher = NEG_M3U8_PATTERN.matcher( m.group(1) );

	            if ( baseMatcher.find() )
	            {
	                base = baseMatcher.group(1);
	            }
	            else
	            {
	                base = "";
	            }
	        }
	        else
	        {
	            base = "";
	        }
	    }

	    // Create a HashMap to store the various key value pairs
	    final HashMap<String, String> keyVals = new HashMap<String, String>();

	    // If this is not a master playlist we should short circuit the response
        if (playlist.contains("#EXT-X-STREAM-INF:"))
        {

            final StringBuilder contents = new StringBuilder();

            // Split the response per line
            String[] lines = playlist.split("\\r?\\n+");

            // Both values are taken from the first URI line that yields them. Later variants are
            // not checked.
            String     sessionIdentifier = null;
            String     baseNode          = null;

            // Iterate the lines of the response
            for (String line : lines)
            {
                if ( line.startsWith("#") )
                {
                    // Split the line based on the : separator
                    int index = line.indexOf( ':' );

                    if ( index != -1 )
                    {
                        String value = line.substring( index + 1 );

                        // Tags named with MEDIA or STREAM, such as #EXT-X-MEDIA and
                        // #EXT-X-I-FRAME-STREAM-INF, get their URI attribute rewritten.
                        // #EXT-X-STREAM-INF is skipped because its URI is on the following line.
                        // These tags never reach keyVals, and any other tag is stored there with
                        // later duplicates overwriting earlier ones.
                        if ( line.substring( 0, index ).contains( "MEDIA" ) || line.substring( 0, index ).contains( "STREAM" ) )
                        {
                            if ( !line.substring( 0, index ).contains( "X-STREAM" ) )
                            {

                                // This regexp will pull out all key value pairs irrespective of the expected delimiter
                                // This is broken down as follows:-
                                // (?: ,? ) Match but exclude a ',' appearing 0 or 1 times
                                // ([A-Z0-9-]+?) match and capture any uppercase alphanumeric characters repeating 1 or more times, lazy, not greedy
                                // [=] match the '=' character
                                // ( " .*? " | [^",]+ ) match either a number of any characters enclosed within a set of speech marks, non-greedy, or any character apart from a ',' 1 or more times
                                // (?=,|\\s*$) positive look ahead for a ',' character or some white space and then the line ending
                                final Matcher m = Pattern.compile("(?:,?)([A-Z0-9-]+?)[=](\".*?\"|[^\",]+)(?=,|\\s*$)" , Pattern.MULTILINE).matcher(value);

                                // Create a new HashMap for the parsed values
                                final HashMap<String, String> currKeyVals = new HashMap<String, String>();

                                while (m.find())
                                {
                                    if( m.groupCount() == 2 )
                                    {
                                        // Add to currKeyVals HashMap any key value pairs that are regex matched
                                        currKeyVals.put( m.group(1), m.group(2) );
                                    }

                                }
                                
                                // A tag whose attributes match nothing is passed through
                                // unchanged.
                                if( currKeyVals.size() > 0 )
                                {
                                    
                                    // A URI attribute in this tag must be made absolute
                                    Map.Entry<String, String> entry;
                                    
                                    // Iterate the values in the HashMap and overwrite any trimmed URL value
                                    Iterator<Map.Entry<String, String>> entryItr = currKeyVals.entrySet().iterator();
                                    
                                    while ( entryItr.hasNext() )
                                    {
                                        // The URI value is assumed to be quoted. Its first and
                                        // last characters are stripped before resolving against
                                        // the base.
                                        entry = entryItr.next();
                                        
                                        if(entry.getKey().equals("URI"))
                                        {
                                            // Reform URI as it is relative to the master playlist that this tag appears in
                                            final String uri = HttpConnection.getAbsolute( entry.getValue().substring(1, entry.getValue().length()-1), base );
                                            
                                            // Overwrite the relative URI with the newly formed URI
                                            if(uri != null)
                                            {
                                                // Add double speech marks around the URI, again
                                                entry.setValue( "\"" + uri + "\"" );

                                                // Build the string to pass back to the manifest
                                                final StringBuilder newvals = new StringBuilder();
                                                
                                                // The line is rebuilt in HashMap iteration order, so
                                                // attribute order can change and text the pattern
                                                // did not match is dropped.
                                                Map.Entry<String, String> newentry;
                                                
                                                Iterator<Map.Entry<String, String>> newentryItr = currKeyVals.entrySet().iterator();
                                                
                                                while ( newentryItr.hasNext() )
                                                {
                                                    newentry = newentryItr.next();

                                                    if(newvals.length() > 0)
                                                    {
                                                        newvals.append(",");
                                                    }
                                                    
                                                    newvals.append(newentry.getKey()); 
                                                    newvals.append("=");
                                                    newvals.append(newentry.getValue());
                                                }
                                                
                                                // The *new and improved* line with absolute URL
                                                line = line.substring(0, index) + ":" + newvals.toString();
                                            }

                                            // Only the URI entry needs rewriting, so the scan
                                            // stops here whether or not it resolved.
                                            break;
                                        }

                                    }

                                }

                            }
                        }
                        else
                        {
                            // Add the key and values to the HashMap
                            keyVals.put( line.substring(0, index), value );
                        }
                    }
                }
                else // A URI line: make it absolute and pick up the session identifier and host
                {
                    // With an empty base, URI lines are kept exactly as given.
                    if (!TextUtils.isEmpty(base)) 
                    {
                        line = HttpConnection.getAbsolute( line, base );
                    }

                    if (sessionIdentifier == null)
                    {
                        // check for a session identifier in the url
                        final Matcher m = JSESSION_PATTERN.matcher( line );
                        if ( m.find() )
                        {
                            sessionIdentifier = m.group( 1 );
                        }
                    }

                    if (baseNode == null) 
                    {
                        baseNode = HttpConnection.getHost(line);
                    }
                }

                contents.append( line );
                contents.append( '\n' );
            }

            // Extract the values from HashMap
            String analyticsUrl  = keyVals.get( "#EXT-X-VELNODEX-ANALYTICS-URL" );
            String pauseUrl      = keyVals.get( "#EXT-X-VELNODEX-PAUSE" ); // Might be null if not supplied

            if ( analyticsUrl == null )
            {
                YoLog.e( Constant.getLogTag(), "Analytic Url not present in Velnodex HLS manifest" );
            }
            else
            {
                // Quotes are removed from the attribute values. The pause URL is only cleaned when
                // an analytics URL is present.
                analyticsUrl = analyticsUrl.replaceAll( "\"", "" );
                pauseUrl = (pauseUrl == null ? null : pauseUrl.replaceAll( "\"", "" ));
            }

            final URL urlObj = HttpConnection.getUrl(url);

            // At least one URI line is needed to supply the host. Without it no payload is built,
            // even if the analytics URL was found.
            if (urlObj != null && baseNode != null)
            {
                String scheme = urlObj.getProtocol();

                int port = urlObj.getPort();
                // The colon is included, e.g. ":8080", and "" is used when the url has no explicit
                // port.
                final String portNode = (port != -1 ? ":" + Integer.toString( port ) : "");

                //Streamid is derived from the file portion of the base url
                final String urlPath = urlObj.getPath();
                // The file part of the path minus ".m3u8", so "/live/abc.m3u8" gives "abc".
                String streamId = urlPath.substring(urlObj.getPath().lastIndexOf('/') + 1);
                if ( streamId.endsWith(".m3u8") )
                {
                    streamId = streamId.substring( 0, streamId.length() - 5 );
                }

                String osQuery = urlObj.getQuery();

                // When the query carries an ss.sig parameter, the request host is appended
                // Base64-encoded as yo.oh.
                if ( !TextUtils.isEmpty( osQuery ) && osQuery.contains( "ss.sig=" ) )
                {
                    final String ohQuery = "yo.oh=" + Base64.encodeToString( urlObj.getHost().getBytes(), Base64.NO_WRAP );
                    osQuery += "&" + ohQuery;
                }
                
                // The host comes from the first variant URI, while the port and path come from the
                // request url. The session id is appended as found, even when no URI carried one.
                final StringBuilder location = new StringBuilder( scheme ).append( "://" ).append( baseNode ).append(
                                portNode ).append( urlObj.getPath() ).append( ";jsessionid=" ).append(
                                sessionIdentifier );

                if ( !TextUtils.isEmpty( osQuery ) )
                {
                    location.append( '?' ).append( osQuery );
                }

                // The intersegment timeout is fixed at 2600 for HLS.
                payload = new PlaylistPayload(sessionIdentifier, location.toString(),
                        scheme, baseNode, portNode, streamId, osQuery, analyticsUrl, pauseUrl,
                        2600,contents.toString());
            }
        }
	    
	    return payload;
	}
}
