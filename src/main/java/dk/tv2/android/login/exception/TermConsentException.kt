/*
 * Exception that carries a term id plus condition type, subtype and context text, defaulting to -1
 * and empty strings.
 */
package dk.tv2.android.login.exception

class TermConsentException(
    override val message: String? = null,
    override val cause: Throwable? = null,
    val termId: Int = -1,
    val termConditionType: String = "",
    val termConditionSubType: String = "",
    val termContextText: String = "",
) : Exception(message, cause)
