package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

/**
 * Keys are resource URIs and values are raw bytes. Because get may evict the entry it returns, a
 * second get for the same URI can return null.
 */
public interface EncryptionKeyCache {
  /**
   * Check if we have pre-loaded value for given url.  An implementation may delete the url from
   * the cache and return the value.
   * @param url the url.
   * @return the loaded data or null if it hasn't been loaded yet.
   */
  public byte[] get (Uri url);

  /**
   * Register an entry in the cache.
   * @param url the url of the resource.
   * @param data the resource's data.
   * @return the data that was passed in.
   */
  public byte[] put(Uri url, byte[] data);

  /**
   * Remove a value from the cache.
   * Implementations are free to ignore this call.
   * @param url the url of the resource.
   * @return the removed data for the key, or null if nothing was removed.
   */
  public byte[] remove(Uri url);

}
