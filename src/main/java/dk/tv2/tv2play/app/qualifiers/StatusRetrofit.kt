package dk.tv2.tv2play.app.qualifiers

import javax.inject.Qualifier

/**
 * Marks the Retrofit binding of the service status service, apart from the other Retrofit bindings.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class StatusRetrofit
