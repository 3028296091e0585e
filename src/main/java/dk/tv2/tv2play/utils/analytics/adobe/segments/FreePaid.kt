/*
 * Two fixed strings, held in customName, for the free and paid states.
 */
package dk.tv2.tv2play.utils.analytics.adobe.segments

enum class FreePaid(val customName: String) {
    FREE("gratis"),
    PAID("betalt")
}
