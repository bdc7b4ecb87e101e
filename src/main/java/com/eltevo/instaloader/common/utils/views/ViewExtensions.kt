/*
 * View helpers for applying window insets, hiding the soft keyboard and reacting to the keyboard's
 * done action.
 */
package com.eltevo.instaloader.common.utils.views

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach

class InitialPadding(val top: Int, val bottom: Int)

/**
 * The block gets the padding the view had before any inset, so each pass sets it afresh.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, InitialPadding) -> WindowInsetsCompat) {
    /**
     * Captured once here, so a top padding of 16 plus a 24 inset gives 40 on every pass, not 64
     * and then 88.
     */
    val initialPadding = InitialPadding(paddingTop, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> block(view, insets, initialPadding) }
    /**
     * Insets reach only attached views, so the request waits for attachment; doOnAttach runs at
     * once if the view is already attached.
     */
    doOnAttach { ViewCompat.requestApplyInsets(it) }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.onActionDone(block: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            block()
            // Returning true consumes the done action; any other action returns false so default
            // handling still runs.
            true
        } else {
            false
        }
    }
}
