/*
 * Holds the single required navigation argument of the image preview screen, the image URL, and
 * converts it to and from the two carriers navigation uses, a Bundle and a SavedStateHandle. Both
 * readers enforce the same rule: the "imageUrl" key must exist and hold a non-null string.
 */
package com.eltevo.instaloader.screens.preview

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImagePreviewFragmentArgs(
  val imageUrl: String
) : NavArgs {
  /**
   * Writes under the same "imageUrl" key that fromBundle reads, so a round trip gives back an
   * equal object.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("imageUrl", this.imageUrl)
    return result
  }

  /**
   * Produces a handle that fromSavedStateHandle can read back unchanged.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("imageUrl", this.imageUrl)
    return result
  }

  public companion object {
    /**
     * Exposed as a static method to Java callers.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ImagePreviewFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(ImagePreviewFragmentArgs::class.java.classLoader)
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
        // A present key holding null is rejected just like a missing key, because the property is
        // non-null.
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a bundle without the key cannot be turned into arguments.
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      return ImagePreviewFragmentArgs(__imageUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImagePreviewFragmentArgs {
      // Follows the same checks as fromBundle, but reads from a SavedStateHandle instead.
      val __imageUrl : String?
      if (savedStateHandle.contains("imageUrl")) {
        __imageUrl = savedStateHandle["imageUrl"]
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      return ImagePreviewFragmentArgs(__imageUrl)
    }
  }
}
