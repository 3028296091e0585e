/*
 * A request counts as a series when its id contains "series" (case-sensitive).
 */
package dk.tv2.player.ovp

object SeriesIdentifier {
    private const val SERIES_IDENTIFIER = "series"

    fun isSeries(request: OvpRequest) = request.id.contains(SERIES_IDENTIFIER)
}
