package dk.tv2.play.service.network

/**
 * Interface to obtain the Profile Token
 */
interface ProfileTokenProvider {

    /**
     * @return Returns the Profile Token, otherwise should return an empty string
     */
    fun getProfileToken(): String
}
