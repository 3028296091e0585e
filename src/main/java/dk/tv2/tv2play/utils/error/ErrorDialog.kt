/*
 * Shows a TvPlayError as an AlertDialog styled with R.style.AlertDialog, with title and message
 * from its ErrorMessage and one button per ErrorAction. The action type picks the button slot
 * (neutral, negative or positive) and, on click, which of the error's login, retry or dismiss
 * callbacks runs. Cancelling the dialog also runs the dismiss callback.
 */
package dk.tv2.tv2play.utils.error

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.error.entity.ErrorAction
import dk.tv2.tv2play.utils.error.entity.ErrorActionType
import dk.tv2.tv2play.utils.error.entity.TvPlayError

object ErrorDialog {

    /**
     * The dialog is built on the Activity and shown at once; no reference is returned, so callers
     * cannot close it themselves.
     */
    fun showError(tvPlayError: TvPlayError, activity: Activity) {
        val dialog = createAlertDialog(tvPlayError, activity)
        dialog.show()
    }

    private fun createAlertDialog(tvPlayError: TvPlayError, activity: Activity): AlertDialog {
        val builder = AlertDialog.Builder(activity, R.style.AlertDialog)
            .setTitle(tvPlayError.errorMessage.title)
            .setMessage(tvPlayError.errorMessage.message)
            .setOnCancelListener {
                tvPlayError.dismissAction()
            }

        // AlertDialog keeps one button per slot, so a later action of the same kind replaces an
        // earlier one: OK then OK_UNDERSTOOD leaves only the OK_UNDERSTOOD button.
        tvPlayError.errorMessage.actions.forEach {
            addActionButton(
                builder,
                it,
                tvPlayError.loginAction,
                tvPlayError.retryAction,
                tvPlayError.dismissAction
            )
        }

        return builder.create()
    }

    private fun addActionButton(
        builder: AlertDialog.Builder,
        action: ErrorAction,
        loginAction: () -> Unit,
        retryAction: () -> Unit,
        dismissAction: () -> Unit,
    ) {
        when (action.type) {
            ErrorActionType.OK -> {
                builder.setNeutralButton(
                    action.message
                ) { _, _ -> onActionClicked(action, loginAction, retryAction, dismissAction) }
            }
            ErrorActionType.OK_UNDERSTOOD -> {
                builder.setNeutralButton(
                    action.message
                ) { _, _ -> onActionClicked(action, loginAction, retryAction, dismissAction) }
            }
            ErrorActionType.CLOSE -> {
                builder.setNegativeButton(
                    action.message
                ) { _, _ -> onActionClicked(action, loginAction, retryAction, dismissAction) }
            }
            ErrorActionType.CANCEL -> {
                builder.setNegativeButton(
                    action.message
                ) { _, _ -> onActionClicked(action, loginAction, retryAction, dismissAction) }
            }
            ErrorActionType.RETRY -> {
                builder.setPositiveButton(
                    action.message
                ) { _, _ -> onActionClicked(action, loginAction, retryAction, dismissAction) }
            }
            ErrorActionType.LOGIN -> {
                builder.setPositiveButton(
                    action.message
                ) { _, _ -> onActionClicked(action, loginAction, retryAction, dismissAction) }
            }
        }
    }

    /**
     * As an expression, this when must cover every ErrorActionType, so a new type has to be mapped
     * here before the code compiles.
     */
    private fun onActionClicked(
        action: ErrorAction,
        loginAction: () -> Unit,
        retryAction: () -> Unit,
        dismissAction: () -> Unit,
    ) = when (action.type) {
        ErrorActionType.RETRY -> retryAction()
        ErrorActionType.LOGIN -> loginAction()
        ErrorActionType.OK,
        ErrorActionType.OK_UNDERSTOOD,
        ErrorActionType.CLOSE,
        ErrorActionType.CANCEL,
        -> dismissAction()
    }
}
