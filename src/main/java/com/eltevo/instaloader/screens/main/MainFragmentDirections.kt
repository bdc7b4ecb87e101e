/*
 * Gives the main screen named navigation actions, each one returning the matching action from
 * NavGraphDirections with the same arguments. The class holds no state, so callers use only the
 * companion functions.
 */
package com.eltevo.instaloader.screens.main

import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

/**
 * The private constructor keeps the class from being created; only the companion functions are
 * meant to be called.
 */
class MainFragmentDirections private constructor() {
    companion object {
        fun startMainFragment() = NavGraphDirections.startMainFragment()

        fun startImagePreviewFragment(imageUrl: String) =
            NavGraphDirections.startImagePreviewFragment(imageUrl = imageUrl)

        fun startVideoPreviewFragment(videoUrl: String) =
            NavGraphDirections.startVideoPreviewFragment(
                videoUrl = videoUrl
            )

        fun startSettingsFragment() = NavGraphDirections.startSettingsFragment()

        fun startFileDownloadedFragment() = NavGraphDirections.startFileDownloadedFragment()

        /**
         * The MediaModel is handed to the action as its argument.
         */
        fun startFileLoadingFragment(mediaFile: MediaModel) =
            NavGraphDirections.startFileLoadingFragment(mediaFile)

        fun startDownloadsFragment() = NavGraphDirections.startDownloadsFragment()

        fun startImageViewFragment(file: DownloadsModel) =
            NavGraphDirections.startImageViewFragment(file)

        fun startVideoViewFragment(file: DownloadsModel) =
            NavGraphDirections.startVideoViewFragment(file)

        /**
         * Title and text are passed by position, so their order must match the parameter order of
         * NavGraphDirections.startInfoDetailFragment.
         */
        fun startInfoDetailFragment(title: String, text: String) =
            NavGraphDirections.startInfoDetailFragment(title, text)

        fun startInfoFragment() = NavGraphDirections.startInfoFragment()

        fun startLanguageFragment() = NavGraphDirections.startLanguageFragment()
    }
}
