package unnamed

/**
 * The kind of title a download holds; stored by name with the download's metadata.
 */
enum class ItemType {
    EPISODE,
    MOVIE
}
