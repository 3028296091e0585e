/*
 * Builds an AlertDialog that asks the user to rate. The positive button calls rateAction, the
 * negative button calls ignoreAction, and cancelling calls cancelAction. The dialog is returned
 * unshown, so the caller must call show().
 */
package dk.tv2.tv2play.utils.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dk.tv2.tv2play.R

object RatingDialog {

    fun createRatingDialog(
        context: Context,
        rateAction: () -> Unit,
        ignoreAction: () -> Unit,
        cancelAction: () -> Unit = {}
    ): AlertDialog {
        val rateDialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.dialog_rating_title))
            .setMessage(context.getString(R.string.dialog_rating_description))
            .setPositiveButton(R.string.dialog_rating_yes) { dialog, _ ->
                rateAction()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.dialog_rating_no) { dialog, _ ->
                ignoreAction()
                dialog.dismiss()
            }
            .apply {
                // Dismissing through a button does not fire this listener, so cancelAction runs
                // only on cancellation such as a back press.
                setOnCancelListener { cancelAction() }
            }
            .create()

        return rateDialog
    }

}
