/*
 * Shows the categories screen in a full-height modal bottom sheet while the caller's show flag is
 * true.
 */
package dk.tv2.tv2play.ui.main.categories

import android.content.res.Configuration
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.main.MainActivityViewModel

@Composable
fun CategoriesBottomSheet(viewModel: MainActivityViewModel, show: Boolean, onCategoriesDismissRequest: () -> Unit) {

    // Nothing is composed while show is false, so the sheet leaves the screen only when the caller
    // passes false again; the dismiss callback by itself does not hide it.
    if(show) {
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Because partial expansion is skipped, the sheet opens straight to full height, with
            // no half-height stop.
            ModalBottomSheet(
                onDismissRequest = onCategoriesDismissRequest,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                scrimColor = PlayTheme.colors.neutralMidnight800
            ) {
                // The activity's view model is passed through unchanged, so the categories screen
                // reads the same state as its host.
                CategoriesScreen(viewModel = viewModel)
            }
        } else {
            ModalBottomSheet(
                onDismissRequest = onCategoriesDismissRequest,
                sheetState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true),
                scrimColor = PlayTheme.colors.neutralMidnight800
            ) {
                CategoriesScreen(viewModel = viewModel)
            }

        }
    }

}
