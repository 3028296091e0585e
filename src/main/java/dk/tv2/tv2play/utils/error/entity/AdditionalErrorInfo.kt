/*
 * Optional header and details text attached to an error.
 */
package dk.tv2.tv2play.utils.error.entity

data class AdditionalErrorInfo(
    val header: String = "",
    val details: String = "",
) {
    companion object {
        val Empty = AdditionalErrorInfo("", "")
    }

    /**
     * Uses data-class equality, so this is true only when both strings are empty.
     */
    fun isEmpty(): Boolean {
        return this == Empty
    }
}
