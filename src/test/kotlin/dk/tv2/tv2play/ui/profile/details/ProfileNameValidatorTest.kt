/*
 * Checks ProfileNameValidator on its own, where EMPTY is the result for an accepted name and each
 * rejected name gets exactly one error. Latin letters with marks, digits, spaces and hyphens are
 * allowed, up to thirty characters. The character rule is checked before the length rule.
 */
package dk.tv2.tv2play.ui.profile.details

import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileNameValidatorTest {

    private val validator = ProfileNameValidator()

    @Test
    fun `latin names with marks, digits, spaces and hyphens are accepted`() {
        assertEquals(ProfileNameError.EMPTY, validator.validate("Søren Ærø-Åberg 2"))
        assertEquals(ProfileNameError.EMPTY, validator.validate("Zoë"))
    }

    @Test
    fun `symbols, other scripts and empty names are rejected as invalid characters`() {
        assertEquals(ProfileNameError.NAME_CHARACTERS_INVALID, validator.validate("Bob!"))
        assertEquals(ProfileNameError.NAME_CHARACTERS_INVALID, validator.validate("Анна"))
        // An empty string fails the character rule here, while the details view model treats a
        // blank name separately.
        assertEquals(ProfileNameError.NAME_CHARACTERS_INVALID, validator.validate(""))
    }

    @Test
    fun `names longer than thirty characters are rejected, thirty is accepted`() {
        assertEquals(ProfileNameError.EMPTY, validator.validate("a".repeat(30)))
        assertEquals(ProfileNameError.NAME_LENGTH_INVALID, validator.validate("a".repeat(31)))
    }

    @Test
    fun `an invalid character is reported before a too long name`() {
        // This name is both too long and has a bad character, and only the character error is
        // reported.
        assertEquals(ProfileNameError.NAME_CHARACTERS_INVALID, validator.validate("a".repeat(31) + "?"))
    }
}
