/*
 * Installs a global RxJava error handler at startup, so errors that RxJava cannot deliver to any
 * subscriber go to UndeliverableExceptionHandler.
 */
package dk.tv2.tv2play.utils.initializer

import android.content.Context

import androidx.startup.Initializer

import dk.tv2.tv2play.utils.error.UndeliverableExceptionHandler

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import kotlin.collections.emptyList

class RxPluginInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        RxJavaPlugins.setErrorHandler(UndeliverableExceptionHandler)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
