/*
 * A deck counts as video when its content's video URL is nonempty.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.tv2play.apollo.banners.Deck

fun Deck.isVideo(): Boolean = content.videoUrl.isNotEmpty()
