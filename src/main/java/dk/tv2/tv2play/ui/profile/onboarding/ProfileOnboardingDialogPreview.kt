/*
 * Renders ProfileOnboardingDialog with two fixed sample strings and no-op handlers for both
 * buttons, so the dialog can be shown without real data or actions.
 */
package dk.tv2.tv2play.ui.profile.onboarding

import androidx.compose.runtime.Composable

val profileOnboardingDialogPreview = @Composable {
    ProfileOnboardingDialog(
        message = ProfileOnboardingMessage(
            "Profiler til hele husstanden",
            "Some profile onboarding message should be displayed here"
        ),
        onEditProfilesClicked = {},
        onLaterClicked = {}
    )
}
