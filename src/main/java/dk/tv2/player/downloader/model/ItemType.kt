package dk.tv2.player.downloader.model

/**
 * The kind of title a download holds; stored by name with the download's metadata.
 */
enum class ItemType {
    EPISODE,
    MOVIE
}
