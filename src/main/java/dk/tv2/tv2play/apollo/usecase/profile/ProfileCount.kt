/*
 * Counts restricted and other profiles; toString gives e.g. R2_n3_t5 for 2 and 3.
 */
package dk.tv2.tv2play.apollo.usecase.profile

data class ProfileCount(val restricted: Int, val nonRestricted: Int) {
    override fun toString(): String = "R" + restricted + "_n" + nonRestricted + "_t" + (restricted + nonRestricted)
}
