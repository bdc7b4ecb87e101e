/*
 * Gives the image view screen its navigation actions. Each one hands its arguments unchanged to
 * the function of the same name in NavGraphDirections and returns that NavDirections. The private
 * constructor leaves the companion functions as the only way to use the class.
 */
package com.eltevo.instaloader.screens.view

import androidx.navigation.NavDirections
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

public class ImageViewFragmentDirections private constructor() {
  public companion object {
    public fun startMainFragment(): NavDirections =
        NavGraphDirections.startMainFragment()

    public fun startImagePreviewFragment(imageUrl: String): NavDirections =
        NavGraphDirections.startImagePreviewFragment(imageUrl)

    public fun startVideoPreviewFragment(videoUrl: String): NavDirections =
        NavGraphDirections.startVideoPreviewFragment(videoUrl)

    public fun startSettingsFragment(): NavDirections = NavGraphDirections.startSettingsFragment()

    public fun startFileDownloadedFragment(): NavDirections =
        NavGraphDirections.startFileDownloadedFragment()

    /**
     * Needs a MediaModel, whereas the image and video view actions below need a DownloadsModel.
     */
    public fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections =
        NavGraphDirections.startFileLoadingFragment(mediaFile)

    public fun startDownloadsFragment(): NavDirections = NavGraphDirections.startDownloadsFragment()

    /**
     * Opens another image view screen for the given file.
     */
    public fun startImageViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startImageViewFragment(file)

    public fun startVideoViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startVideoViewFragment(file)

    /**
     * Both strings are passed through in this order, title first and then text.
     */
    public fun startInfoDetailFragment(title: String, text: String): NavDirections =
        NavGraphDirections.startInfoDetailFragment(title, text)

    public fun startInfoFragment(): NavDirections = NavGraphDirections.startInfoFragment()

    public fun startLanguageFragment(): NavDirections = NavGraphDirections.startLanguageFragment()
  }
}
