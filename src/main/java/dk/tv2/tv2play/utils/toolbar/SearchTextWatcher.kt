/*
 * Passes each text change to one optional String callback that can be set and cleared at runtime;
 * only onTextChanged forwards anything.
 */
package dk.tv2.tv2play.utils.toolbar

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher : TextWatcher {
    private var onTextChangeAction: ((String) -> Unit)? = null
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Sends the whole current text rather than just the changed range; when no callback is
        // set, the change is dropped.
        onTextChangeAction?.invoke(charSequence.toString())
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    fun setEditTextAction(action: (String) -> Unit) {
        onTextChangeAction = action
    }

    fun clearEditTextAction() {
        onTextChangeAction = null
    }
}
