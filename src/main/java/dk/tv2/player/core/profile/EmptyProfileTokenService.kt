/*
 * Fallback service returning an empty profile token; the factory's default.
 */
package dk.tv2.player.core.profile

class EmptyProfileTokenService : ProfileTokenService {

    override fun getCurrentProfileToken(): String {
        return ""
    }
}
