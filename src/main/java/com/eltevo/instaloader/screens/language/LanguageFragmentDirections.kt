/*
 * Gives the language screen navigation directions for a set of global actions. Each function
 * forwards to the matching NavGraphDirections function and passes its arguments through unchanged.
 */
package com.eltevo.instaloader.screens.language

import androidx.navigation.NavDirections
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class LanguageFragmentDirections private constructor() {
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
     * The MediaModel is handed over unchanged as the argument for the file loading destination.
     */
    fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections =
        NavGraphDirections.startFileLoadingFragment(mediaFile)

    fun startDownloadsFragment(): NavDirections = NavGraphDirections.startDownloadsFragment()

    fun startImageViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startImageViewFragment(file)

    fun startVideoViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startVideoViewFragment(file)

    /**
     * The title and text strings are forwarded in the same order they are received.
     */
    fun startInfoDetailFragment(title: String, text: String): NavDirections =
        NavGraphDirections.startInfoDetailFragment(title, text)

    fun startInfoFragment(): NavDirections = NavGraphDirections.startInfoFragment()

    fun startLanguageFragment(): NavDirections = NavGraphDirections.startLanguageFragment()
  }
}
