package dk.tv2.android.login.exception

/**
 * No valid credentials could be had: none are saved, they could not be renewed, or the login
 * failed.
 */
class NoLoginCredentialsException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Exception(message, cause)
