/*
 * Declares an abstract ManifestModifier implementation that adds no members of its own.
 */
package com.branovex.sdk.downloader;

import com.branovex.android.player.ManifestModifier;

public abstract class DownloadHandler$1 implements ManifestModifier {
}
