/*
 * Lists the navigation targets reachable from the video view screen. Each method passes its
 * arguments unchanged to the method of the same name in NavGraphDirections and returns that
 * NavDirections.
 */
package com.eltevo.instaloader.screens.view

import androidx.navigation.NavDirections
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

/**
 * The private constructor leaves the companion object as the only way in, so callers use the
 * methods without an instance.
 */
class VideoViewFragmentDirections private constructor() {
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
         * Unlike the image and video view targets below, the loading screen takes a MediaModel
         * rather than a DownloadsModel.
         */
        fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections =
            NavGraphDirections.startFileLoadingFragment(mediaFile)

        fun startDownloadsFragment(): NavDirections = NavGraphDirections.startDownloadsFragment()

        fun startImageViewFragment(file: DownloadsModel): NavDirections =
            NavGraphDirections.startImageViewFragment(file)

        /**
         * Takes the same DownloadsModel type that VideoViewFragmentArgs carries.
         */
        fun startVideoViewFragment(file: DownloadsModel): NavDirections =
            NavGraphDirections.startVideoViewFragment(file)

        /**
         * Both strings are passed in the given order, title first.
         */
        fun startInfoDetailFragment(title: String, text: String): NavDirections =
            NavGraphDirections.startInfoDetailFragment(title, text)

        fun startInfoFragment(): NavDirections = NavGraphDirections.startInfoFragment()

        fun startLanguageFragment(): NavDirections = NavGraphDirections.startLanguageFragment()
    }
}
