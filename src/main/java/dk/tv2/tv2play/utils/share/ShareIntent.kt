package dk.tv2.tv2play.utils.share

/**
 * File-private, so only code in this file can read these constants.
 */
private const val RESIZE_FACTOR = 2

private const val IMAGES_DIRECTORY = "images"

private const val THUMBNAIL_NAME = "share_thumbnail.png"
