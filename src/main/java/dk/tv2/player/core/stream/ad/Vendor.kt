/*
 * Ad vendors with string ids; ImaAdStreamController rejects Dai.
 */
package dk.tv2.player.core.stream.ad

enum class Vendor(val id: String) {
    Dai("dfp-dai"),
    DFP("DFP"),
    DFPDAI("DFPDAI"),
    DFPPREROLL(""),
    GOOGLE("GOOGLE"),
    VELNODEX("VELNODEX"),
    UNKNOWN("UNKNOWN")
}
