/*
 * Qualifier distinguishing UI-marked injected bindings; it is retained at runtime for reflection.
 */
package dk.tv2.play.network.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UI
