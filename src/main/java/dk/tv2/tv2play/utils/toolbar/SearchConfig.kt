package dk.tv2.tv2play.utils.toolbar

/**
 * The toolbar's search field: hidden by default, and the callbacks of its field and buttons do
 * nothing unless a screen sets them.
 */
data class SearchConfig(
    val isVisible: Boolean = false,
    val onSearchClicked: () -> Unit = {},
    val onCancelClicked: () -> Unit = {},
    val onClearTextClicked: () -> Unit = {},
    val onTextChanged: (String) -> Unit = {},
    val onStartTyping: () -> Unit = {}
)
