/*
 * Qualifier annotation, kept in class files but not visible to reflection at runtime.
 */
package dk.tv2.tv2play.app.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultOkHttpClient
