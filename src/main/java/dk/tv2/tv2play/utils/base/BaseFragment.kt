/*
 * Base for view-binding fragments: onCreateView inflates the binding through the subclass's
 * bindingInflater and onDestroyView clears it, so binding is usable only between those calls.
 * onViewResumed runs once the view exists if the fragment is marked visible, and again whenever
 * the visibility hint turns true while it is added and not detached. The LiveData helpers observe
 * with the view lifecycle owner, so observers stop when the view is destroyed.
 */
package dk.tv2.tv2play.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseFragment<B : ViewBinding> : Fragment() {
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B?
    private var _binding: ViewBinding? = null
    /**
     * Unchecked cast, so before onCreateView or after onDestroyView this hands back null rather
     * than a binding.
     */
    val binding: B
        get() = _binding as B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        // Throws if bindingInflater returned null.
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (userVisibleHint) {
            onViewResumed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not keep references into the destroyed view.
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isDetached && isAdded) {
            onViewResumed()
        }
    }

    open fun onViewResumed() {}
    open fun onViewPaused() {}

    fun <T> LiveData<T>.onResult(action: (T) -> Unit) {
        observe(viewLifecycleOwner) { value ->
            if (value != null) action(value)
        }
    }

    fun <T> LiveData<T>.onNullableResult(action: (T?) -> Unit) {
        observe(viewLifecycleOwner) { value -> action(value) }
    }

    fun BottomSheetDialogFragment.show() {
        // The host fragment's manager, not the bottom sheet's own
        show(this@BaseFragment.parentFragmentManager, javaClass.simpleName)
    }
}
