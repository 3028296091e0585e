/*
 * Plain Exception subclass whose message defaults to an empty string.
 */
package dk.tv2.tv2play.ui.search.exceptions

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class UnknownSearchViewHolderException(message: String = "") : Exception(message)
