/*
 * Declares no methods; it serves only as a type for implementations.
 */
package com.google.android.exoplayer2.cas;

public interface CasSessionManager {
}
