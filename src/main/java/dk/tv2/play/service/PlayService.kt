/*
 * Declares Retrofit endpoints for programme-guide data; both are suspend functions, so callers
 * must invoke them from a coroutine.
 */
package dk.tv2.play.service

import retrofit2.http.GET
import retrofit2.http.Query

interface PlayService {

    @GET("v1/epg")
    suspend fun getEpgList(
        @Query("guid") guid: String,
        @Query("date") date: String,
        @Query("configType") configType: String = "iPhone"
    ): Any

    /**
     * Each guid in the list is sent as its own query parameter, and configType has no default
     * here.
     */
    @GET("v1/liveEPG")
    suspend fun getLiveBroadcastList(
        @Query("guid") guid: List<String>,
        @Query("date") date: String,
        @Query("configType") configType: String
    ): Any
}
