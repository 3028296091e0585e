/*
 * Holds every argument of a padded panel composition so the panel can be replayed later with the
 * same values through a (Composer, Int) callback.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem

// Re-invokes the panel with its captured arguments when its scope recomposes.
public class PaddedPanelRestart public constructor(
  @JvmField public val contentPadding: PaddingValues,
  @JvmField public val header: Function2<*, *, Unit>,
  @JvmField public val panel: PanelListItem,
  @JvmField public val backgroundColor: Long,
  @JvmField public val isFocused: Boolean,
  @JvmField public val onClick: Function0<Unit>,
  @JvmField public val title: Function2<*, *, Unit>,
  @JvmField public val subtitle: Function2<*, *, Unit>,
  @JvmField public val footer: Function2<*, *, Unit>,
  @JvmField public val itemContent: Function4<*, *, *, *, Unit>,
  @JvmField public val onItemFocused: Function1<*, Unit>,
  @JvmField public val panelContent: Function3<*, *, *, Unit>,
  @JvmField public val changed: Int,
  @JvmField public val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The composer and flags given at replay go last, after the captured changed and defaults
   * bitmasks. Arguments must follow recomposePaddedPanel's parameter order exactly, because
   * header, title, subtitle and footer share one star-projected type, so swapping them would still
   * compile.
   */
  override fun invoke(composer: Composer, changedFlags: Int) {
    recomposePaddedPanel(contentPadding, header, panel, backgroundColor, isFocused, onClick, title,
        subtitle, footer, itemContent, onItemFocused, panelContent, changed, defaults, composer,
        changedFlags)
  }
}
