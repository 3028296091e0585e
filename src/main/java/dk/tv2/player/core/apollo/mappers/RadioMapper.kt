package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.mobile.Play_android_mobile_radioQuery

/**
 * requestAudioFocus is always true here. A missing audio leaves url and format empty.
 */
internal fun Play_android_mobile_radioQuery.Data.toViewData(): RadioStream =
    RadioStream(
        url = this.audio?.url ?: "",
        requestAudioFocus = true,
        format = this.audio?.format?.rawValue ?: ""
    )
