/*
 * Holds the single required videoUrl argument of the video preview screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "videoUrl". Both factory functions check first
 * that the key is present and then that its value is non-null, and they throw
 * IllegalArgumentException on either failure. Any instance built from them therefore always
 * carries a non-null URL.
 */
package com.eltevo.instaloader.screens.preview

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoPreviewFragmentArgs(
  val videoUrl: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("videoUrl", this.videoUrl)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("videoUrl", this.videoUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoPreviewFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(VideoPreviewFragmentArgs::class.java.classLoader)
      val __videoUrl : String?
      if (bundle.containsKey("videoUrl")) {
        __videoUrl = bundle.getString("videoUrl")
        if (__videoUrl == null) {
          throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
      }
      return VideoPreviewFragmentArgs(__videoUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPreviewFragmentArgs {
      val __videoUrl : String?
      if (savedStateHandle.contains("videoUrl")) {
        // The value is read through the handle's untyped getter; a non-string value stored under
        // this key would fail at this assignment rather than in the null check below.
        __videoUrl = savedStateHandle["videoUrl"]
        if (__videoUrl == null) {
          throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
      }
      return VideoPreviewFragmentArgs(__videoUrl)
    }
  }
}
