/*
 * A clickable text span that runs a read-more action when tapped and paints its text in a fixed
 * color.
 */
package dk.tv2.tv2play.utils.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ReadMoreClickableSpan(
    private val readMoreClickAction: () -> Unit,
    private val color: Int
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        readMoreClickAction()
    }

    /**
     * Only the color is set, and the superclass is not called, so the default link underline is
     * not applied.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
    }
}
