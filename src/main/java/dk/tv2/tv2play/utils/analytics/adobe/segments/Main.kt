/*
 * Two fixed strings, held in customName, for subscriber and non-subscriber states.
 */
package dk.tv2.tv2play.utils.analytics.adobe.segments

enum class Main(val customName: String) {
    SUBSCRIBER("abonnent"),
    NOT_SUBSCRIBER("ikke-abonnent")
}
