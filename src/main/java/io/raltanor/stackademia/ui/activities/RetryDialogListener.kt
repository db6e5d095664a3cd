/*
 * Sends the dialog's positive button to the activity's retry, while the OK button keeps
 * DialogListener's default behaviour.
 */
package io.raltanor.stackademia.ui.activities

import io.raltanor.stackademia.ui.listeners.DialogListener

class RetryDialogListener(private val activity: MainTabbedActivity) : DialogListener {
    override fun onOkButtonClicked() {
        super.onOkButtonClicked()
    }

    override fun onPositiveButtonClicked() {
        activity.retry()
    }
}
