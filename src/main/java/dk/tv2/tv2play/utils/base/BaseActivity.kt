/*
 * Base for view-binding activities: onCreate builds the subclass's binding and sets its root as
 * the content view, each resume and pause is passed to the injected AdobeService, and the LiveData
 * helpers observe with this activity as lifecycle owner.
 */
package dk.tv2.tv2play.utils.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.utils.login.LoginHelper
import javax.inject.Inject

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned only in onCreate, so reading it earlier throws.
     */
    lateinit var binding: B

    @Inject
    lateinit var adobeService: AdobeService

    @Inject
    lateinit var loginHelper: LoginHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built after super.onCreate and before setContentView, which needs its
        // root.
        binding = getViewBinding()
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        adobeService.lifecycleStart()
    }

    override fun onPause() {
        super.onPause()
        adobeService.lifecyclePause()
    }

    abstract fun getViewBinding(): B

    fun <T> LiveData<T>.onResult(action: (T) -> Unit) {
        // Null emissions are dropped here.
        observe(this@BaseActivity) { it?.let { action(it) } }
    }

    /**
     * Unlike onResult, nulls also reach action.
     */
    fun <T> LiveData<T>.onNullableResult(action: (T?) -> Unit) {
        observe(this@BaseActivity) { action(it) }
    }
}
