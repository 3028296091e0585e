/*
 * Pairs an optional profile with an optional add button; both default to null.
 */
package dk.tv2.tv2play.ui.mypage

import dk.tv2.play.data.profile.Profile

data class ProfileFrameItem(val profile: Profile? = null, val addButton: AddButton? = null)
