/*
 * Extension functions on Context that show Material dialogs whose buttons come from an inflated
 * custom layout rather than the builder's own buttons. Each dialog is shown at once, and then the
 * layout's buttons get vibrating click listeners that run the caller's callback before cancelling
 * the dialog. The shown dialog is returned, so callers can also close it themselves.
 */
package com.eltevo.instaloader.common.utils.views

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.utils.system.setVibrateClickListener
import com.eltevo.instaloader.databinding.LayoutApproveBinding
import com.eltevo.instaloader.databinding.LayoutOkBtnBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showErrorAlert(message: String?, body: () -> Unit = {}): AlertDialog {
    // A null message becomes an empty string, so the dialog shows no message text.
    return showDialog(getString(R.string.failure), message ?: "", body)
}

fun Context.showSuccessAlert(message: String, body: () -> Unit = {}): AlertDialog {
    return showDialog(getString(R.string.successful), message, body)
}

fun Context.showDialog(
    title: String,
    message: String,
    body: () -> Unit = {}
): AlertDialog {
    val binding = LayoutOkBtnBinding.inflate(LayoutInflater.from(this))

    val dialog = MaterialAlertDialogBuilder(this)
    .setTitle(title)
    .setMessage(message)
    .setView(binding.root)
    .show()

    // The listener is attached after show() because it needs the dialog reference in order to
    // cancel it.
    binding.okBtn.setVibrateClickListener {
        body()
        dialog.cancel()
    }

    return dialog
}

fun Context.showApproveDialog(
    title: String,
    message: String="",
    body: () -> Unit = {}
): AlertDialog {
    val binding = LayoutApproveBinding.inflate(LayoutInflater.from(this))

    val dialogBuilder =
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
    // With the default empty message, setMessage is skipped, so the dialog shows only the title
    // and the buttons.
    if (message != "") {
        dialogBuilder.setMessage(message)
    }
    val dialog = dialogBuilder.setView(binding.root)
        .show()

    binding.okBtn.setVibrateClickListener {
        body()
        dialog.cancel()
    }
    // The cancel button closes the dialog without calling body.
    binding.noBtn.setVibrateClickListener {
        dialog.cancel()
    }

    return dialog
}
