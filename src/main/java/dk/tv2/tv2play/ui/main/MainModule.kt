/*
 * Dagger module that supplies a DeepLinkParser built with its no-argument constructor.
 */
package dk.tv2.tv2play.ui.main

import dagger.Module
import dagger.Provides
import dk.tv2.tv2play.utils.scheme.DeepLinkParser

@Module
object MainModule {

    @Provides
    fun provideDeeplinkParser(): DeepLinkParser = DeepLinkParser()
}
