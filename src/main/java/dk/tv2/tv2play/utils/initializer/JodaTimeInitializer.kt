/*
 * Initializes the Joda-Time Android library with the context at startup, before any app code uses
 * Joda types.
 */
package dk.tv2.tv2play.utils.initializer

import android.content.Context

import androidx.startup.Initializer

import kotlin.collections.emptyList

import net.danlew.android.joda.JodaTimeAndroid

class JodaTimeInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        JodaTimeAndroid.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
