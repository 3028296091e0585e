/*
 * Treats credentials as empty when the access token has zero length, whatever the other fields
 * hold; Java sees it in UserCredentialsKt.
 */
@file:JvmName("UserCredentialsKt")

package dk.tv2.player.core.token

fun UserCredentials.isEmpty(): Boolean {
    return accessToken.isEmpty()
}
