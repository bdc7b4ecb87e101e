/*
 * Checks that each generated navigation-arguments class refuses to build from a Bundle or a
 * SavedStateHandle when a required key is absent or holds null. A table of Args rows pairs each
 * class's keys with its two factory functions. For every key, the keys before it are filled with a
 * placeholder string so that only that key fails. Both the missing and the null case then go
 * through both factories, and the test matches the start of the exception message.
 */
package com.eltevo.instaloader

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.eltevo.instaloader.screens.info.InfoDetailFragmentArgs
import com.eltevo.instaloader.screens.main.dialogs.FileLoadingDialogArgs
import com.eltevo.instaloader.screens.preview.ImagePreviewFragmentArgs
import com.eltevo.instaloader.screens.preview.VideoPreviewFragmentArgs
import com.eltevo.instaloader.screens.view.ImageViewFragmentArgs
import com.eltevo.instaloader.screens.view.VideoViewFragmentArgs
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArgsTest {
    /**
     * One table row: the keys in the order the factory checks them, plus the two factories under
     * test. The loop relies on that order, because a factory that checked a later key first would
     * name a different key in its message.
     */
    private class Args(val keys: List<String>, val fromBundle: (Bundle) -> Any, val fromHandle: (SavedStateHandle) -> Any)

    @Test
    fun argsRejectMissingAndNullArguments() {
        val all = listOf(
            Args(listOf("title", "text"), InfoDetailFragmentArgs::fromBundle, InfoDetailFragmentArgs::fromSavedStateHandle),
            Args(listOf("imageUrl"), ImagePreviewFragmentArgs::fromBundle, ImagePreviewFragmentArgs::fromSavedStateHandle),
            Args(listOf("videoUrl"), VideoPreviewFragmentArgs::fromBundle, VideoPreviewFragmentArgs::fromSavedStateHandle),
            Args(listOf("mediaFile"), FileLoadingDialogArgs::fromBundle, FileLoadingDialogArgs::fromSavedStateHandle),
            Args(listOf("file"), ImageViewFragmentArgs::fromBundle, ImageViewFragmentArgs::fromSavedStateHandle),
            Args(listOf("file"), VideoViewFragmentArgs::fromBundle, VideoViewFragmentArgs::fromSavedStateHandle),
        )
        for (args in all) for ((i, key) in args.keys.withIndex()) {
            // Only the keys before the current one are filled. For "title", "text" with i = 1, the
            // Bundle holds title = "x" and lacks text; every key after the current one stays
            // absent.
            val before = args.keys.take(i)
            for (value in listOf<Any?>(MISSING, null)) {
                val bundle = Bundle()
                val handle = SavedStateHandle()
                before.forEach { bundle.putString(it, "x"); handle[it] = "x" }
                // The null case stores an explicit null under the key, so the key exists with a
                // null value, unlike the missing case. The cast selects the putParcelable
                // overload.
                if (value !== MISSING) { bundle.putParcelable(key, null as Parcelable?); handle[key] = null }
                val expected = if (value === MISSING) "Required argument \"$key\" is missing" else "Argument \"$key\" is marked as non-null but was passed a null value"
                // Each case is read through both the Bundle and the SavedStateHandle factory, and
                // both must throw an IllegalArgumentException with the same message prefix.
                for (read in listOf({ args.fromBundle(bundle) }, { args.fromHandle(handle) })) {
                    val error = assertThrows(IllegalArgumentException::class.java) { read() }
                    assertTrue(error.message, error.message!!.startsWith(expected))
                }
            }
        }
    }

    /**
     * Identity sentinel that tells the missing case from the null one; it is compared with === so
     * it can never be confused with null.
     */
    private companion object { val MISSING = Any() }
}
