/*
 * Converts a tracking account and a page model into flat string maps keyed by Adobe
 * custom-dimension names. Each builder fills an insertion-ordered LinkedHashMap and returns a
 * read-only copy, so entries come out in the order they are written here. Nullable string fields
 * become empty strings, while nullable flags such as ad tracking and my list leave their key out
 * entirely when null.
 */
package dk.tv2.play.adobe.extension

import dk.tv2.play.adobe.model.AdobePage
import dk.tv2.play.adobe.model.TrackingAccount

private const val CD_SEGMENT_LOGIN_STATUS = "segment.loginStatus"
private const val CD_SEGMENT_CUSTID = "segment.custid"
private const val CD_SEGMENT_TRACEID = "segment.traceid"
private const val SEGMENT_IDFA = "segment.idfa"
private const val CD_CONTENT_CHANNEL = "content.channel"
private const val CD_CONTENT_CHANNEL2 = "content.channel2"
private const val CD_CONTENT_CHANNEL3 = "content.channel3"
private const val CD_CONTENT_CHANNEL_LEVEL = "content.channel_level"
private const val CD_CONTENT_CHANNEL_TYPE = "content.channel_type"
private const val CD_CONTENT_ICID = "content.icid"
private const val CD_CONTENT_ICID_EVENT = "content.icid.event"
private const val CD_CONTENT_PAGE_SUBTYPE = "content.pagesubtype"
private const val CD_CONTENT_MYLIST = "content.mylist"

private const val VALUE_LOGGED_IN = "logged in"
private const val VALUE_NOT_LOGGED_IN = "not logged in"
private const val VALUE_HAS_NO_ADVERTISING_ID = "none|att"
private const val VALUE_HAS_ADVERTISING_ID = "full|att"
private const val SEPARATOR = "|"

fun TrackingAccount.toMap(): Map<String, String> {

    val map: MutableMap<String, String> = LinkedHashMap()

    // Written first as a default so this key stays in the first position, and a non-null userId
    // overwrites it below.
    map[CD_SEGMENT_LOGIN_STATUS] = VALUE_NOT_LOGGED_IN
    userId?.let {
        map[CD_SEGMENT_CUSTID] = it
        // A missing adobeVid still adds the traceid key, with an empty value.
        map[CD_SEGMENT_TRACEID] = adobeVid.orEmpty()
        map[CD_SEGMENT_LOGIN_STATUS] = VALUE_LOGGED_IN
    }

    // When the flag is null, segment.idfa is left out rather than set to either value.
    isAdTrackingAllowed?.let {
        if (it) {
            map[SEGMENT_IDFA] = VALUE_HAS_ADVERTISING_ID
        } else {
            map[SEGMENT_IDFA] = VALUE_HAS_NO_ADVERTISING_ID
        }
    }

    return map.toMap()
}


fun AdobePage.toMap(): Map<String, String> {

    val map: MutableMap<String, String> = LinkedHashMap()
    map[CD_CONTENT_CHANNEL] = channel.orEmpty()
    map[CD_CONTENT_CHANNEL2] = channel2.orEmpty()
    map[CD_CONTENT_CHANNEL3] = channel3.orEmpty()
    map[CD_CONTENT_CHANNEL_LEVEL] = channelLevel?.label.orEmpty()
    map[CD_CONTENT_CHANNEL_TYPE] = channelType.orEmpty()

    val icIdsValues = icId.orEmpty()
    // The icId entries are copied as their own keys, and if they include content.icid it is
    // replaced on the next line. Example: {a=Home, b=Row1, content.icid.event=click} gives
    // content.icid = "home|row1", and an empty map gives an empty string.
    map.putAll(icIdsValues)
    map[CD_CONTENT_ICID] = icIdsValues.toIcIdString()

    map[CD_CONTENT_PAGE_SUBTYPE] = pageSubtype.orEmpty()

    myList?.let {
        map[CD_CONTENT_MYLIST] = if (it) "yes" else "no"
    }

    return map.toMap()
}

// Joins all icid values except the event entry with SEPARATOR, lowercased.
private fun Map<String, String>.toIcIdString() =
    filterNot { it.key == CD_CONTENT_ICID_EVENT }
        .entries
        .fold("") { acc, entry ->
            acc + entry.value + SEPARATOR
        }.dropLast(1)
        .lowercase()
