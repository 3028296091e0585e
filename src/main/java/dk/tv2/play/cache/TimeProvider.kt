/*
 * Supplies wall-clock milliseconds to the caches as an injectable singleton.
 */
package dk.tv2.play.cache

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeProvider @Inject constructor() {
    fun getTime() = System.currentTimeMillis()
}
