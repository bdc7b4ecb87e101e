/*
 * Holds the one required MediaModel argument for the file loading dialog and converts it to and
 * from a Bundle or a SavedStateHandle under the key "mediaFile". In both directions, the code
 * checks MediaModel's class at runtime, tries Parcelable before Serializable, and throws
 * UnsupportedOperationException when the class is neither. The readers throw
 * IllegalArgumentException when the key is missing or holds null, so a successfully read instance
 * always has a non-null mediaFile.
 */
package com.eltevo.instaloader.screens.main.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.eltevo.instaloader.screens.main.model.MediaModel
import java.io.Serializable

data class FileLoadingDialogArgs(
  public val mediaFile: MediaModel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance, so every value takes the same branch; if
    // MediaModel implements both interfaces, the Parcelable branch is used.
    if (Parcelable::class.java.isAssignableFrom(MediaModel::class.java)) {
      result.putParcelable("mediaFile", this.mediaFile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MediaModel::class.java)) {
      result.putSerializable("mediaFile", this.mediaFile as Serializable)
    } else {
      throw UnsupportedOperationException(MediaModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Stores under the same key and with the same type order as toBundle, so fromSavedStateHandle
   * can read back what this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MediaModel::class.java)) {
      result.set("mediaFile", this.mediaFile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MediaModel::class.java)) {
      result.set("mediaFile", this.mediaFile as Serializable)
    } else {
      throw UnsupportedOperationException(MediaModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FileLoadingDialogArgs {
      // Sets the class loader so the stored MediaModel can be rebuilt with the app's classes
      // rather than the framework's default loader.
      bundle.classLoader = FileLoadingDialogArgs::class.java.classLoader
      val __mediaFile : MediaModel?
      if (bundle.containsKey("mediaFile")) {
        if (Parcelable::class.java.isAssignableFrom(MediaModel::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaModel::class.java)) {
          // The untyped get returns whatever was stored, and the single cast covers both the
          // parcelable and the serializable form.
          __mediaFile = bundle.get("mediaFile") as MediaModel?
        } else {
          throw UnsupportedOperationException(MediaModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, each
        // with its own message.
        if (__mediaFile == null) {
          throw IllegalArgumentException("Argument \"mediaFile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaFile\" is missing and does not have an android:defaultValue")
      }
      return FileLoadingDialogArgs(__mediaFile)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FileLoadingDialogArgs {
      val __mediaFile : MediaModel?
      if (savedStateHandle.contains("mediaFile")) {
        if (Parcelable::class.java.isAssignableFrom(MediaModel::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaModel::class.java)) {
          // The typed get performs the same cast as the bundle path and yields null when the
          // stored value is null.
          __mediaFile = savedStateHandle.get<MediaModel?>("mediaFile")
        } else {
          throw UnsupportedOperationException(MediaModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mediaFile == null) {
          throw IllegalArgumentException("Argument \"mediaFile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaFile\" is missing and does not have an android:defaultValue")
      }
      return FileLoadingDialogArgs(__mediaFile)
    }
  }
}
