/*
 * Captures the arguments of a whole panel-list composition, including the panels, loading state,
 * load-more and focus callbacks and item spacing, so the list can be replayed through a (Composer,
 * Int) callback.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.runtime.Composer

// Re-invokes the panel list with its captured arguments when its scope recomposes.
public class PanelListRestart public constructor(
  @JvmField public val header: Function2<*, *, Unit>,
  @JvmField public val panels: List<*>,
  @JvmField public val backgroundColor: Long,
  @JvmField public val isFocused: Boolean,
  @JvmField public val contentColor: Long,
  @JvmField public val isLoading: Boolean,
  @JvmField public val onClick: Function0<Unit>,
  @JvmField public val onPanelFocused: Function1<*, Unit>,
  @JvmField public val panelHeader: Function2<*, *, Unit>,
  @JvmField public val onLoadMore: Function0<Unit>,
  @JvmField public val teaserContent: Function4<*, *, *, *, Unit>,
  @JvmField public val rowContent: Function4<*, *, *, *, Unit>,
  @JvmField public val gridContent: Function5<*, *, *, *, *, Unit>,
  @JvmField public val onItemFocused: Function1<*, Unit>,
  @JvmField public val itemContent: Function4<*, *, *, *, Unit>,
  @JvmField public val spacing: Float,
  @JvmField public val changed: Int,
  @JvmField public val changed1: Int,
  @JvmField public val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Every field is passed to recomposePanelList in its parameter order, followed by the replay
   * composer and flags. The two Long colors and the same-typed content lambdas can be swapped
   * without a compile error, so the order must be checked by hand.
   */
  override fun invoke(composer: Composer, changedFlags: Int) {
    recomposePanelList(header, panels, backgroundColor, isFocused, contentColor, isLoading, onClick,
        onPanelFocused, panelHeader, onLoadMore, teaserContent, rowContent, gridContent,
        onItemFocused, itemContent, spacing, changed, changed1, defaults, composer, changedFlags)
  }
}
