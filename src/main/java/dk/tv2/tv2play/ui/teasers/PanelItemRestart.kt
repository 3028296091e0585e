/*
 * Captures the full argument set of a panel item composition, including its position index and the
 * teaser, row and grid content lambdas, so the item can be replayed through a (Composer, Int)
 * callback.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem

// Re-invokes the panel item with its captured arguments when its scope recomposes.
public class PanelItemRestart public constructor(
  @JvmField public val contentPadding: PaddingValues,
  @JvmField public val panel: PanelListItem,
  @JvmField public val header: Function2<*, *, Unit>,
  @JvmField public val index: Int,
  @JvmField public val panelHeader: Function2<*, *, Unit>,
  @JvmField public val backgroundColor: Long,
  @JvmField public val isFocused: Boolean,
  @JvmField public val onClick: Function0<Unit>,
  @JvmField public val teaserContent: Function4<*, *, *, *, Unit>,
  @JvmField public val rowContent: Function4<*, *, *, *, Unit>,
  @JvmField public val gridContent: Function5<*, *, *, *, *, Unit>,
  @JvmField public val onItemFocused: Function1<*, Unit>,
  @JvmField public val itemContent: Function4<*, *, *, *, Unit>,
  @JvmField public val changed: Int,
  @JvmField public val changed1: Int,
  @JvmField public val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Fields are forwarded in recomposePanelItem's parameter order, with the replay composer and
   * flags last. Several lambdas share star-projected types, so swapping header and panelHeader, or
   * teaserContent and rowContent, would still compile.
   */
  override fun invoke(composer: Composer, changedFlags: Int) {
    recomposePanelItem(contentPadding, panel, header, index, panelHeader, backgroundColor, isFocused,
        onClick, teaserContent, rowContent, gridContent, onItemFocused, itemContent, changed,
        changed1, defaults, composer, changedFlags)
  }
}
