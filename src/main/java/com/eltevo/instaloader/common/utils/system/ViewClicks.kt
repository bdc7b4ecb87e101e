/*
 * Click listener helper that plays a virtual-key haptic tap before running the given block.
 */
package com.eltevo.instaloader.common.utils.system

import android.view.HapticFeedbackConstants
import android.view.View

fun View.setVibrateClickListener(block: () -> Unit) {
    setOnClickListener {
        it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        block()
    }
}
