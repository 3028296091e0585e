/*
 * Pairs a button kind with the label text shown for it.
 */
package dk.tv2.tv2play.utils.error.entity

data class ErrorAction(
    val type: ErrorActionType,
    val message: String,
)
