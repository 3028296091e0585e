package dk.tv2.player.core.utils.extension

/**
 * Digits with an optional leading minus and decimal part: "-1.5" matches; "+1", ".5", "1e3" and ""
 * do not.
 */
fun String.isNumber(): Boolean = Regex("-?\\d+(\\.\\d+)?").matches(this)
