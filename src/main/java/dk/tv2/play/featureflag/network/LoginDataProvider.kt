package dk.tv2.play.featureflag.network

/**
 * The logged-in user's data that the feature flag requests carry; empty strings when nobody is
 * logged in.
 */
interface LoginDataProvider {
    fun getLoginToken(): String

    fun getUserId(): String
}
