package dk.tv2.tv2play.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.R

/**
 * The heading of a search section: the name of its entity type, with the strings that
 * EntityTypeTitleMapper uses. Types without a name give an empty heading.
 */
@Composable
fun getEntityString(entityType: TeaserEntityType): String = when (entityType) {
    TeaserEntityType.MOVIE -> stringResource(R.string.entity_type_movie)
    TeaserEntityType.SERIES -> stringResource(R.string.entity_type_series)
    TeaserEntityType.EPISODE -> stringResource(R.string.entity_type_episode)
    TeaserEntityType.BROADCAST -> stringResource(R.string.entity_type_broadcast)
    TeaserEntityType.EVENT -> stringResource(R.string.entity_type_sporting_event)
    else -> ""
}
