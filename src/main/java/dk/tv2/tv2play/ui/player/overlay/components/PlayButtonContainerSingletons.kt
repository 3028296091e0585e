/*
 * Fixed composable lambdas that build two PlayButtonContainer setups, both in the PLAYING state
 * for VOD playback with a click handler that does nothing. The container lambdas take their side
 * slots from the button lambdas in this object rather than building buttons inline. The first
 * setup puts a BACK button before the play button and a FORWARD button after it. The second uses a
 * PLAY_FROM_BEGINNING button and a ControlButtonEmpty.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$PlayButtonContainerKt` {
  /**
   * It draws nothing, so this lambda is an empty slot.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
    }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    }

  internal val lambda_3: @Composable () -> Unit = @Composable {
        ControlButton(ControlButtonType.BACK) {
        }
    }

  internal val lambda_4: @Composable () -> Unit = @Composable {
        ControlButton(ControlButtonType.FORWARD) {
        }
    }

  /**
   * Leading and trailing content come from lambda_3 and lambda_4, so BACK sits before the play
   * button and FORWARD after it.
   */
  internal val lambda_5: @Composable () -> Unit = @Composable {
        PlayButtonContainer(
            playbackState = PlayerPlaybackState.PLAYING,
            playbackType = PlayerPlaybackType.VOD,
            onPlayButtonClick = {
            },
            leadingContent = lambda_3,
            trailingContent = lambda_4,
        )
    }

  internal val lambda_6: @Composable () -> Unit = @Composable {
        ControlButton(ControlButtonType.PLAY_FROM_BEGINNING) {
        }
    }

  /**
   * Trailing content for lambda_8, set opposite the PLAY_FROM_BEGINNING button of lambda_6.
   */
  internal val lambda_7: @Composable () -> Unit = @Composable {
        ControlButtonEmpty()
    }

  /**
   * Same state and type as lambda_5, so only the side slots differ between the two setups.
   */
  internal val lambda_8: @Composable () -> Unit = @Composable {
        PlayButtonContainer(
            playbackState = PlayerPlaybackState.PLAYING,
            playbackType = PlayerPlaybackType.VOD,
            onPlayButtonClick = {
            },
            leadingContent = lambda_6,
            trailingContent = lambda_7,
        )
    }
}
