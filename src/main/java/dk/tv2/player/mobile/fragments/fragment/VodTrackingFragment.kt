/*
 * Groups tracking data into four nested immutable data classes, one per tracking section; each
 * section reference is nullable, so any section may be absent.
 */
package dk.tv2.player.mobile.fragments.fragment

data class VodTrackingFragment(
  val adobe: Adobe?,
  val conviva: Conviva?,
  val gallup: Gallup?,
  val nielsen: Nielsen?
) {
  /**
   * Only this section has non-null fields: id, programTitle, title and type must always be
   * supplied.
   */
  data class Adobe(
    val id: String,
    val programTitle: String,
    val title: String,
    val seriesTitle: String?,
    val type: String,
    val labels: String?,
    val category: String?
  )

  data class Conviva(
    val guid: String?,
    val type: String?,
    val title: String?,
    val trackingString: String?
  )

  data class Gallup(
    val type: String?,
    val channelId: String?,
    val title: String?,
    val season: String?,
    val episode: String?,
    val programStartTime: String?,
    val programStartDate: String?,
    val programId: String?,
    val trackingString: String?
  )

  data class Nielsen(
    val trackingObject: String?
  )
}
