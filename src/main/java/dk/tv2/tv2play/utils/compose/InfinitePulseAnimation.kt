package dk.tv2.tv2play.utils.compose

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R

/**
 * Preview draws one static 6 dp circle filled with delete_color and clipped by CircleShape.
 */
@Composable
@Preview
internal fun previewInfinitePulseAnimation() {
    NewTheme {
        Surface(
            color = colorResource(R.color.delete_color),
            shape = CircleShape,
            modifier = Modifier.size(6.dp)
        ) {}
    }
}
