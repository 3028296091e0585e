/*
 * Counts restricted and unrestricted profiles; for example, 2 and 3 print as R2_n3_t5.
 */
package dk.tv2.play.data.profile

data class ProfileCount(
    val restricted: Int,
    val nonRestricted: Int
) {

    override fun toString(): String {
        return "R${restricted}_n${nonRestricted}_t${restricted + nonRestricted}"
    }
}
