/*
 * Help-link footer text for an error; Empty stands for no footer.
 */
package dk.tv2.tv2play.utils.error.entity

data class ErrorFooterInfo(
    val prefix: String,
    val linkText: String,
    val url: String,
)  {
    companion object {
        val Empty = ErrorFooterInfo("", "", "")
    }

    fun isEmpty(): Boolean {
        return this == Empty
    }
}
