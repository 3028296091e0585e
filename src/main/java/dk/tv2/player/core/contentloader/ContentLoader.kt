/*
 * Defines a content source that loads metadata, video, ad and radio streams as Singles, and
 * reports through canHandle whether it accepts a request.
 */
package dk.tv2.player.core.contentloader

import dk.tv2.player.core.Request
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.Stream

import io.reactivex.rxjava3.core.Single

interface ContentLoader {

    fun loadInfo(request: Request): Single<out Meta>

    fun loadVideo(request: Request): Single<out List<Stream>>

    fun loadAd(request: Request): Single<out Stream>

    fun canHandle(request: Request): Boolean

    fun loadRadio(request: Request): Single<out Stream>
}
