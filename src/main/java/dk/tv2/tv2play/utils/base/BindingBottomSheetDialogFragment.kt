package dk.tv2.tv2play.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose view is a view binding that subclasses name through bindingInflater, as
 * BaseFragment does for plain fragments.
 */
abstract class BindingBottomSheetDialogFragment<B : ViewBinding> : BottomSheetDialogFragment() {
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B?

    private var _binding: ViewBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: B
        get() = _binding as B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun <T> LiveData<T>.onResult(action: (T) -> Unit) {
        observe(viewLifecycleOwner) { it?.let(action) }
    }
}
