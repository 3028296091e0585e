/*
 * Base for activities without view binding: each resume and pause is passed to the injected
 * AdobeService, and onResult observes LiveData with this activity as owner, skipping nulls.
 */
package dk.tv2.tv2play.utils.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.utils.login.LoginHelper
import javax.inject.Inject

abstract class BaseComposeActivity : AppCompatActivity() {

    @Inject
    lateinit var adobeService: AdobeService

    @Inject
    lateinit var loginHelper: LoginHelper

    override fun onResume() {
        super.onResume()
        adobeService.lifecycleStart()
    }

    override fun onPause() {
        super.onPause()
        adobeService.lifecyclePause()
    }

    fun <T> LiveData<T>.onResult(action: (T) -> Unit) {
        observe(this@BaseComposeActivity) { it?.let(action) }
    }
}
