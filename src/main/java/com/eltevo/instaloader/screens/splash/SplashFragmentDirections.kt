/*
 * Navigation directions for the splash destination, where each companion method forwards its
 * arguments unchanged to the NavGraphDirections factory of the same name and returns that
 * NavDirections. The private constructor leaves the companion as the only entry point.
 * @CheckResult flags calls whose result is discarded, since the directions do nothing until passed
 * to navigate.
 */
package com.eltevo.instaloader.screens.splash

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

class SplashFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun startMainFragment(): NavDirections = NavGraphDirections.startMainFragment()

    @CheckResult
    fun startImagePreviewFragment(imageUrl: String): NavDirections =
        NavGraphDirections.startImagePreviewFragment(imageUrl)

    @CheckResult
    fun startVideoPreviewFragment(videoUrl: String): NavDirections =
        NavGraphDirections.startVideoPreviewFragment(videoUrl)

    @CheckResult
    fun startSettingsFragment(): NavDirections = NavGraphDirections.startSettingsFragment()

    @CheckResult
    fun startFileDownloadedFragment(): NavDirections =
        NavGraphDirections.startFileDownloadedFragment()

    /**
     * The MediaModel and DownloadsModel arguments are handed over as they are; how they are stored
     * in the arguments is left to NavGraphDirections.
     */
    @CheckResult
    fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections =
        NavGraphDirections.startFileLoadingFragment(mediaFile)

    @CheckResult
    fun startDownloadsFragment(): NavDirections = NavGraphDirections.startDownloadsFragment()

    @CheckResult
    fun startImageViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startImageViewFragment(file)

    @CheckResult
    fun startVideoViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startVideoViewFragment(file)

    /**
     * title comes before text, and since both are strings, swapping them still compiles.
     */
    @CheckResult
    fun startInfoDetailFragment(title: String, text: String): NavDirections =
        NavGraphDirections.startInfoDetailFragment(title, text)

    @CheckResult
    fun startInfoFragment(): NavDirections = NavGraphDirections.startInfoFragment()

    @CheckResult
    fun startLanguageFragment(): NavDirections = NavGraphDirections.startLanguageFragment()
  }
}
