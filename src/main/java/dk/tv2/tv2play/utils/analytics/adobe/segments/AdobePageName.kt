/*
 * Gives every page, content provider, program category, region and profile flow a fixed lowercase
 * name, stored in customName. It is grouped by the comment headers below. An entry holds no data
 * other than that string.
 */
package dk.tv2.tv2play.utils.analytics.adobe.segments

enum class AdobePageName(val customName: String) {
    // General
    DEFAULT(""),
    HOME("forside"),
    LIVE("live"),
    SEARCH("soeg"),
    MOVIE("film"),
    CHILDREN("boern"),
    CHILDREN_LOCK("boernesikring"),
    MY_LIST("min-liste"),
    NEWS("nyheder"),
    SPORT("sport"),
    /**
     * Unlike most names here, this one has a space rather than a hyphen.
     */
    SEE_MORE("vis alle"),

    // Content Provider
    CONTENT_PROVIDER_TV2("tv-2"),
    CONTENT_PROVIDER_NEWS("tv-2-news"),
    CONTENT_PROVIDER_SPORT("tv-2-sport"),
    CONTENT_PROVIDER_SPORT_X("tv-2-sport-x"),
    CONTENT_PROVIDER_ECHO("tv-2-echo"),
    CONTENT_PROVIDER_HAY_U("hayu"),
    CONTENT_PROVIDER_OIII("oiii"),
    CONTENT_PROVIDER_PARAMOUNT_PLUS("paramount-plus"),
    CONTENT_PROVIDER_SKY_SHOWTIME("skyshowtime"),
    CONTENT_PROVIDER_CMORE("cmore"),
    CONTENT_PROVIDER_BRITBOX("britbox"),
    CONTENT_PROVIDER_ZULU("tv-2-zulu"),
    CONTENT_PROVIDER_CHARLIE("tv-2-charlie"),
    CONTENT_PROVIDER_FRI("tv-2-fri"),
    CONTENT_PROVIDER_PLAY1("play-1"),
    CONTENT_PROVIDER_PLAY2("play-2"),
    CONTENT_PROVIDER_PLAY3("play-3"),
    CONTENT_PROVIDER_PLAY4("play-4"),
    CONTENT_PROVIDER_PLAY5("play-5"),
    CONTENT_PROVIDER_PLAY6("play-6"),
    CONTENT_PROVIDER_PLAY7("play-7"),

    // Content Provider Details
    CONTENT_PROVIDER_DETAILS_TV2("tv2"),
    /**
     * Has the same string as NEWS, so a lookup by customName would not find a single entry.
     */
    CONTENT_PROVIDER_DETAILS_NEWS("nyheder"),
    /**
     * Has the same string as CONTENT_PROVIDER_SPORT, and SPORT_X below matches
     * CONTENT_PROVIDER_SPORT_X in the same way.
     */
    CONTENT_PROVIDER_DETAILS_SPORT("tv-2-sport"),
    CONTENT_PROVIDER_DETAILS_SPORT_X("tv-2-sport-x"),
    CONTENT_PROVIDER_DETAILS_ECHO("echo"),
    CONTENT_PROVIDER_DETAILS_ZULU("zulu"),
    CONTENT_PROVIDER_DETAILS_CHARLIE("charlie"),
    CONTENT_PROVIDER_DETAILS_FRI("fri"),

    // Program
    PROGRAM("programmer"),
    /**
     * Subcategory names put "programmer" before a ">" and the subcategory after it. HELP uses the
     * same pattern under settings.
     */
    PROGRAM_SERIES("programmer>serier"),
    PROGRAM_ENTERTAINMENT("programmer>underholdning"),
    PROGRAM_REALITY("programmer>reality"),
    PROGRAM_COMEDY("programmer>comedy"),
    PROGRAM_DOCUMENTARY("programmer>dokumentar"),
    PROGRAM_TRAVEL_ADVENTURE("programmer>rejser-eventyr"),
    PROGRAM_LIFESTYLE("programmer>livsstil"),
    PROGRAM_MAGAZINES("programmer>magasiner"),

    // Screens
    LOGIN("login"),
    PROFILE("mit-tv-2-play"),
    SEARCH_RESULTS("soegeresultat"),
    EXTENDED_SEARCH("udvidet-soegeresultat"),
    PLAYER("player"),
    RADIO("lyt-til-tv-2-news"),
    EPG("tv-oversigt"),
    INFO("info"),
    SETTINGS("indstillinger"),
    HELP("indstillinger>hjaelp"),
    FOCUS_PAGE("focuspage"),
    CATEGORIES("kategorier"),

    // channels and regions
    MIDTVEST("midtvest"),
    OEST("oest"),
    LORRY("lorry"),
    FYN("fyn"),
    NORD("nord"),
    OESTJYLLAND("oestjylland"),
    BORNHOLM("bornholm"),
    SYD("syd"),

    // My TV2 Play flows
    MY_PAGE("min-side"),
    MANAGE_PROFILE("administrer-profiler"),
    ADULT_PROFILE_INFORMATION("godt-at-vide-om-profiler"),
    SELECT_AVATAR("vaelg-profilbillede"),
    CREATE_PROFILE("opret-profil"),
    WHO_IS_WATCHING("hvem-ser-med"),
    PROFILE_PARENTAL_CONSENT("foraeldresamtykke"),
    CREATE_RESTRICTED_PROFILE("opret-boerneprofil"),
    CONFIRM_DELETE_PROFILE("vil-du-slette-profilen"),
    PRIVACY_POLICY("privatlivspolitik"),
    CHILD_LOCK("boernelaas"),
    EDIT_PROFILE("edit-profile"),
    DOWNLOADS("downloads")
}
