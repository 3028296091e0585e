/*
 * Supplies a constant base URL, injected into NetworkModule for Retrofit.
 */
package dk.tv2.play.service.network

import javax.inject.Inject

class BaseUrlProvider @Inject constructor() {

    val baseUrl: String
        get() = "https://api.example"
}
