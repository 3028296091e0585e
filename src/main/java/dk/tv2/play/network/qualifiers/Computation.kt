/*
 * Qualifier distinguishing Computation-marked bindings; it is kept at runtime and visible to
 * reflection.
 */
package dk.tv2.play.network.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Computation
