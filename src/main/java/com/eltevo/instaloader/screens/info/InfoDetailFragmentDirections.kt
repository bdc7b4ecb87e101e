/*
 * Exposes the navigation graph's global actions from the info detail screen. Each companion
 * function delegates to NavGraphDirections with the same arguments and returns NavDirections for a
 * NavController to navigate with. The private constructor means callers use only the companion
 * functions.
 */
package com.eltevo.instaloader.screens.info

import androidx.navigation.NavDirections
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

class InfoDetailFragmentDirections private constructor() {
    companion object {
        fun startMainFragment(): NavDirections = NavGraphDirections.startMainFragment()

        fun startImagePreviewFragment(imageUrl: String): NavDirections = NavGraphDirections.startImagePreviewFragment(imageUrl)

        fun startVideoPreviewFragment(videoUrl: String): NavDirections = NavGraphDirections.startVideoPreviewFragment(videoUrl)

        fun startSettingsFragment(): NavDirections = NavGraphDirections.startSettingsFragment()

        fun startFileDownloadedFragment(): NavDirections = NavGraphDirections.startFileDownloadedFragment()

        /**
         * The MediaModel is forwarded as the argument of the file loading destination.
         */
        fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections = NavGraphDirections.startFileLoadingFragment(mediaFile)

        fun startDownloadsFragment(): NavDirections = NavGraphDirections.startDownloadsFragment()

        /**
         * DownloadsModel is Parcelable, which lets it travel as the argument to the image and
         * video view destinations.
         */
        fun startImageViewFragment(file: DownloadsModel): NavDirections = NavGraphDirections.startImageViewFragment(file)

        fun startVideoViewFragment(file: DownloadsModel): NavDirections = NavGraphDirections.startVideoViewFragment(file)

        /**
         * Supplies the title and text that InfoDetailFragment reads through navArgs.
         */
        fun startInfoDetailFragment(title: String, text: String): NavDirections = NavGraphDirections.startInfoDetailFragment(title, text)

        fun startInfoFragment(): NavDirections = NavGraphDirections.startInfoFragment()

        fun startLanguageFragment(): NavDirections = NavGraphDirections.startLanguageFragment()
    }
}
