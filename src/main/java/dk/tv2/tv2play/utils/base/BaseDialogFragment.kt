/*
 * Lets dialog subclasses observe LiveData, owned by the dialog's lifecycle, passing only non-null
 * values to a callback.
 */
package dk.tv2.tv2play.utils.base

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData

abstract class BaseDialogFragment : DialogFragment() {

    fun <T> LiveData<T>.onResult(action: (T) -> Unit) {
        observe(this@BaseDialogFragment) { value ->
            if (value != null) action(value)
        }
    }
}
