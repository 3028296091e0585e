/*
 * Qualifier selecting the recovery OkHttpClient binding; it is kept in class files but not exposed
 * to reflection.
 */
package dk.tv2.play.network.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RecoveryOkHttpClient
