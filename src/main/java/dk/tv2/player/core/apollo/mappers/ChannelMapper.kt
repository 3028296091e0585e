package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.ContentProvider
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment

/**
 * The EPG is always Entity.Broadcast.EMPTY here. A missing title becomes an empty string.
 */
fun ContentProviderFragment.toContentProviderData() = ContentProvider(
    id = guid,
    name = title ?: "",
    epg = Entity.Broadcast.EMPTY
)
