/*
 * Gathers the session, player, ad, controls and error listener contracts into one type, so that a
 * single object can receive all of these callbacks.
 */
package dk.tv2.player.core.analytics

import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.error.listener.PlayerErrorListener
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.session.SessionListener
import dk.tv2.player.core.stream.ad.AdListener

interface Analytics : SessionListener, Player.Listener, AdListener, PlayerControls.Listener, PlayerErrorListener
