/*
 * Sizes this layout to the largest 16:9 box that fits inside the width and height offered by the
 * parent. It then measures the children with exact specs for that box, so every child of the frame
 * gets the same fixed-ratio area.
 */
package dk.tv2.player.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class FixedRatioFrameLayout constructor(context: Context, attributeSet: AttributeSet? = null): FrameLayout(context, attributeSet) {
    companion object {
        private const val WIDTH_RATIO = 16
        private const val HEIGHT_RATIO = 9
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val calculatedHeight = (widthSize * HEIGHT_RATIO) / WIDTH_RATIO

        // The width-derived height is too tall, so height becomes the limit. For example,
        // 1920×1000 gives 1080 > 1000, so the width becomes 1000*16/9 = 1777 after integer
        // division. With 1280×1000, the height becomes 720 instead.
        if (calculatedHeight > heightSize) {
            val calculatedWidth = (heightSize * WIDTH_RATIO) / HEIGHT_RATIO
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY)
            )
        }
    }
}
