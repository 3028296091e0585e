/*
 * Stores the four teaser sample composables as shared lambda values. Each one simply calls its
 * matching object's invoke, with no receiver or parameters.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.Composable

object SeriesTeaserInfoContainerLambdas {
    /**
     * Each lambda is created once when the object is first used and then reused.
     */
    internal val `lambda-1`: @Composable () -> Unit = { SeriesTeaserInfoContainerLambda1() }

    internal val `lambda-2`: @Composable () -> Unit = { SeriesTeaserInfoContainerLambda2() }

    internal val `lambda-3`: @Composable () -> Unit = { SeriesTeaserInfoContainerLambda3() }

    internal val `lambda-4`: @Composable () -> Unit = { SeriesTeaserInfoContainerLambda4() }
}
