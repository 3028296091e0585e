/*
 * Contract for components offered a back press, reporting a Boolean result.
 */
package dk.tv2.tv2play.utils.base

interface HandlesBack {
    fun handleBack(): Boolean
}
