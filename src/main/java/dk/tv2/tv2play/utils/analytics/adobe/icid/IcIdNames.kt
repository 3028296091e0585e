package dk.tv2.tv2play.utils.analytics.adobe.icid

/**
 * Other names the view models use for the ICID tracking data, which UtilsModule reads and writes with
 * one JsonAdapter<IcIdData>.
 */
typealias IcId = IcIdData

typealias IcIdInfo = IcIdData

typealias EntityIcId = IcIdData
