/*
 * Builds a ContentProvider from its fragment. A missing title becomes "", and a missing broadcast
 * becomes Entity.Broadcast.EMPTY. Otherwise the broadcast goes through the BroadcastFragment
 * mapper together with its own entity fragment.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.ContentProvider
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.ScalableLogo
import dk.tv2.play.fragments.fragment.ContentProviderFragment

fun ContentProviderFragment.toViewData() =
    ContentProvider(
        guid = guid,
        title = title.orEmpty(),
        scalableLogo = scalableLogo.toViewData(),
        broadcast = broadcast?.broadcastFragment?.toViewData(broadcast.broadcastFragment.entityFragment)
            ?: Entity.Broadcast.EMPTY,
    )

fun ContentProviderFragment.ScalableLogo.toViewData() =
    ScalableLogo(
        regular = this.regular
    )
