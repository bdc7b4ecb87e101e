/*
 * Provides the navigation actions available from the file loading dialog. Each function hands its
 * arguments unchanged to the matching NavGraphDirections factory and returns the resulting
 * NavDirections. No state is held, so the functions can be called in any order.
 */
package com.eltevo.instaloader.screens.main.dialogs

import androidx.navigation.NavDirections
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class FileLoadingDialogDirections private constructor() {
  companion object {
    fun startMainFragment(): NavDirections = NavGraphDirections.startMainFragment()

    fun startImagePreviewFragment(imageUrl: String): NavDirections =
    NavGraphDirections.startImagePreviewFragment(imageUrl)

    fun startVideoPreviewFragment(videoUrl: String): NavDirections =
    NavGraphDirections.startVideoPreviewFragment(videoUrl)

    fun startSettingsFragment(): NavDirections = NavGraphDirections.startSettingsFragment()

    fun startFileDownloadedFragment(): NavDirections =
    NavGraphDirections.startFileDownloadedFragment()

    /**
     * MediaModel can travel as a navigation argument because it implements Parcelable.
     */
    fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections =
    NavGraphDirections.startFileLoadingFragment(mediaFile)

    fun startDownloadsFragment(): NavDirections = NavGraphDirections.startDownloadsFragment()

    fun startImageViewFragment(file: DownloadsModel): NavDirections =
    NavGraphDirections.startImageViewFragment(file)

    fun startVideoViewFragment(file: DownloadsModel): NavDirections =
    NavGraphDirections.startVideoViewFragment(file)

    fun startInfoDetailFragment(title: String, text: String): NavDirections =
    NavGraphDirections.startInfoDetailFragment(title, text)

    fun startInfoFragment(): NavDirections = NavGraphDirections.startInfoFragment()

    fun startLanguageFragment(): NavDirections = NavGraphDirections.startLanguageFragment()
  }
}
