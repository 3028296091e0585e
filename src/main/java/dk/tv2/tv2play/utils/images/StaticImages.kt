/*
 * Maps TV guide program titles to fixed image URLs. The match is exact and case-sensitive on the
 * whole title, so any difference in spacing or punctuation falls through to the else branch.
 */
package dk.tv2.tv2play.utils.images

object StaticImages {
    /**
     * Returns an empty string for any title not listed, so callers must handle that case
     * themselves. Two titles, "Nyhederne og Vejret" and "Nyhederne, Sporten og Vejret", map to the
     * same URL. Each branch is a literal string, so a new program needs a new line here.
     */
    fun tvGuide(title:String) = when (title) {
        "Nyhederne og Vejret" -> "https://images.example/epg/nyhederne-sporten-vejret.jpg"
        "19 Nyhederne" -> "https://images.example/epg/19-nyhederne-jpg"
        "Tirsdagsanalysen" -> "https://images.example/epg/tirsdagsanalysen.jpg"
        "Regionale nyheder" -> "https://images.example/epg/regionale-nyheder.jpg"
        "NEWS & Co." -> "https://images.example/epg/news-og-co.jpg"
        "Nyhederne og Sporten" -> "https://images.example/epg/nyhederne-sporten.jpg"
        "22NEWS" -> "https://images.example/epg/22news.jpg"
        "Regionalprogram" -> "https://images.example/epg/regionalprogram.jpg"
        "Besserwisserne" -> "https://images.example/epg/besserwisserne.jpg"
        "18 Nyhederne" -> "https://images.example/epg/18-nyhederne-jpg"
        "12 Nyheder med business og vejr" -> "https://images.example/epg/12-nyhederne.jpg"
        "Nyheder, sport, vejr" -> "https://images.example/epg/nyheder-sport-vejr.jpg"
        "News Night" -> "https://images.example/epg/news-night.jpg"
        "Nyhederne, Sporten og Vejret" -> "https://images.example/epg/nyhederne-sporten-vejret.jpg"
        "Nyhederne" -> "https://images.example/epg/nyhederne.jpg"
        "21:30 Nyhederne" -> "https://images.example/epg/2130-nyhederne.jpg"
        "Go' morgen Danmark" -> "https://images.example/epg/go-morgen-dk.jpg"
        "Go' aften LIVE" -> "https://images.example/epg/go-aften-live.jpg"
        "Morgennyhederne på NEWS" -> "https://images.example/epg/morgennyhederne.jpg"
        "News nyhederne" -> "https://images.example/epg/news-nyhederne.jpg"
        "Ugens Corona-tal" -> "https://images.example/epg/ugens-corona.jpg"
        else -> ""
    }
}
