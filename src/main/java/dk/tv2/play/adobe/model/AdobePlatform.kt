/*
 * Names the two Android targets, phone and TV, by a fixed string.
 */
package dk.tv2.play.adobe.model

enum class AdobePlatform(val value: String){
    MOBILE ("android app"),
    TV ("android tv")
}
