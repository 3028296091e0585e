package dk.tv2.player.core.token

/**
 * A listener that the user credentials providers keep for the user's logout.
 */
interface LogoutListener
