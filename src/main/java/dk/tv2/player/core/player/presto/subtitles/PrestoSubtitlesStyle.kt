/*
 * Applies the app's subtitle look to a player view. It builds a subtitle style from a
 * device-dependent font size, background and region colours and a bundled font, and hands that
 * style to the controller. It then lifts the subtitle view upward by a device-dependent margin.
 * Both the size and the margin are chosen by checking the device type in a fixed order, with TV
 * first, and each chosen dimen resource passes through getDimen.
 */
package dk.tv2.player.core.player.presto.subtitles

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.branovex.android.player.PlayerView
import com.branovex.sdk.subtitles.SubtitlesPlugin
import dk.tv2.player.core.R
import dk.tv2.player.core.subtitles.SubtitlesStyle
import dk.tv2.player.core.utils.extension.isFoldable
import dk.tv2.player.core.utils.extension.isLenovoTablet
import dk.tv2.player.core.utils.extension.isTablet
import dk.tv2.player.core.utils.extension.isTv

private typealias PrestoSubtitleStyle = com.branovex.subtitles.presentation.SubtitlesStyle

internal object PrestoSubtitlesStyle : SubtitlesStyle<PlayerView> {

    override fun apply(view: PlayerView) {
        com.branovex.subtitles.presentation.SubtitlesStyle.Builder.create(view.context, true)
            .fontSize(getFontSize(view), true)
            .backgroundColor(getColor(view, R.color.color_subtitle_background), true)
            .regionColor(getColor(view, R.color.color_subtitle_region), true)
            .typeface(getFont(view, R.font.player_alrightsans_lt_regular))
            .get()
            .let { view.playerController.setSubtitlesStyle(it) }

        // A negative translationY shifts the subtitle view up by the margin. If the controller
        // returns no subtitles view, the shift is skipped.
        view.playerController.getComponentView(SubtitlesPlugin.SUBTITLES_VIEW_ID)?.translationY = -getSubtitleBottomMargin(view)
    }

    /**
     * Reads the dimen resource, then treats that number as dips and converts it to pixels with the
     * display density. For example, a value read as 10 on a density-2 screen gives 20.
     */
    private fun View.getDimen(@DimenRes id: Int) =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.resources.getDimension(id), resources.displayMetrics)

    private fun getColor(view: View, @ColorRes id: Int) =
            ContextCompat.getColor(view.context, id)

    private fun getFont(view: View, @FontRes id: Int): Typeface? =
            ResourcesCompat.getFont(view.context, id)

    /**
     * The checks run in order: TV, then the dedicated tablet check, then generic tablet, where
     * foldables get their own size. The float result is truncated to whole pixels by toInt.
     */
    @Suppress("ConstantConditionIf")
    private fun getFontSize(view: View) = when {
        view.context.isTv() -> {
            view.getDimen(R.dimen.subtitle_font_size_tv)
        }

        view.context.isLenovoTablet() -> {
            view.getDimen(R.dimen.subtitle_font_size_lenovo)
        }

        view.context.isTablet() -> {
            if (view.context.isFoldable()) {
                view.getDimen(R.dimen.subtitle_font_size_foldable)
            } else {
                if (view.context.isTablet()) {
                    view.getDimen(R.dimen.subtitle_font_size_tablet)
                } else {
                    view.getDimen(R.dimen.subtitle_font_size)
                }
            }
        }

        else -> {
            if (view.context.isTablet()) {
                view.getDimen(R.dimen.subtitle_font_size_tablet)
            } else {
                view.getDimen(R.dimen.subtitle_font_size)
            }
        }
    }.toInt()

    /**
     * Only TV and tablet have their own margin. Every other device uses the default margin, and
     * unlike the font size there is no separate foldable value.
     */
    @Suppress("ConstantConditionIf")
    private fun getSubtitleBottomMargin(view: View): Float = when {
        view.context.isTv() -> view.getDimen(R.dimen.subtitle_bottom_margin_tv)
        view.context.isTablet() -> view.getDimen(R.dimen.subtitle_bottom_margin_tablet)
        else -> view.getDimen(R.dimen.subtitle_bottom_margin)
    }
}
