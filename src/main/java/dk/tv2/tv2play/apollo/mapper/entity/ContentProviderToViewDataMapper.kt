/*
 * Builds a ContentProvider from its fragment, reusing the broadcast fragment mapper for the
 * embedded broadcast and a small mapper for the logo.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.ContentProvider
import dk.tv2.tv2play.apollo.entity.entity.Entity.Broadcast
import dk.tv2.tv2play.apollo.entity.entity.ScalableLogo
import dk.tv2.tv2play.fragments.fragment.ContentProviderFragment

fun ContentProviderFragment.toViewData(): ContentProvider {
    return ContentProvider(
        guid = guid,
        title = title ?: "",
        scalableLogo = scalableLogo.toViewData(),
        broadcast = broadcast?.broadcastFragment?.run {
            toViewData(
                entityFragment = broadcast.broadcastFragment.entityFragment
            )
        } ?: Broadcast.EMPTY
    )
}

fun ContentProviderFragment.ScalableLogo.toViewData(): ScalableLogo {
    return ScalableLogo(
        regular = regular
    )
}
