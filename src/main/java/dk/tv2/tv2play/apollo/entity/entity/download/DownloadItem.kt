/*
 * Sealed root type for series and single-video download entries.
 */
package dk.tv2.tv2play.apollo.entity.entity.download

@Suppress("unused")
sealed class DownloadItem
