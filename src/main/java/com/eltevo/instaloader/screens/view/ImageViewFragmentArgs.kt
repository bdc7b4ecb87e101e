/*
 * Carries one required DownloadsModel under the key "file" between navigation destinations,
 * turning it into a Bundle or SavedStateHandle and back. toBundle and toSavedStateHandle write the
 * value, and fromBundle and fromSavedStateHandle read it back and reject a missing or null entry
 * with IllegalArgumentException. Every path checks at run time whether DownloadsModel is
 * Parcelable or Serializable and throws UnsupportedOperationException if it is neither. The writer
 * and the reader must use the same "file" key string.
 */
package com.eltevo.instaloader.screens.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import java.io.Serializable

data class ImageViewFragmentArgs(
  public val `file`: DownloadsModel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a model that implements both is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
      result.putParcelable("file", this.`file` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
      result.putSerializable("file", this.`file` as Serializable)
    } else {
      throw UnsupportedOperationException(DownloadsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same Parcelable-first order, so a handle built here can be read by
   * fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
      result.set("file", this.`file` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
      result.set("file", this.`file` as Serializable)
    } else {
      throw UnsupportedOperationException(DownloadsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ImageViewFragmentArgs {
      // Setting the fragment's class loader lets the Bundle unmarshal the app's DownloadsModel
      // class when the entry is read.
      bundle.setClassLoader(ImageViewFragmentArgs::class.java.classLoader)
      val __file : DownloadsModel?
      if (bundle.containsKey("file")) {
        if (Parcelable::class.java.isAssignableFrom(DownloadsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the explicit null check below
          // instead of failing in the cast.
          __file = bundle.get("file") as DownloadsModel?
        } else {
          throw UnsupportedOperationException(DownloadsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__file == null) {
          throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
      }
      return ImageViewFragmentArgs(__file)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageViewFragmentArgs {
      val __file : DownloadsModel?
      if (savedStateHandle.contains("file")) {
        if (Parcelable::class.java.isAssignableFrom(DownloadsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
          // The value is read only after contains has confirmed the key, so a null here means null
          // was stored.
          __file = savedStateHandle.get<DownloadsModel?>("file")
        } else {
          throw UnsupportedOperationException(DownloadsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__file == null) {
          throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
      }
      return ImageViewFragmentArgs(__file)
    }
  }
}
