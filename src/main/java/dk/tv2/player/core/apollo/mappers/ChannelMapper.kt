package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.ContentProvider
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment

/**
 * The broadcast is always Entity.Broadcast.EMPTY here. A missing title becomes an empty string.
 */
fun ContentProviderFragment.toContentProviderData() = ContentProvider(
    guid = guid,
    title = title ?: "",
    broadcast = Entity.Broadcast.EMPTY
)
