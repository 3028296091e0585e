/*
 * A frame layout wrapping an inflated label text view, filled from an entity teaser, a standalone
 * entity label or a banner deck. Each bind method chooses the text and the background, and sets
 * visibility. Label background colors are parsed only when ColorUtils accepts them as valid. When
 * an entity teaser has no label of its own, a preview or live-starts-soon text is shown on the
 * label_simple background, and otherwise the view is hidden.
 */
package dk.tv2.tv2play.utils.views.label

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityLabel
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.banners.Deck
import dk.tv2.tv2play.databinding.LayoutLabelBinding
import dk.tv2.tv2play.utils.color.ColorUtils
import dk.tv2.tv2play.utils.extensions.isEmpty
import dk.tv2.tv2play.utils.extensions.isLiveStartInMoment
import dk.tv2.tv2play.utils.extensions.isPreview

class LabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Attaching to this view adds the inflated layout as its child.
     */
    private val binding = LayoutLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TeaserLabel, 0, 0
        )
        try {
            // getDimension returns pixels, so the size is applied in pixel units. The fallback is
            // the teaser_label_text_size dimen.
            val textSize = attributes.getDimension(R.styleable.TeaserLabel_textSize, context.resources.getDimension(
                R.dimen.teaser_label_text_size))
            binding.labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        } finally {
            attributes.recycle()
        }
    }

    fun bindToEntity(item : Entity) {
        // An empty teaser label falls back to the generated preview or live-soon labels; a
        // non-empty label is shown as given.
        if (item.common.teaser.label.isEmpty()) {
            visibility = if (shouldShowLabel(item)) {
                bindLabelText(item)
                ContextCompat.getColor(context, R.color.label_simple).let(::setBackgroundColor)
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            visibility = View.VISIBLE
            setText(item.common.teaser.label.text)
            // An invalid or missing color leaves the current background as it is.
            if (with(ColorUtils) { item.common.teaser.label.backgroundColor.isColorValid() }) {
                setBackgroundColor(Color.parseColor(item.common.teaser.label.backgroundColor))
            }
        }
    }

    fun bindToLabel(entityLabel : EntityLabel) {
        // An empty label leaves visibility and text unchanged rather than hiding the view.
        if (!entityLabel.isEmpty()) {
            visibility = View.VISIBLE
            setText(entityLabel.text)
            if (with(ColorUtils) { entityLabel.backgroundColor.isColorValid() }) {
                setBackgroundColor(Color.parseColor(entityLabel.backgroundColor))
            }
        }
    }

    fun bindToBanner(deck: Deck) {
        val label = deck.content.label
        val text = label.text
        val color = label.color

        visibility = if (text.isNotEmpty()) {
            setText(text)
            if (with(ColorUtils) { color.isColorValid() }) {
                // Unlike the other bind methods, the banner color is applied to the inner text
                // view, not to this frame.
                binding.labelTextView.setBackgroundColor(Color.parseColor(color))
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setText(@StringRes stringResourceId: Int) {
        setText(context.getString(stringResourceId))
    }

    private fun setText(labelText : String) {
        binding.labelTextView.text = labelText
    }

    /**
     * Toggles the inner text view's visibility, not this view's, so the frame's own visibility and
     * background are unaffected.
     */
    fun setExpirationText(labelText : String) {
        if (labelText.isNotEmpty()) {
            binding.labelTextView.visibility = View.VISIBLE
            binding.labelTextView.text = labelText
        } else {
            binding.labelTextView.visibility = View.GONE
        }
    }

    private fun bindLabelText(item: Entity) {
        // Preview is checked first, so an item that is both a preview and starting soon shows the
        // preview text.
        when {
            item.isPreview -> setText(R.string.teaser_title_preview_label)
            item.isLiveStartInMoment() -> setText(R.string.teaser_title_live_starts_soon_label)
        }
    }

    /**
     * Mirrors the conditions in bindLabelText, so text is always set whenever the label is shown.
     */
    private fun shouldShowLabel(item: Entity) =
        item.isPreview || item.isLiveStartInMoment()
}
