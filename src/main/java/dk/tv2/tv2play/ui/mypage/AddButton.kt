/*
 * Marks an add-button entry in the profile list as being for an adult or a child profile.
 */
package dk.tv2.tv2play.ui.mypage

enum class AddButton { ADULT, CHILD }
