/*
 * Builds the NavDirections objects for the app's global navigation actions. Destinations without
 * arguments get an ActionOnlyNavDirections holding only the action id. Destinations with arguments
 * get a private data class that stores the values and writes them into a new Bundle each time
 * arguments is read. The Bundle keys must match the argument names the destination fragments read.
 * Callers reach all of this only through the companion functions.
 */
package com.eltevo.instaloader

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel
import java.io.Serializable

/**
 * The constructor is private, so the companion factories are the only way in.
 */
class NavGraphDirections private constructor() {
  /**
   * As a data class, two instances with the same imageUrl are equal, which makes repeated
   * directions compare equal.
   */
  private data class StartImagePreviewFragment(
    public val imageUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.startImagePreviewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }

  private data class StartVideoPreviewFragment(
    public val videoUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.startVideoPreviewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoUrl", this.videoUrl)
        return result
      }
  }

  private data class StartFileLoadingFragment(
    public val mediaFile: MediaModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.startFileLoadingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class MediaModel, not the runtime object, so every instance
        // takes the same branch, and Parcelable wins if the class implements both.
        if (Parcelable::class.java.isAssignableFrom(MediaModel::class.java)) {
          result.putParcelable("mediaFile", this.mediaFile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaModel::class.java)) {
          result.putSerializable("mediaFile", this.mediaFile as Serializable)
        } else {
          // The failure happens only when arguments is read during navigation, not when the object
          // is built.
          throw UnsupportedOperationException(MediaModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class StartImageViewFragment(
    public val file: DownloadsModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.startImageViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same class-level choice is made for DownloadsModel, stored under the key "file".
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
  }

  /**
   * This builds the same "file" Bundle as StartImageViewFragment, and only actionId decides
   * whether the image or the video viewer opens.
   */
  private data class StartVideoViewFragment(
    public val file: DownloadsModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.startVideoViewFragment

    public override val arguments: Bundle
      get() {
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
  }

  /**
   * Both strings are non-null, so the destination always receives a title and a text key.
   */
  private data class StartInfoDetailFragment(
    public val title: String,
    public val text: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.startInfoDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("text", this.text)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries an empty argument Bundle, so the destination gets only the
     * action id.
     */
    public fun startMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.startMainFragment)

    public fun startImagePreviewFragment(imageUrl: String): NavDirections =
        StartImagePreviewFragment(imageUrl)

    public fun startVideoPreviewFragment(videoUrl: String): NavDirections =
        StartVideoPreviewFragment(videoUrl)

    public fun startSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.startSettingsFragment)

    public fun startFileDownloadedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.startFileDownloadedFragment)

    /**
     * The MediaModel is not written into a Bundle here; that happens when arguments is read.
     */
    public fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections =
        StartFileLoadingFragment(mediaFile)

    public fun startDownloadsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.startDownloadsFragment)

    /**
     * Image and video viewers take the same DownloadsModel type, so the caller must pick the
     * factory that matches the file.
     */
    public fun startImageViewFragment(file: DownloadsModel): NavDirections =
        StartImageViewFragment(file)

    public fun startVideoViewFragment(file: DownloadsModel): NavDirections =
        StartVideoViewFragment(file)

    /**
     * Argument order matters because both parameters are Strings: title comes first, then text.
     */
    public fun startInfoDetailFragment(title: String, text: String): NavDirections =
        StartInfoDetailFragment(title, text)

    public fun startInfoFragment(): NavDirections = ActionOnlyNavDirections(R.id.startInfoFragment)

    public fun startLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.startLanguageFragment)
  }
}
