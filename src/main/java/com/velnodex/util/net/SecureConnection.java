package com.velnodex.util.net;

/**
 * A protected connection that a session's properties may provide for the SDK's own requests.
 */
public interface SecureConnection
{
}
