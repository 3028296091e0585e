package dk.tv2.tv2play.utils.views.ratio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import dk.tv2.tv2play.R
import kotlin.math.min

/**
 * FrameLayout that changes it's dimensions on onMeasure
 * to respect a given ratio (2:3 f.ex)
 *
 * Requires a ratio in the form of "2:3" to be passed in as a layout attribute (layout_ratio)
 * Requires either height or width to be 0dp.
 *
 * Optionally one can add a max height of width by passing in the following atribute
 *
 * app:heightMax="100dp"
 * app:widthMax="100dp"
 *
 * Usage: layout_ratio="16:9"
 *        layout_width=0dp
 *
 * example:
 *
 *   <dk.tv2.tv2play.utils.views.ratio.RatioFrameLayout
 *          android:id="@+id/assetContainer"
 *          android:layout_width="0dp"
 *          app:layout_ratio="16:9"
 *          app:heightMax="100dp"
 *          app:widthMax="300dp"
 */
open class RatioFrameLayout constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * With the -1:-1 default, onMeasure passes the parent's specs through unchanged.
     */
    private var ratio = Ratio(-1, -1)
    /**
     * Int.MAX_VALUE stands for no cap when the attribute is absent.
     */
    private var heightMax: Int = Int.MAX_VALUE
    private var widthMax: Int = Int.MAX_VALUE

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.RatioFrameLayout)
        ratio = RatioParser.parse(array.getString(R.styleable.RatioFrameLayout_layout_ratio))
        heightMax = array.getDimensionPixelSize(R.styleable.RatioFrameLayout_heightMax, Int.MAX_VALUE)
        widthMax = array.getDimensionPixelSize(R.styleable.RatioFrameLayout_widthMax, Int.MAX_VALUE)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The ratio applies only when both parts are positive. This also keeps width() and
        // height() from dividing by zero.
        if (ratio.heightRatio > 0 && ratio.widthRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)

            var newWidth = width
            var newHeight = height

            when {
                // Height comes from the spec, capped by heightMax, and width is derived from it.
                // For example, 16:9 with a height of 180 gives a width of 320.
                width == 0 -> { // width 0dp
                    newHeight = getMaxHeight(height)
                    newWidth = width(newHeight)
                }
                // For example, 16:9 with a width of 320 gives a height of 180.
                height == 0 -> { // height 0dp
                    newWidth = getMaxWidth(width)
                    newHeight = height(newWidth)
                }
                else -> { // both height and width
                    newHeight = getMaxHeight(height)
                    newWidth = getMaxWidth(width)
                }
            }

            // EXACTLY makes the children measure against the computed size, whatever mode the
            // parent gave.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun getMaxWidth(width: Int) = min(width, widthMax)

    private fun getMaxHeight(height: Int) = min(height, heightMax)

    /**
     * Integer division truncates: 100 * 9 / 16 = 56.
     */
    private fun height(width: Int) = ratio.let { width * it.heightRatio / it.widthRatio }

    private fun width(height: Int) = ratio.let { height * it.widthRatio / it.heightRatio }
}
