/*
 * Holds a debug flag for test consent as one boolean in SharedPreferences. It reads false until
 * set, and disabling the flag stores an explicit false rather than removing the key.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences

class TestConsentFeatureFlagStorage(private val sharedPreferences: SharedPreferences) {
    fun setTestConsentFeatureFlag(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_TEST_CONSENT_FEATURE_FLAG, enabled).apply()
    }

    fun isTestConsentFeatureFlagEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_TEST_CONSENT_FEATURE_FLAG, false)
    }

    companion object {
        private const val KEY_TEST_CONSENT_FEATURE_FLAG = "debug.test_consent_feature_flag"
    }
}
