/*
 * Qualifier selecting the default OkHttpClient binding; BINARY retention hides it from reflection.
 */
package dk.tv2.play.network.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultOkHttpClient
