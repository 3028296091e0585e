/*
 * Holds an entry with nullable entity, title, start and stop. A present entity pairs its
 * __typename with an EntityFragment.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public data class EpgFragment(
  public val entity: Entity?,
  public val title: String?,
  public val start: Int?,
  public val stop: Int?,
) {
  @StabilityInferred(parameters = 0)
  public data class Entity(
    public val __typename: String,
    public val entityFragment: EntityFragment,
  )
}
