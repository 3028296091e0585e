/*
 * Calls the given snapTo callback after every fling in a nested scroll, then returns the default
 * post-fling result.
 */
package dk.tv2.tv2play.ui.epg

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

internal class SnapNestedScrollConnection(private val snapTo: () -> Unit) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        snapTo()
        return super.onPostFling(consumed, available)
    }
}
