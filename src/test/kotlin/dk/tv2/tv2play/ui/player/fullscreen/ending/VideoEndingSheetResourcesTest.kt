/*
 * Renders the next-episode ending sheet as its dialog would, inside an activity with the app
 * theme, and checks the resources it shows. These are the countdown string, the app's medium font
 * resolved to a real Typeface, and the play icon drawn from its vector drawable at the drawable's
 * own size. The view model is built from the arguments bundle that
 * VideoEndingSheetDialog.newInstance makes, with a TestScheduler for the countdown. semantics()
 * gathers every unmerged semantics node of every Compose root in the view tree, so that nodes can
 * be found by text or by content description.
 */
package dk.tv2.tv2play.ui.player.fullscreen.ending

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.databinding.FragmentVideoEndingBinding
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoEndingSheetResourcesTest {

    @Test
    fun `the next-episode sheet inflates its layout and shows the countdown text, the app's font and the play icon`() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        // The theme is set before setup() creates the activity, so the inflated layout and the
        // Compose theme read AppTheme's attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // An otherwise empty episode with id e2, offered as the next video.
        val episode = Entity.Vod.Episode.EMPTY.copy(
            common = EntityCommon.EMPTY.copy(id = "e2", guid = "e2", presentationTitle = "Afsnit 2", type = TeaserEntityType.EPISODE)
        )
        // The arguments that the player hands the sheet, as the view model's saved state.
        val arguments = VideoEndingSheetDialog.newInstance(episode, 7_500, IcIdData()).requireArguments()
        val clock = TestScheduler()
        // Each bundle entry becomes a saved-state entry under the same key. The TestScheduler
        // passed last is the clock that the countdown advances on.
        val viewModel = VideoEndingViewModel(
            SavedStateHandle(arguments.keySet().associateWith { @Suppress("DEPRECATION") arguments.get(it) }),
            errorProvider(activity),
            adobeService(),
            Schedulers.trampoline(),
            clock,
        )

        // What VideoEndingSheetDialog does with its view: the binding's layout, the sheet in its ComposeView.
        val binding = FragmentVideoEndingBinding.inflate(activity.layoutInflater)
        // The binding's root becomes the activity's content, so the ComposeView is attached to a
        // window and composes.
        activity.setContentView(binding.root)
        binding.composeView.setContent {
            PlayTheme {
                VideoEndingSheet(viewModel)
            }
        }
        // Advancing by zero runs what was scheduled for now on the clock, such as the first
        // countdown value, without moving time.
        clock.advanceTimeBy(0, TimeUnit.SECONDS)
        // Ten 20 ms steps of the main looper, 200 ms in all, give Compose frames in which to
        // recompose with the new state.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

        // Seven seconds are left: the countdown string takes them as its argument.
        val text = activity.getString(R.string.player_remaining_time, 7)
        // 7 500 ms gives 7 whole seconds. The checks make sure the number was filled in and that
        // no format placeholder is left.
        assertTrue(text, "7" in text && "%" !in text)
        val nodes = semantics(binding.root)
        // Exactly one node may carry that string among its text values, or single() fails.
        val countdown = nodes.single { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }

        // The text is laid out in the medium weight of the app's own font, loaded from its resource.
        val layout = ArrayList<TextLayoutResult>()
        // The GetTextLayoutResult action appends the node's current text layout to the list.
        countdown.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        // The cast fails unless the style's family is a font list family, and single() fails
        // unless it holds exactly one font.
        val family = layout.single().layoutInput.style.fontFamily as FontListFontFamily
        assertEquals(R.font.tv_2_medium, (family.fonts.single() as ResourceFont).resId)
        // Resolving through the layout's own font resolver must give a Typeface, which shows the
        // font resource actually loads.
        assertTrue(layout.single().layoutInput.fontFamilyResolver.resolve(family).value is Typeface)

        // The play icon paints the vector drawable ic_play at the drawable's own size.
        val icon = nodes.single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Play button") }
        // The painter is taken from the inspector data of the icon's modifiers: the one element
        // named painter among all their inspectable values.
        val painter = icon.layoutInfo.getModifierInfo().map { it.modifier }.filterIsInstance<InspectableValue>()
            .flatMap { it.inspectableElements.toList() }.single { it.name == "painter" }.value as Painter
        val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_play)!!
        assertTrue(painter is VectorPainter)
        // Both sizes are in pixels for the same density. The 0.5 tolerance lets the painter's
        // float size differ from the drawable's whole-pixel size.
        assertEquals(drawable.intrinsicWidth.toFloat(), painter.intrinsicSize.width, 0.5f)
        assertEquals(drawable.intrinsicHeight.toFloat(), painter.intrinsicSize.height, 0.5f)
    }

    /**
     * Collects every view under view, keeps those that are Compose roots (ViewRootForTest),
     * measures and lays them out, and returns every node of their unmerged semantics trees. The
     * unmerged tree keeps a text or content description on its own node instead of folding it into
     * a parent.
     */
    private fun semantics(view: View): List<SemanticsNode> {
        // Pre-order: the node comes first, then each child's subtree in turn.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        val roots = views(view).filterIsInstance<ViewRootForTest>()
        // the frame that lays the sheet out, which a test's looper doesn't always draw in time
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
