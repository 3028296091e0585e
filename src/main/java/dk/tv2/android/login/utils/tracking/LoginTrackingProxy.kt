/*
 * Holds one nullable, mutable TrackingProxy that is shared process-wide through a singleton.
 */
package dk.tv2.android.login.utils.tracking

object LoginTrackingProxy {
    var trackingProxy: TrackingProxy? = null
}
