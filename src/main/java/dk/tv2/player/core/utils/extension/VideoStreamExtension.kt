package dk.tv2.player.core.utils.extension

import dk.tv2.player.core.stream.video.VideoStream

/**
 * Case-sensitive exact match on the resolution string, so "2160p" would not count.
 */
fun VideoStream.isUHD() = this.capabilities.resolution == "2160P"
