/*
 * Draws the decoration around a search text field: a search icon, the supplied text input with a
 * hint while the query is empty, and a clear icon once there is text. The caller owns the query
 * state. This composable only reads the query and reports clearing through its two callbacks.
 */
package dk.tv2.tv2play.utils.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun SearchTextField(
    searchQuery: String,
    onSaveSearchClick: () -> Unit,
    onSearchInputChanged: (String) -> Unit,
    innerTextField: @Composable () -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = "",
            tint = PlayTheme.colors.neutral400
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1 gives the input all the width left after the icons, which keeps the clear icon
        // at the end.
        Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // The hint appears only for an empty query, and the inner field draws over it in the
            // same box.
            if (searchQuery.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.search_title),
                    style = PlayTheme.typography.bodyS,
                    color = PlayTheme.colors.neutral400
                )
            }
            innerTextField()
        }
        // The clear icon exists only while there is text, so clearing can't fire on an empty
        // query.
        if (searchQuery.isNotEmpty()) {
            Icon(
                painter = painterResource(R.drawable.ic_clear),
                contentDescription = "clear button",
                modifier = Modifier
                    .clickable {
                        // The save callback runs first, and then the query is reset to empty
                        // through the input change callback.
                        onSaveSearchClick()
                        onSearchInputChanged("")
                    },
                tint = PlayTheme.colors.neutralWhite
            )
        }
    }
}
