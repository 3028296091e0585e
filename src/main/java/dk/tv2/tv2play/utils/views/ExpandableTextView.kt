/*
 * A text view that switches between a collapsed line limit and no limit, animating its height
 * between the two measured heights and swapping the text color for each state. animateExpansion
 * reads the current height, applies the new line limit, computes the target height, runs the
 * animator, then flips isExpanded and recolors. The isExpanded flag is shared by animateExpansion,
 * reset and the color logic. The collapsed limit comes from the collapsable_lines XML attribute,
 * defaults to 3, and can be changed through setCollapsedLineCount.
 */
package dk.tv2.tv2play.utils.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

import dk.tv2.tv2play.R

import kotlin.math.abs

class ExpandableTextView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var isExpanded = false
    /**
     * Both colors stay null until setTextColors is called, and a null color leaves the current
     * text color untouched.
     */
    private var expandedColor: Int? = null
    private var collapsedColor: Int? = null
    private var collapsedLinesCount = COLLAPSED_LINES

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableTextView, 0, 0
        )
        try {
            // The XML value overrides the default of 3.
            collapsedLinesCount =
                attributes.getInt(R.styleable.ExpandableTextView_collapsable_lines, COLLAPSED_LINES)
        } finally {
            // Recycled in finally, so the typed array is released even if reading it throws.
            attributes.recycle()
        }
    }

    fun animateExpansion() {
        // Int.MAX_VALUE removes the line limit when expanding; otherwise the view goes back to the
        // collapsed limit.
        val linesCount = if (isExpanded) collapsedLinesCount else Int.MAX_VALUE
        // Read before maxLines changes, so the animation starts from the height of the last layout
        // pass.
        val startHeight = getStartHeight()
        // Applying the limit before measuring lets getEndHeight measure the expanded text;
        // onAnimationEnd applies the same limit again.
        maxLines = linesCount
        animateChanges(startHeight, getEndHeight(linesCount), linesCount)
        // Flipped after the animation starts, so setColor picks the color for the new state.
        isExpanded = !isExpanded
        setColor()
    }

    fun setTextColors(expanded: Int, collapsed: Int) {
        expandedColor = expanded
        collapsedColor = collapsed
        setColor()
    }

    /**
     * Only stores the count; it takes effect at the next reset or collapse.
     */
    fun setCollapsedLineCount(count: Int) {
        collapsedLinesCount = count
    }

    private fun setColor() {
        if (isExpanded) {
            setColor(expandedColor)
        } else {
            setColor(collapsedColor)
        }
    }

    private fun setColor(@ColorInt color: Int?) {
        if (color != null) {
            setTextColor(color)
        }
    }

    private fun animateChanges(startHeight: Int, endHeight: Int, lines: Int) {
        val animator = ObjectAnimator.ofInt(this, "height", startHeight, endHeight)
        // The duration in ms equals the pixel distance, so growing from 60 to 300 px takes 240 ms.
        animator.duration = abs(endHeight - startHeight).toLong()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                maxLines = lines
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Returns the view to the collapsed state without animation and reapplies the collapsed color.
     */
    fun reset() {
        setLines(-1)
        maxLines = collapsedLinesCount
        isExpanded = false
        setColor()
    }

    private fun getStartHeight(): Int {
        return measuredHeight
    }

    private fun getEndHeight(lines: Int): Int {
        // Collapsing passes exactly collapsedLinesCount, so a copy is measured at that many lines,
        // for example 3. Expanding passes Int.MAX_VALUE, so this view itself is measured at its
        // current width.
        return if (lines == collapsedLinesCount) {
            getCollapsedHeight(lines)
        } else {
            measure(
                MeasureSpec.makeMeasureSpec(
                    width,
                    MeasureSpec.EXACTLY
                ), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            measuredHeight
        }
    }

    // Measures a copy of this view limited to the given number of lines
    private fun getCollapsedHeight(lines: Int) = TextView(context).apply {
        // Copies typeface, padding, text and pixel text size so the copy wraps the same way as
        // this view.
        typeface = this@ExpandableTextView.typeface
        setPadding(
            this@ExpandableTextView.paddingStart,
            this@ExpandableTextView.paddingTop,
            this@ExpandableTextView.paddingEnd,
            this@ExpandableTextView.paddingBottom
        )
        setText(this@ExpandableTextView.text, TextView.BufferType.SPANNABLE)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ExpandableTextView.textSize)
        maxLines = lines
        // The width is bounded by this view's width and the height is unspecified, so the result
        // is the natural height of at most the given number of lines.
        measure(MeasureSpec.makeMeasureSpec(this@ExpandableTextView.width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }.measuredHeight

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
