/*
 * Passes login and logout events on to every registered LoginListener, in the order they were
 * added.
 */
package dk.tv2.android.login

import dk.tv2.android.login.credentials.LoginCredentials
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Simple class that promotes login events to any attached [LoginListener]
 */
class LoginEventsPromoter {

    /**
     * A copy-on-write list lets a listener add or remove listeners during a callback, since
     * forEach walks a snapshot.
     */
    var listeners: MutableList<LoginListener> = CopyOnWriteArrayList()

    fun addListener(listener: LoginListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: LoginListener) {
        listeners.remove(listener)
    }

    fun onLogin(loginCredentials: LoginCredentials) {
        listeners.forEach { it.onLogin(loginCredentials) }
    }

    fun onLogout() {
        listeners.forEach { it.onLogout() }
    }
}
