/*
 * Mirrors the GraphQL PlatformType enum. Its fifteen values are lowercase identifiers, and each is
 * used unchanged as both the Kotlin constant name and its rawValue. Any other string is caught by
 * UNKNOWN__.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.EnumType

enum class PlatformType(
  val rawValue: String,
) {
  /**
   * safeValueOf compares rawValue rather than the constant name, so each string argument must
   * match the server's spelling exactly.
   */
  news_android("news_android"),
  news_ios("news_ios"),
  partner_waoo_stb("partner_waoo_stb"),
  play_android("play_android"),
  play_androidtv("play_androidtv"),
  play_chromecast("play_chromecast"),
  play_ios("play_ios"),
  play_smarttv("play_smarttv"),
  play_tvos("play_tvos"),
  play_web("play_web"),
  sport_android("sport_android"),
  sport_ios("sport_ios"),
  tv2dk_web("tv2dk_web"),
  weather_android("weather_android"),
  weather_ios("weather_ios"),
  /**
   * This is a fallback only, and it is left out of both the schema list below and knownValues.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * This list must stay in step with knownValues and the constants above. A value missing here
     * is absent from the schema descriptor even though safeValueOf still resolves it.
     */
    val type: EnumType = EnumType(
      "PlatformType",
      listOf(
        "news_android",
        "news_ios",
        "partner_waoo_stb",
        "play_android",
        "play_androidtv",
        "play_chromecast",
        "play_ios",
        "play_smarttv",
        "play_tvos",
        "play_web",
        "sport_android",
        "sport_ios",
        "tv2dk_web",
        "weather_android",
        "weather_ios"
      )
    )

    /**
     * Each call makes a linear scan over all sixteen constants, and "PLAY_WEB" returns UNKNOWN__
     * because matching is case-sensitive.
     */
    fun safeValueOf(rawValue: String): PlatformType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Builds a new array of the fifteen schema values on every call, in the same order as the
     * schema list.
     */
    fun knownValues(): Array<PlatformType> {
      return arrayOf(
        news_android,
        news_ios,
        partner_waoo_stb,
        play_android,
        play_androidtv,
        play_chromecast,
        play_ios,
        play_smarttv,
        play_tvos,
        play_web,
        sport_android,
        sport_ios,
        tv2dk_web,
        weather_android,
        weather_ios
      )
    }
  }
}
