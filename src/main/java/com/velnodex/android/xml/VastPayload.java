/*
 * VAST analytic payload carrying a single AdBreak. Equality and hashing compare the raw bytes by
 * content, so the ad break itself is not part of the comparison.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.advert.AdBreak;

import java.util.Arrays;

public class VastPayload extends AnalyticPayload
{
    public final AdBreak mAdbreak;

    public VastPayload( AdBreak adbreak, byte[] raw, int retry )
    {
        super( raw, true, retry );
        mAdbreak = adbreak;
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
        VastPayload other = (VastPayload) obj;
        if ( mRaw == null )
        {
            if ( other.mRaw != null )
                return false;
        }
        else if ( !Arrays.equals( mRaw, other.mRaw ) )
            return false;
        return true;
    }

    public AdBreak getAdbreak()
    {
        return mAdbreak;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result      = 1;
        // Content-based hash, consistent with equals.
        result          = prime * result + ((mRaw == null) ? 0 : Arrays.hashCode( mRaw ));

        return result;
    }

}
