/*
 * Immutable holder for the session details taken from an HLS or DASH manifest, together with the
 * manifest text that is written back to the player. Equality and hashing use only mRaw, so two
 * payloads with the same text are equal even if their other fields differ.
 */
package com.velnodex.android.xml;

public class PlaylistPayload
{
    public final String mSessionIdentifier;
    public final String mLocation;
    public final String mScheme;
    public final String mHostNode;
    public final String mPort;
    public final String mStreamId;
    public final String mQueryString;
    public final String mAnalyticUrl;
    public final String mPauseUrl; // Can be null
    public final String mRaw;
    /**
     * Supplied by the parsers: 2000 for DASH and 2600 for HLS.
     */
    public final int mIntersegmentTimeout;

    public PlaylistPayload( final String sessionIdentifier, final String location, final String scheme, final String hostNode,
            String port, final String streamId, final String queryString, final String analyticUrl,
            final String pauseUrl, int timeout, final String raw )
    {
        mSessionIdentifier = sessionIdentifier;
        mLocation = location;
        mScheme = scheme;
        mHostNode = hostNode;
        // A null port is stored as "", so readers can concatenate it without a null check.
        mPort = port == null ? "" : port;
        mStreamId = streamId;
        mQueryString = queryString;
        mAnalyticUrl = analyticUrl;
        mPauseUrl = pauseUrl;
        mRaw = raw;
        mIntersegmentTimeout = timeout;
    }

    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj )
            return true;
        if ( obj == null )
            return false;
        if ( getClass() != obj.getClass() )
            return false;
        PlaylistPayload other = (PlaylistPayload) obj;
        if ( mRaw == null )
        {
            if ( other.mRaw != null )
                return false;
        }
        else if ( !mRaw.equals( other.mRaw ) )
            return false;
        return true;
    }

    public String getAnalyticUrl()
    {
        return mAnalyticUrl;
    }

    public String getLocation()
    {
        return mLocation;
    }

    public String getRaw()
    {
        return mRaw;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result      = 1;
        // Hashes mRaw alone so that it stays consistent with equals.
        result          = prime * result + ((mRaw == null) ? 0 : mRaw.hashCode());
        return result;
    }

    public int getIntersegmentTimeout()
    {
        return mIntersegmentTimeout;
    }
}
