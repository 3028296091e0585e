/*
 * Calls snapTo each time a nested fling ends, then returns the interface's default result, so it
 * claims none of the leftover velocity.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

class SnapNestedScrollConnection(private val snapTo: () -> Unit) :
    NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        snapTo.invoke()
        return super.onPostFling(consumed, available)
    }
}
