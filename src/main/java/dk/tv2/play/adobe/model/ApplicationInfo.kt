/*
 * Device and app details; every field except deviceOS must be given when an instance is built.
 */
package dk.tv2.play.adobe.model

data class ApplicationInfo(
    val deviceOS: String = "Android",
    val deviceOSVersion: String,
    val deviceBrand: String,
    val deviceModel: String,
    val applicationVersion: String,
    val adobePlatform: AdobePlatform
)
