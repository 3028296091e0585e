/*
 * Two fixed strings for the logged-in states, each containing a space.
 */
package dk.tv2.tv2play.utils.analytics.adobe.segments

enum class LoginStatus(val customName: String) {
    LOGGED_IN("logged in"),
    NOT_LOGGED_IN("not logged in")
}
