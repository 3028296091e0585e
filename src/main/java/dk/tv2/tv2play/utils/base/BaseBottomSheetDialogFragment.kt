/*
 * Base for bottom sheets built from a binding inflater that the subclass supplies. The binding
 * exists only between onCreateView and onDestroyView, and LiveData is observed with the view's
 * lifecycle owner.
 */
package dk.tv2.tv2play.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<B : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView so the destroyed view is no longer referenced.
     */
    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: B get() = _binding as B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBindingInflater().invoke(inflater, container, false)
        // The inflater may return null, and requireNotNull throws in that case.
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The lambda receives the inflater, the container and false for attaching to it.
     */
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> B?

    fun <T> LiveData<T>.onResult(action: (T) -> Unit) {
        // Observation ends with the view lifecycle, and null values are skipped.
        observe(viewLifecycleOwner) { it?.let { action(it) } }
    }
}
