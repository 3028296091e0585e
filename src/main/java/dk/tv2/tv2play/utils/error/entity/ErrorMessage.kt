/*
 * Holds everything needed to show one error: its kind, text, buttons and optional extra info.
 */
package dk.tv2.tv2play.utils.error.entity

data class ErrorMessage(
    val type: ErrorType,
    val title: String,
    val message: String,
    val actions: List<ErrorAction>,
    val additionalInfo: AdditionalErrorInfo = AdditionalErrorInfo.Empty,
)
