/*
 * Turns a DASH MPD into a PlaylistPayload by running a SAX handler over the manifest bytes. The
 * handler takes the analytics and live-pause URLs from the MPD element's attributes. When a
 * Location element closes, it splits that URL into scheme, host, port and query, and a regex pulls
 * out a stream id and a session identifier. parse returns null if the handler flagged an error or
 * anything was thrown; otherwise the payload carries the raw manifest text.
 */
package com.velnodex.android.xml;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DashManifestParser
{
    public static PlaylistPayload parse( byte[] manifest )
    {        
        PlaylistPayload payload = null;
        
        ByteArrayInputStream stream = new ByteArrayInputStream( manifest );
        
        SAXParserFactory factory = SAXParserFactory.newInstance();

        // Refuse external entities in the manifest where the parser supports it
        try
        {
            factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
        }
        catch ( Exception e )
        {
            // Not supported by this parser, carry on with its defaults
        }
        
        try
        {
            SAXParser parser = factory.newSAXParser();
            DashManifestHandler handler = new DashManifestHandler();

            parser.parse( stream, handler );
            
            // A manifest with no Location element leaves mError false, so a payload is still built
            // with null location, stream and session fields.
            if ( handler.isError() )
            {
                YoLog.e( Constant.getLogTag(), "Velnodex MPD could not be parsed" );
            }
            else
            {
                // The raw text is decoded with the platform default charset.
                payload = handler.createPayload( new String( manifest ) );
            }
        }
        catch ( Throwable t )
        {
            // Catching Throwable covers parser configuration failures, SAX errors and runtime
            // errors alike, and all of them leave payload null.
            YoLog.e( com.velnodex.util.Constant.getLogTag(), "Failed to parse DASH manifest", t );
        }
        
        return payload;
    }
    
    public static class DashManifestHandler extends DefaultHandler
    {
        public String mLocation;
        public String mAnalyticUrl;
        public String mPauseUrl;
        public String mScheme;
        public String mHostNode;
        public String mPort;
        public String mStreamId;
        public String mSessionIdentifier;
        public String mQueryString;
        public boolean mError;

        public final StringBuilder mBuilder= new StringBuilder();
        
        public static final Pattern LOCATION_PATTERN= Pattern.compile( "/csm/(?:ext)?live/(\\d+)/.+?;jsessionid=([^\\?\\s]+)" );
        public static final Pattern MPD_PATTERN= Pattern.compile( "\\d+?/(.+?.mpd);" );
        
        /**
         * Private, so only the enclosing parser creates handlers.
         */
        private DashManifestHandler() 
        {
            
        }

        /**
         * Passes a fixed 2000 as the intersegment timeout. When an error has been flagged it
         * returns null rather than a partly filled payload.
         */
        public PlaylistPayload createPayload( String raw )
        {
            if ( mError )
            {
                return null;
            }
            else
            {
                return new PlaylistPayload(
                    mSessionIdentifier,
                    mLocation,
                    mScheme,
                    mHostNode,
                    mPort,
                    mStreamId,
                    mQueryString,
                    mAnalyticUrl,
                    mPauseUrl,
                    2000,
                    raw
                );
            }
        }

        public boolean isError()
        {
            return mError;
        }
        
        @Override
        public void startElement( String uri, String localName, String name, Attributes attributes ) throws SAXException 
        {
            super.startElement( uri, localName, name, attributes );
            // Clearing the buffer at each element start means that, at a Location end tag, it
            // holds only the text since that element opened.
            mBuilder.setLength( 0 );
            
            if ( name.equalsIgnoreCase( "MPD" ) )
            {
                // Element names are matched case-insensitively. A missing attribute gives null,
                // which is carried into the payload.
                mAnalyticUrl = attributes.getValue( "analytics" );
                mPauseUrl    = attributes.getValue( "livePause" );
            }
        }

        @Override
        public void endElement( String uri, String localName, String name ) throws SAXException 
        {
            super.endElement( uri, localName, name );
            
            // Each Location element overwrites the previous fields, so the last one wins, but once
            // mError is set it stays true.
            if ( name.equalsIgnoreCase( "Location" ) )
            {
                mLocation = mBuilder.toString().trim();
                
                // The part before the first '?' is used for the session pattern.
                String[] split = mLocation.split("\\?");
                
                try
                {
                    URL url = new URL( mLocation );
                    
                    mScheme = url.getProtocol();
                    mHostNode = url.getHost();
                    
                    int port = url.getPort();
                    mPort = (port == -1 ? "" : Integer.toString( port ));
                    
                    // The query is null when the location has no '?'.
                    mQueryString = url.getQuery();

                    Matcher m = LOCATION_PATTERN.matcher( split[0] );
                    
                    if ( m.find() )
                    {
                        mStreamId = m.group( 1 );
                        mSessionIdentifier = m.group( 2 );
                    }
                    else
                    {
                        // Scheme, host and port stay set, but createPayload will then return null.
                        mError = true;
                    }
                }
                catch ( MalformedURLException e )
                {
                    YoLog.e( com.velnodex.util.Constant.getLogTag(), "Failed to parse Location element", e );
                    mError = true;
                }
            }
        }

        @Override
        public void characters( char[] ch, int start, int length ) throws SAXException 
        {
            super.characters( ch, start, length );
            // SAX may deliver one text node in several chunks, so they are appended rather than
            // assigned.
            mBuilder.append( ch, start, length );
        }

    }
}
