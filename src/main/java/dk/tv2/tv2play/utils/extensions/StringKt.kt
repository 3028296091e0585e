/*
 * Small string helpers for finding the first letter, testing for a leading digit, taking a file
 * extension and producing a lowercase hex SHA-256 digest.
 */
package dk.tv2.tv2play.utils.extensions

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Returns null for an empty string or one with no letters; Unicode letters count, so "12 Æbler"
 * gives 'Æ'.
 */
fun String.firstAlphabeticCharacter(): Char? {
    for (i in 0 until length) {
        val char: Char = get(i)
        if (char.isLetter()) return char
    }

    return null
}

/**
 * The length check keeps get(0) from throwing on an empty string.
 */
fun String.startsWithNumber() = length > 0 && get(0).isDigit()

fun String.fileExtension() = File(this).extension

fun String.sha256(): String {
    val md = MessageDigest.getInstance("SHA-256")
    // Kotlin's toByteArray encodes the string as UTF-8.
    val digest = md.digest(toByteArray())
    // Signum 1 makes the digest read as a non-negative number.
    val number = BigInteger(1, digest)
    val hexString: StringBuilder = StringBuilder(number.toString(16))

    /* Pad with leading zeros */
    while (hexString.length < 64) {
        // toString(16) drops leading zero digits, so a digest starting with byte 0x0a yields 63
        // characters; zeros are prepended until the 32-byte hash fills 64 hex digits.
        hexString.insert(0, '0')
    }

    return hexString.toString()
}
