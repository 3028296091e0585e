/*
 * Lists the device strings sent as the configType query value.
 */
package dk.tv2.play.service.model

enum class ConfigType(val type: String) {
    /**
     * Same string as getEpgList's default configType.
     */
    MOBILE("iPhone"),
    TABLET("iPad"),
    TV("tv"),
}
