/*
 * Contract for reporting a throwable at error or warning severity.
 */
package dk.tv2.tv2play.utils.error.analytics

interface AnalyticsLogger {
    fun logError(error: Throwable)
    fun logWarning(error: Throwable)
}
