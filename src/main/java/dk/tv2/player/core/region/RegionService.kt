/*
 * Calls the region endpoint on one fixed host and returns the region as a plain string.
 */
package dk.tv2.player.core.region

import io.reactivex.rxjava3.core.Single

class RegionService(private val api: RegionApi = RegionApi.get()) {
    companion object {
        private const val HOST = "login.streaming.example"
    }

    fun getRegion(): Single<String> {
        // A null value becomes an empty string.
        return api.getRegion(HOST).map { it.value ?: "" }
    }
}
