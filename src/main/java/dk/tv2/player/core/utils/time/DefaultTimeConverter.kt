/*
 * Converts milliseconds to whole seconds, truncating toward zero, so 1999 becomes 1.
 */
package dk.tv2.player.core.utils.time

import java.util.concurrent.TimeUnit

class DefaultTimeConverter : TimeConverter {

    override fun millisecondsToSeconds(milliseconds: Long): Long {
        return TimeUnit.MILLISECONDS.toSeconds(milliseconds)
    }

}
