/*
 * Checks a profile name against an allowed character set, then against a 30-character limit, and
 * returns the first failing ProfileNameError, or EMPTY when both pass. Because characters are
 * checked first, a name that is too long and has illegal characters reports
 * NAME_CHARACTERS_INVALID.
 */
package dk.tv2.tv2play.ui.profile.details

import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import javax.inject.Inject

class ProfileNameValidator @Inject constructor() {

    fun validate(name: String) = when {
        !isNameCharactersValid(name) ->
            ProfileNameError.NAME_CHARACTERS_INVALID

        !isNameLengthValid(name) ->
            ProfileNameError.NAME_LENGTH_INVALID

        else -> ProfileNameError.EMPTY
    }

    /**
     * Allows only Latin letters, combining marks, digits, space separators and hyphens, with at
     * least one character. If the engine rejects REGEX's script syntax, REGEX2's form is tried
     * instead.
     */
    private fun isNameCharactersValid(name: String): Boolean {
        return try {
            Pattern.matches(REGEX, name)
        } catch (e: PatternSyntaxException) {
            // Retry with the alternative script syntax if the first pattern is rejected
            Pattern.matches(REGEX2, name)
        }
    }

    /**
     * length counts UTF-16 units, so combining marks count toward the limit: 30 passes, 31 fails.
     */
    private fun isNameLengthValid(name: String) = name.length <= MAX_SIZE

    companion object {
        private const val MAX_SIZE = 30
        private const val REGEX = "^[\\p{IsLatin}\\p{M}0-9\\p{Zs}-]+$"
        private const val REGEX2 = "^[\\p{Latin}\\p{M}0-9\\p{Zs}-]+$"
    }
}
