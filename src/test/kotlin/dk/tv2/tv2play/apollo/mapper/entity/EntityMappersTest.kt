/*
 * Checks two mappers: toGenreCollection, which turns entities into genre panels, and
 * toPlayDownloadState, which maps the downloader's states onto the app's own.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.play.data.entity.DownloadState as PlayDownloadState
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Genre
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.player.downloader.model.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Test

class EntityMappersTest {

    private fun movie(guid: String, vararg genres: String): Entity =
        Entity.Vod.Movie.EMPTY.let {
            it.copy(common = it.common.copy(guid = guid), genres = genres.map { name -> Genre(name) })
        }

    @Test
    fun entitiesAreGroupedByTheirFirstGenreLargestGroupFirst() {
        // Only the first genre counts: a goes to Drama and e to Krimi. Movie d, which has no
        // genre, and the broadcast end up in no panel.
        val entities = listOf(
            movie("a", "Drama", "Krimi"),
            movie("b", "Komedie"),
            movie("c", "Krimi"),
            movie("d"),
            Entity.Broadcast.EMPTY,
            movie("e", "Krimi", "Drama"),
            movie("f", "Komedie"),
            movie("g", "Komedie"),
        )

        val panels = entities.toGenreCollection(StructureType.STACK_PANEL, "Kategori")

        // Groups are ordered by size (3, 2, 1), and each group keeps the input order of its
        // entities.
        assertEquals(listOf("Komedie", "Krimi", "Drama"), panels.map { it.title })
        assertEquals(listOf("b", "f", "g"), panels[0].entities.nodes.map { it.common.guid })
        assertEquals(listOf("c", "e"), panels[1].entities.nodes.map { it.common.guid })
        assertEquals(listOf("a"), panels[2].entities.nodes.map { it.common.guid })
        panels.forEach {
            // The panel type, structure type and structure title are the same for every group,
            // whatever its genre.
            assertEquals(Panel.EntitiesPanel.EpisodePanel::class, it::class)
            assertEquals(StructureType.STACK_PANEL, it.structureType)
            assertEquals("Kategori", it.structureTitle)
        }
    }

    @Test
    fun downloaderStatesMapToTheAppsDownloadStates() {
        // Queued and loading both become IN_PROGRESS, so the app's state cannot tell them apart.
        assertEquals(
            listOf(
                PlayDownloadState.IN_PROGRESS, PlayDownloadState.IN_PROGRESS, PlayDownloadState.FAILED,
                PlayDownloadState.DONE, PlayDownloadState.IDLE
            ),
            listOf(
                DownloadState.STATE_QUEUED, DownloadState.STATE_LOADING, DownloadState.STATE_ERROR,
                DownloadState.STATE_DONE, DownloadState.STATE_IDLE
            ).map { it.toPlayDownloadState() }
        )
    }
}
