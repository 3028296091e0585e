/*
 * Holds the title and body text that the profile onboarding dialog displays.
 */
package dk.tv2.tv2play.ui.profile.onboarding

data class ProfileOnboardingMessage(val title: String, val text: String)
