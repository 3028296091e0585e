package dk.tv2.tv2play.app

import javax.inject.Qualifier

/**
 * Qualifier that picks the IO Scheduler among several Scheduler bindings.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class IO
