package dk.tv2.tv2play.ui.teasers.mapper

/**
 * Content provider logos used by the teaser previews.
 */
object ContentProviderMapper {
    const val TV2_SPORT = "https://cdn.example/channel/TV2SPORT/svg/channelDeckRegular.svg"
}
