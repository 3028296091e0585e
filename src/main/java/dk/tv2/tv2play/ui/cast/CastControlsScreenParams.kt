package dk.tv2.tv2play.ui.cast

/**
 * Text constants for the cast controls screen, kept in one place so every piece shares a
 * separator.
 */
internal object CastControlsScreenParams {
    // Bullet separator padded with two spaces on each side.
    const val SUBTITLE_SEPARATOR = "  \u2022  "
}
