package com.velnodex.android.hls.analytic.impl;

import com.velnodex.util.Constant;
import com.velnodex.android.xml.DashManifestParser;
import com.velnodex.android.xml.HlsManifestParser;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.util.YoLog;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;
import com.velnodex.util.net.ProxyServer;
import com.velnodex.util.net.ResponseHandler;
import com.velnodex.util.net.TransferDetails;

import java.io.OutputStream;

public class ProxyResponseHandler implements ResponseHandler
{
    public PlaylistPayload mPayload;

    /** {@inheritDoc} */
    @Override
    public TransferDetails.Type getUrlType(String url)
    {
        // The HLS manifest always appears on the request for the master playlist
        return TransferDetails.Type.MASTER_PLAYLIST;
    }

    /** {@inheritDoc} */
    @Override
    public ProxyServer.Result handleResponse(HttpRequest request, HttpResponse response, OutputStream os)
    {
        String base = request.getUrl().substring(0, request.getUrl().lastIndexOf("/")) + "/";

        // Without content there is nothing to process or write
        if ( null == response.getContent() )
        {
            // Zero bytes are reported and mPayload keeps whatever the previous call left in it.
            return new ProxyServer.Result( TransferDetails.Type.MASTER_PLAYLIST, 0 );
        }

        //Process the contents of the response into a PlaylistPayload, this associates a session with the server
        String playlist = new String( response.getContent() );

        // Only a body starting with "#EXTM3U", in any letter case, is parsed as HLS. Anything
        // else, including a body shorter than seven characters, goes to the DASH parser.
        if ( (playlist.length() >= 7) && "#EXTM3U".equalsIgnoreCase( playlist.substring( 0, 7 ) ) )
        {
            //Process as HLS
            YoLog.d(2, Constant.getLogTag(), "Processing HLS master playlist: " + request.getUrl());
            mPayload = HlsManifestParser.parse( request.getUrl(), playlist, base);
        }
        else 
        {
            YoLog.d(2, Constant.getLogTag(), "Processing DASH manifest: " + request.getUrl());
            mPayload = DashManifestParser.parse( playlist.getBytes() );
        }

        // mPayload is overwritten on every response, so a failed parse leaves getPlaylistDetails
        // returning null until a later call succeeds.
        if ( null != mPayload )
        {
            //Write the content back out, e.g. the parsed playlist for the session not the playlist we were given
            response.setContent( mPayload.getRaw().getBytes() );
            // The client receives the rewritten manifest held in the payload, not the bytes that
            // came from upstream.
            int bytesWritten = response.writeTo( os );

            //Return the number of bytes written
            return new ProxyServer.Result( TransferDetails.Type.MASTER_PLAYLIST, bytesWritten );
        }
        else
        {
            YoLog.e(Constant.getLogTag(), "Unable to process master manifest");
        }

        //Return invalid result
        return null;
    }

    /**
     *  Returns the details belonging to the currently playing content. Can be {@code null} if this handler hasn't been
     *  called with the master playlist response from the server.
     *
     * @return details, or {@code null}
     */
    public PlaylistPayload getPlaylistDetails()
    {
        return mPayload;
    }
}
