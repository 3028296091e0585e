/*
 * Reports the Widevine level given at construction or, when none is given, the level read once
 * from the device in init. Any exception while reading leaves the level null, which the getters
 * turn into -1 and NO_SECURITY.
 */
package dk.tv2.player.core.player.presto.drm

import com.branovex.android.drm.Drm
import com.branovex.android.drm.DrmUtils
import com.branovex.android.drm.SecurityLevel

/**
 * Provides Widevine security level info, reading it from the device unless a level is given.
 */
class WidevineSecurityInfoProvider(
    private var drmSecurityLevel: SecurityLevel? = null
) : DrmSecurityInfo {

    init {
        if (drmSecurityLevel == null) {
            loadSecurityLevel()
        }
    }

    private fun loadSecurityLevel() {
        try {
            drmSecurityLevel = DrmUtils.getDeviceSecurityLevel(Drm.Widevine)
        } catch (e: Exception) {
            // The security level stays unknown
        }
    }

    override val securityLevelName: String
        get() = drmSecurityLevel?.name ?: SECURITY_LEVEL_NAME_NONE

    /**
     * Numbered from one by enum position: the first constant gives 1, the second gives 2.
     */
    override val securityLevel: Int
        get() = drmSecurityLevel?.ordinal?.plus(1) ?: SECURITY_LEVEL_NONE

    override val info: String
        get() = "$securityLevelName ($securityLevel)"

    companion object {
        const val SECURITY_LEVEL_NONE = -1
        const val SECURITY_LEVEL_NAME_NONE = "NO_SECURITY"
    }
}
