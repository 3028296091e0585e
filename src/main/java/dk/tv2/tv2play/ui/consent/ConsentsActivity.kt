/*
 * Hosts the consents screen: it reads a Consents object from its launch intent, shows
 * ConsentsScreen under PlayTheme and passes the consents to the view model. The view model drives
 * the activity back through two LiveData streams, one that finishes it and one that opens a link.
 * Callers should build the intent with newInstance so the extra sits under the key onCreate reads.
 */
package dk.tv2.tv2play.ui.consent

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.login.consent.Consents
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.extensions.openLink

@AndroidEntryPoint
class ConsentsActivity : Hilt_ConsentsActivity() {

    private val viewModel by viewModels<ConsentsActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to Consents.EMPTY, so onViewReady never receives null.
        val consents = intent.getExtra<Consents>(KEY_CONSENTS) ?: Consents.EMPTY
        setContent {
            PlayTheme {
                ConsentsScreen(viewModel)
            }
        }
        subscribeToViewModel()
        viewModel.onViewReady(consents)
    }

    private fun subscribeToViewModel() {
        viewModel.finish.onResult {
            finish()
        }
        viewModel.link.onResult {
            openLink(it)
        }
    }

    // Uses the class-typed overload on API 33+, the deprecated one below it.
    private inline fun <reified T: Parcelable> Intent.getExtra(name: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(name, T::class.java)
        } else {
            getParcelableExtra(name)
        }
    }

    /**
     * Observes with this activity as lifecycle owner and ignores null values, so a null posted to
     * finish or link triggers nothing.
     */
    private fun <T> LiveData<T>.onResult(onResult: (T) -> Unit) = observe(this@ConsentsActivity) {
        if (it != null) onResult(it)
    }

    companion object {
        const val CUSTOMER_SUPPORT_LINK = "https://support.example/"
        private const val KEY_CONSENTS = "key.consents"

        fun newInstance(context: Context, consents: Consents): Intent {
            val intent = Intent(context, ConsentsActivity::class.java)
            intent.putExtra(KEY_CONSENTS, consents)
            return intent
        }
    }
}
