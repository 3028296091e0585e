package dk.tv2.play.service.network

/**
 * Interface to obtain the Login Token
 */
interface LoginTokenProvider {

    /**
     * @return Returns the Login Token, otherwise should return an empty string
     */
    fun getLoginToken(): String
}
