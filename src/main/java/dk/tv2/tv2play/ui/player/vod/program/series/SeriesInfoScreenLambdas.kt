/*
 * Keeps the three series-info composables as stored lambda values, so callers reuse one instance
 * instead of building a new lambda each time.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object SeriesInfoScreenLambdas {
    /**
     * The LazyGridItemScope receiver lets this be passed directly as grid item content. Its body
     * ignores the scope.
     */
    internal val `lambda-1`: @Composable LazyGridItemScope.() -> Unit = { SeriesInfoScreenLambda1() }

    internal val `lambda-2`: @Composable () -> Unit = { SeriesInfoScreenLambda2() }

    internal val `lambda-3`: @Composable () -> Unit = { SeriesInfoScreenLambda3() }
}
