/*
 * Supplies the per-request nonce that AuthInterceptor puts into its Authorization header.
 */
package dk.tv2.player.core.utils.network

interface NonceProvider {
    val uniqueId: String
}
