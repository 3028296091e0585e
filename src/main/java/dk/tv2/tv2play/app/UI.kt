package dk.tv2.tv2play.app

import javax.inject.Qualifier

/**
 * Qualifier that picks the main-thread (UI) Scheduler among several Scheduler bindings.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class UI
