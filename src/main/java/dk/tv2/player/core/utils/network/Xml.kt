/*
 * Declares a marker annotation kept at runtime so reflection can detect it.
 */
package dk.tv2.player.core.utils.network

@Retention(AnnotationRetention.RUNTIME)
annotation class Xml
