/*
 * Fetches the feature flags for the "PLAY" app from the service, keyed by the user id from the
 * login data provider, and turns the nullable response into a FeatureGroup. loadFeatureFlags runs
 * that fetch in the caller's scope and hands the result to FeatureFlagProvider, skipping the
 * hand-off on NoNetworkConnectionException.
 */
package dk.tv2.play.featureflag.usecase

import dk.tv2.play.featureflag.FeatureFlagProvider
import dk.tv2.play.featureflag.FeatureFlagService
import dk.tv2.play.featureflag.model.FeatureGroup
import dk.tv2.play.featureflag.model.FeatureGroupResponse
import dk.tv2.play.featureflag.network.LoginDataProvider
import dk.tv2.play.featureflag.network.NoNetworkConnectionException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeatureFlagUseCase @Inject constructor(
  private val service: FeatureFlagService,
  private val loginDataProvider: LoginDataProvider
) {
  suspend fun getFeatureFlags(platform: String, appVersion: String): FeatureGroup {
    val userId = loginDataProvider.getUserId()
    val response = service.getFeatureFlags(APP, platform, userId, appVersion)
    return response.toFeatureGroup()
  }

  fun loadFeatureFlags(platform: String, appVersion: String, coroutineScope: CoroutineScope) {
    // Returns at once; any exception other than NoNetworkConnectionException escapes the launched
    // coroutine.
    coroutineScope.launch {
      try {
        val group = getFeatureFlags(platform, appVersion)
        FeatureFlagProvider.setFeatureFlags(group.testGroup, group.featureFlags)
      } catch (e: NoNetworkConnectionException) {
        // No network: keep the current feature flags
      }
    }
  }

  /**
   * A missing test group becomes an empty string and a missing flag list an empty list.
   */
  private fun FeatureGroupResponse.toFeatureGroup() = FeatureGroup(
    testGroup = this.testGroup ?: "",
    featureFlags = this.featureFlags ?: emptyList()
  )

  companion object {
    private const val APP = "PLAY"
  }
}
