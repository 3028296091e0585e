/*
 * Keeps the request but not the loader; the loader appears only in the message.
 */
package dk.tv2.player.core.contentloader.main

import dk.tv2.player.core.contentloader.ContentLoader

class WrongLoaderException(loader: ContentLoader, val request: Any) :
    IllegalStateException("$loader can not be used to load $request")
