/*
 * Pairs an optional login profile with whether ad tracking is allowed.
 */
package dk.tv2.tv2play.utils.analytics.adobe

import dk.tv2.android.login.credentials.Profile

data class TrackingAccount(val profile: Profile?, val isAdTrackingAllowed: Boolean)
