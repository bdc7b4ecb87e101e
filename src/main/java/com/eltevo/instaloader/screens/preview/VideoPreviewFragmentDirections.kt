/*
 * Lists every navigation action available from the video preview screen, for example
 * startVideoPreviewFragment("url") or startSettingsFragment(). Each function forwards its
 * arguments unchanged to the same-named NavGraphDirections function, so every destination here is
 * a graph-wide action shared with other screens. Adding or renaming an action therefore means
 * changing NavGraphDirections as well.
 */
package com.eltevo.instaloader.screens.preview

import androidx.navigation.NavDirections

import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

/**
 * The private constructor means callers use only the companion's functions and never create an
 * instance.
 */
class VideoPreviewFragmentDirections private constructor() {
  public companion object {
    public fun startMainFragment(): NavDirections = NavGraphDirections.startMainFragment()

    public fun startImagePreviewFragment(imageUrl: String): NavDirections =
        NavGraphDirections.startImagePreviewFragment(imageUrl)

    public fun startVideoPreviewFragment(videoUrl: String): NavDirections =
        NavGraphDirections.startVideoPreviewFragment(videoUrl)

    public fun startSettingsFragment(): NavDirections = NavGraphDirections.startSettingsFragment()

    public fun startFileDownloadedFragment(): NavDirections =
        NavGraphDirections.startFileDownloadedFragment()

    /**
     * Passes a MediaModel object as the argument, whereas most other actions here take plain
     * strings or nothing.
     */
    public fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections =
        NavGraphDirections.startFileLoadingFragment(mediaFile)

    public fun startDownloadsFragment(): NavDirections = NavGraphDirections.startDownloadsFragment()

    public fun startImageViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startImageViewFragment(file)

    public fun startVideoViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startVideoViewFragment(file)

    /**
     * Forwards both strings in the same order, title first and then text, so swapping them at the
     * call site would swap them on the destination screen.
     */
    public fun startInfoDetailFragment(title: String, text: String): NavDirections =
        NavGraphDirections.startInfoDetailFragment(title, text)

    public fun startInfoFragment(): NavDirections = NavGraphDirections.startInfoFragment()

    public fun startLanguageFragment(): NavDirections = NavGraphDirections.startLanguageFragment()
  }
}
