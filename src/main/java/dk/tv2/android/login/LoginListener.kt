package dk.tv2.android.login

import dk.tv2.android.login.credentials.LoginCredentials

/**
 * Told by [LoginEventsPromoter] when the user logs in or out.
 */
interface LoginListener {
    fun onLogin(loginCredentials: LoginCredentials)

    fun onLogout()
}
