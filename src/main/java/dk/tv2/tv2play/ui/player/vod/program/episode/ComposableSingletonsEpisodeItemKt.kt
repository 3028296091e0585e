/*
 * Holds three composable lambdas that take no input and share no state, so they can run in any
 * order. Each one renders an episode composable with a fixed RelatedEpisodeListItem and empty
 * callbacks. lambda_1 feeds EpisodeItem, while lambda_2 and lambda_3 feed TopSection. Because the
 * lambdas are declared var, any code with internal access can replace them.
 */
package dk.tv2.tv2play.ui.player.vod.program.episode

import androidx.compose.runtime.Composable

import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItem
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem

/**
 * Sample content for the episode item composables.
 */
public object `ComposableSingletons$EpisodeItemKt` {
    /**
     * EpisodeItem receives the item, the number 3 and three no-op callbacks. The item uses
     * Entity.Vod.Episode.EMPTY and a default OfflineState().
     */
    internal var lambda_1: @Composable () -> Unit = {
        EpisodeItem(
            RelatedEpisodeListItem(
                "", "", "", TeaserLabelItem.DefaultLabel("Label"),
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
                "Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua",
                "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex",
                "x. mdr. 2017", true, 0.5f, Entity.Vod.Episode.EMPTY, OfflineState()
            ),
            3,
            {},
            {},
            {}
        )
    }


    /**
     * Passes OfflineState(true, DownloadState.DONE, 0.5f), so TopSection renders an item whose
     * download state is DONE. Its second text is longer than the one in lambda_1.
     */
    internal var lambda_2: @Composable () -> Unit = {
        TopSection(
            RelatedEpisodeListItem(
                "", "", "", TeaserLabelItem.DefaultLabel("Label"),
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
                "Sed ut perspiciatis unde omnis iste natus error sit voluptatem accusantium doloremque laudantium, totam rem aperiam, eaque ipsa quae ab illo inventore veritatis et quasi architecto beatae vitae dicta sunt explicabo. ",
                "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex",
                "x. mdr. 2017", true, 0.5f, Entity.Vod.Episode.EMPTY,
                OfflineState(true, DownloadState.DONE, 0.5f)
            ),
            {},
            {}
        )
    }


    /**
     * Uses the same texts as lambda_2 but a default OfflineState(), so the two TopSection
     * renderings differ only in offline state.
     */
    internal var lambda_3: @Composable () -> Unit = {
        TopSection(
            RelatedEpisodeListItem(
                "", "", "", TeaserLabelItem.DefaultLabel("Label"),
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
                "Sed ut perspiciatis unde omnis iste natus error sit voluptatem accusantium doloremque laudantium, totam rem aperiam, eaque ipsa quae ab illo inventore veritatis et quasi architecto beatae vitae dicta sunt explicabo. ",
                "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex",
                "x. mdr. 2017", true, 0.5f, Entity.Vod.Episode.EMPTY, OfflineState()
            ),
            {},
            {}
        )
    }
}
