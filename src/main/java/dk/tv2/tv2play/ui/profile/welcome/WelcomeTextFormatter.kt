/*
 * Picks a greeting resource by the current local hour and inserts the profile name into it.
 */
package dk.tv2.tv2play.ui.profile.welcome

import android.content.res.Resources

import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.time.TimeProvider

import javax.inject.Inject

class WelcomeTextFormatter
@Inject
constructor(private val resources: Resources, private val timeProvider: TimeProvider) {

    fun formatWelcomeText(profileName: String): String {
        val hour = timeProvider.localDateTime.hour
        // Hours 5–9 give the morning string and 18–23 the afternoon-named string; any other hour,
        // such as 14 or 2, gives the plain greeting.
        return when (hour) {
            in 5..9 -> resources.getString(R.string.profile_welcome_morning, profileName)
            in 18..23 -> resources.getString(R.string.profile_welcome_afternoon, profileName)
            else -> resources.getString(R.string.profile_welcome_hi, profileName)
        }
    }
}
