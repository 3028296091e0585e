package com.branovex.android.player;

/**
 * Handed to a {@link PlayerPlugin}'s DRM init data provider along with the manifest it loads, so
 * that the manifest can be modified. The players' and downloader's modifiers implement it.
 */
public interface ManifestModifier {
}
