/*
 * Gives the settings screen its navigation actions: each companion function forwards its arguments
 * unchanged to the same-named global action in NavGraphDirections, so the routes to the main,
 * preview, loading, downloads, viewer, info and language screens are defined in one place. The
 * private constructor leaves the companion as the only entry point.
 */
package com.eltevo.instaloader.screens.settings

import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

class SettingsFragmentDirections private constructor() {
    companion object {
        fun startMainFragment() = NavGraphDirections.startMainFragment()

        fun startImagePreviewFragment(imageUrl: String) = NavGraphDirections.startImagePreviewFragment(imageUrl)
        fun startVideoPreviewFragment(videoUrl: String) = NavGraphDirections.startVideoPreviewFragment(videoUrl)

        fun startSettingsFragment() = NavGraphDirections.startSettingsFragment()

        fun startFileDownloadedFragment() = NavGraphDirections.startFileDownloadedFragment()

        /**
         * Unlike the preview actions, which take a plain URL string, this action and the viewer
         * actions carry a whole model object as their argument.
         */
        fun startFileLoadingFragment(mediaFile: MediaModel) = NavGraphDirections.startFileLoadingFragment(mediaFile)

        fun startDownloadsFragment() = NavGraphDirections.startDownloadsFragment()
        fun startImageViewFragment(file: DownloadsModel) = NavGraphDirections.startImageViewFragment(file)
        fun startVideoViewFragment(file: DownloadsModel) = NavGraphDirections.startVideoViewFragment(file)

        fun startInfoDetailFragment(title: String, text: String) = NavGraphDirections.startInfoDetailFragment(title, text)
        fun startInfoFragment() = NavGraphDirections.startInfoFragment()

        fun startLanguageFragment() = NavGraphDirections.startLanguageFragment()
    }
}
