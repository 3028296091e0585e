/*
 * Sends errors to the Bugsnag client and drops warnings, so only logError produces a report.
 */
package dk.tv2.tv2play.utils.error.analytics

import com.bugsnag.android.Bugsnag

class BugsnagLogger : AnalyticsLogger {
    override fun logError(error: Throwable) {
        Bugsnag.getClient().notify(error)
    }

    override fun logWarning(error: Throwable) {
        // Warnings are not reported
    }
}
