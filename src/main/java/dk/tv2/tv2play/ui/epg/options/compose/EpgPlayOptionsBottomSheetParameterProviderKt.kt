/*
 * Builds the five sample sheet states used by the preview provider, one for each
 * EpgPlayOptionsBottomSheetType. All five share the file-private title, logo URL, show time and
 * description constants. They all show both description parts and carry no reminder (hasReminder
 * false, reminderTime -1). Only the type and the progress pair differ between them, and
 * isStartingSoon keeps its default of false. The JvmName annotation fixes the name of the class
 * that Java code sees for these functions.
 */
@file:JvmName("EpgPlayOptionsBottomSheetParameterProviderKt")

package dk.tv2.tv2play.ui.epg.options.compose

import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetType

/**
 * Progress is 0 with the bar hidden, the same pair that NON_VOD and PLAYED_VOD use.
 */
internal fun vodData() =
    EpgPlayOptionsBottomSheetState(
        title = TITLE,
        contentProviderLogoUrl = CONTENT_PROVIDER_LOGO_URL,
        showTime = SHOW_TIME,
        programProgress = 0f,
        isProgressBarVisible = false,
        isDescriptionHeaderVisible = true,
        isDescriptionBodyVisible = true,
        descriptionHeaderText = DESCRIPTION_HEADER_TEXT,
        descriptionBodyText = DESCRIPTION_BODY_TEXT,
        epgPlayOptionsBottomSheetType = EpgPlayOptionsBottomSheetType.VOD,
        hasReminder = false,
        reminderTime = -1
    )

/**
 * Identical to vodData except for the NON_VOD type.
 */
internal fun nonVodData() =
    EpgPlayOptionsBottomSheetState(
        title = TITLE,
        contentProviderLogoUrl = CONTENT_PROVIDER_LOGO_URL,
        showTime = SHOW_TIME,
        programProgress = 0f,
        isProgressBarVisible = false,
        isDescriptionHeaderVisible = true,
        isDescriptionBodyVisible = true,
        descriptionHeaderText = DESCRIPTION_HEADER_TEXT,
        descriptionBodyText = DESCRIPTION_BODY_TEXT,
        epgPlayOptionsBottomSheetType = EpgPlayOptionsBottomSheetType.NON_VOD,
        hasReminder = false,
        reminderTime = -1
    )

/**
 * Progress is .33f with the bar visible, the pair that both active types use; it differs from
 * activeVodData only in type.
 */
internal fun activeNonVodData() =
    EpgPlayOptionsBottomSheetState(
        title = TITLE,
        contentProviderLogoUrl = CONTENT_PROVIDER_LOGO_URL,
        showTime = SHOW_TIME,
        programProgress = .33f,
        isProgressBarVisible = true,
        isDescriptionHeaderVisible = true,
        isDescriptionBodyVisible = true,
        descriptionHeaderText = DESCRIPTION_HEADER_TEXT,
        descriptionBodyText = DESCRIPTION_BODY_TEXT,
        epgPlayOptionsBottomSheetType = EpgPlayOptionsBottomSheetType.ACTIVE_NON_VOD,
        hasReminder = false,
        reminderTime = -1
    )

/**
 * Same values as activeNonVodData apart from the ACTIVE_VOD type.
 */
internal fun activeVodData() =
    EpgPlayOptionsBottomSheetState(
        title = TITLE,
        contentProviderLogoUrl = CONTENT_PROVIDER_LOGO_URL,
        showTime = SHOW_TIME,
        programProgress = .33f,
        isProgressBarVisible = true,
        isDescriptionHeaderVisible = true,
        isDescriptionBodyVisible = true,
        descriptionHeaderText = DESCRIPTION_HEADER_TEXT,
        descriptionBodyText = DESCRIPTION_BODY_TEXT,
        epgPlayOptionsBottomSheetType = EpgPlayOptionsBottomSheetType.ACTIVE_VOD,
        hasReminder = false,
        reminderTime = -1
    )

/**
 * Zero progress and a hidden bar, so it matches vodData in every field except the type.
 */
internal fun playedVodData() =
    EpgPlayOptionsBottomSheetState(
        title = TITLE,
        contentProviderLogoUrl = CONTENT_PROVIDER_LOGO_URL,
        showTime = SHOW_TIME,
        programProgress = 0f,
        isProgressBarVisible = false,
        isDescriptionHeaderVisible = true,
        isDescriptionBodyVisible = true,
        descriptionHeaderText = DESCRIPTION_HEADER_TEXT,
        descriptionBodyText = DESCRIPTION_BODY_TEXT,
        epgPlayOptionsBottomSheetType = EpgPlayOptionsBottomSheetType.PLAYED_VOD,
        hasReminder = false,
        reminderTime = -1
    )

/**
 * File-private constants, reachable only from the five builders above.
 */
private const val TITLE = "Grænsepatruljen"
private const val CONTENT_PROVIDER_LOGO_URL =
    "https://cdn.example/channel/logo/svg/regular.svg"
/**
 * Preformatted display text that is passed as-is into showTime; no code in this file parses it.
 */
private const val SHOW_TIME = "15.05 - 15.30 • 4. Nov"
private const val DESCRIPTION_HEADER_TEXT = "På job med grænsevagterne i Canada"
/**
 * The same copy is typed inline in ComposableSingletons, so changes here don't reach that lambda.
 */
private const val DESCRIPTION_BODY_TEXT = "Falske turister, der kommer til Canada for at arbejde, smuglere, legetøj fyldt med heroin, våben forklædt som mobiltelefoner - det er altsammen blot endnu en dag på kontoret for den canadiske grænsekontrol. Hver eneste dag ankommer 20.000 passagerer til den internationale lufthavn i Vancouver, mens endnu flere kryser grænsen mellem USA og British Columvia i bil. Mens de fleste sandsynlivis føler sig lidt beklemt ved at skulle igennem immigrationskontrollen og tolden, er der faktisk nogle, der har rigtig god grund til at være nervøse. Og det er bl.a. dem, grænsekontrollen skal forsøge at spotte."
