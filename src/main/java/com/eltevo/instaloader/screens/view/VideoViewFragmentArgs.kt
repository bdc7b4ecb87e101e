/*
 * Packs and unpacks the single required DownloadsModel argument of the video view screen under the
 * key "file", for both a Bundle and a SavedStateHandle. The to-methods write the value and the
 * from-methods read it back, so all four must use the same key. Which storage call is used depends
 * only on whether DownloadsModel implements Parcelable or Serializable. A type that is neither
 * makes every method throw UnsupportedOperationException.
 */
package com.eltevo.instaloader.screens.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import java.io.Serializable

data class VideoViewFragmentArgs(
    val file: DownloadsModel
) : NavArgs {
    /**
     * The Parcelable check comes first, so a model that implements both interfaces is stored as a
     * Parcelable. The check is made on the class, so every instance takes the same branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
            result.putParcelable("file", this.file as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
            result.putSerializable("file", this.file as Serializable)
        } else {
            throw UnsupportedOperationException(DownloadsModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Stores under the same key as toBundle so that fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
            result.set("file", this.file as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DownloadsModel::class.java)) {
            result.set("file", this.file as Serializable)
        } else {
            throw UnsupportedOperationException(DownloadsModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoViewFragmentArgs {
            // The Bundle needs a class loader that can see the app's classes to rebuild the stored
            // DownloadsModel when it is read.
            bundle.setClassLoader(VideoViewFragmentArgs::class.java.classLoader)
            val __file : DownloadsModel?
            if (bundle.containsKey("file")) {
                if (Parcelable::class.java.isAssignableFrom(DownloadsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DownloadsModel::class.java))
                {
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
            return VideoViewFragmentArgs(__file)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoViewFragmentArgs {
            val __file : DownloadsModel?
            if (savedStateHandle.contains("file")) {
                if (Parcelable::class.java.isAssignableFrom(DownloadsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DownloadsModel::class.java))
                {
                    __file = savedStateHandle.get("file") as DownloadsModel?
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
            return VideoViewFragmentArgs(__file)
        }
    }
}
