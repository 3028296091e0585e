/*
 * Outcomes of profile name validation, each with a message string resource; EMPTY carries 0 and
 * means no error.
 */
package dk.tv2.tv2play.ui.profile.details

import dk.tv2.tv2play.R

enum class ProfileNameError(val resId: Int) {
    NAME_CHARACTERS_INVALID(R.string.create_profile_error_illegal_character),
    NAME_LENGTH_INVALID(R.string.create_profile_error_name_too_long),
    EMPTY(0)
}
