/*
 * VMAP analytic payload holding a list of ad breaks plus the session id, stream duration, host
 * node and suffix, and start and end dates. As with VastPayload, equality and hashing depend only
 * on the raw bytes' content, so two responses with identical bytes compare equal whatever their
 * parsed fields.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.advert.AdBreak;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class VmapPayload extends AnalyticPayload
{
    public final List<AdBreak> mAdBreaks;
    public final String        mSessionIdentifier;
    public final int           mStreamDuration;
    public final String        mHostNode;
    public final String        mHostSuffix;
    public final Date          mPdtStart;
    public final Date          mPdtEnd;

    public VmapPayload( List<AdBreak> adBreaks, String sessionIdentifier, int streamDuration, String hostNode, String hostSuffix,
            Date pdtStart, Date pdtEnd, byte[] raw, int retry )
    {
        super( raw, false, retry );
        // A null list becomes an empty immutable list. A non-null list is wrapped in an
        // unmodifiable view, so callers cannot modify it through this object, but changes the
        // caller makes to the original list still show through.
        mAdBreaks          = (adBreaks == null) ? Collections.<AdBreak>emptyList() : Collections.unmodifiableList( adBreaks );
        mSessionIdentifier = sessionIdentifier;
        mStreamDuration    = streamDuration;
        mHostNode          = hostNode;
        mHostSuffix        = hostSuffix;
        mPdtStart          = pdtStart;
        mPdtEnd            = pdtEnd;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( this == obj )
            return true;
        if ( obj == null )
            return false;
        if ( getClass() != obj.getClass() )
            return false;
        VmapPayload other = (VmapPayload) obj;
        if ( mRaw == null )
        {
            if ( other.mRaw != null )
                return false;
        }
        else if ( !Arrays.equals( mRaw, other.mRaw ) )
            return false;
        return true;
    }

    public List<AdBreak> getAdBreaks()
    {
        return mAdBreaks;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Content-based hash, consistent with equals.
        result = prime * result + ((mRaw == null) ? 0 : Arrays.hashCode( mRaw ));
        return result;
    }

}
