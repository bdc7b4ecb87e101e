/*
 * Gives the downloads screen its navigation actions by passing every call straight to
 * NavGraphDirections, so each destination reached from here is defined once in the shared graph's
 * global actions. The class cannot be created: callers use the companion functions and hand the
 * returned NavDirections to a NavController. Every argument goes through unchanged.
 */
package com.eltevo.instaloader.screens.downloads

import androidx.navigation.NavDirections
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

class DownloadsFragmentDirections private constructor() {
  companion object {
    public fun startMainFragment(): NavDirections = NavGraphDirections.startMainFragment()

    public fun startImagePreviewFragment(imageUrl: String): NavDirections =
        NavGraphDirections.startImagePreviewFragment(imageUrl)

    public fun startVideoPreviewFragment(videoUrl: String): NavDirections =
        NavGraphDirections.startVideoPreviewFragment(videoUrl)

    public fun startSettingsFragment(): NavDirections = NavGraphDirections.startSettingsFragment()

    public fun startFileDownloadedFragment(): NavDirections =
        NavGraphDirections.startFileDownloadedFragment()

    /**
     * The MediaModel becomes the argument of the loading screen's action, so it must be a type the
     * shared graph can put into a bundle.
     */
    public fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections =
        NavGraphDirections.startFileLoadingFragment(mediaFile)

    public fun startDownloadsFragment(): NavDirections =
        NavGraphDirections.startDownloadsFragment()

    public fun startImageViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startImageViewFragment(file)

    public fun startVideoViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startVideoViewFragment(file)

    /**
     * Title and text are forwarded in this order, and swapping them would swap what the detail
     * screen receives.
     */
    public fun startInfoDetailFragment(title: String, text: String): NavDirections =
        NavGraphDirections.startInfoDetailFragment(title, text)

    public fun startInfoFragment(): NavDirections = NavGraphDirections.startInfoFragment()

    public fun startLanguageFragment(): NavDirections = NavGraphDirections.startLanguageFragment()
  }
}
