/*
 * Styles a bottom navigation bar for the single screen given at construction and wires up its four
 * buttons. init gives the matching tab its active icon and full opacity, and gives the other three
 * inactive icons at half opacity. Each button calls onNewScreen with its own screen unless that
 * screen is already the current one. screenType never changes after construction, so highlighting
 * another tab needs a new manager, and init must run once the binding's views exist.
 */
package com.eltevo.instaloader.screens.main.bottomNavigation

import com.eltevo.instaloader.R
import com.eltevo.instaloader.databinding.LayoutBottomNavigationBinding
import com.eltevo.instaloader.screens.main.enums.ScreenType

class BottomNavigationManger(
    private val binding: LayoutBottomNavigationBinding,
    private val screenType: ScreenType,
    private val onNewScreen: (ScreenType) -> Unit
) {
    fun init() {
        val ic_main_active = R.drawable.ic_main_active
        val ic_main_inactive = R.drawable.ic_main_inactive

        val ic_info_active = R.drawable.ic_info_active
        val ic_info_inactive = R.drawable.ic_info_inactive

        val ic_downloads_active = R.drawable.ic_downloads_active
        val ic_downloads_inactive = R.drawable.ic_downloads_inactive

        val ic_settings_active = R.drawable.ic_settings_active
        val ic_settings_inactive = R.drawable.ic_settings_inactive

        // For example, with screenType DOWNLOADS only icDownloads gets its active drawable, while
        // icMain, icInfo and icSettings get their inactive ones.
        binding.icMain.setImageResource(
            if (screenType == ScreenType.MAIN) {
                ic_main_active
            } else {
                ic_main_inactive
            }
        )

        binding.icDownloads.setImageResource(
            if (screenType == ScreenType.DOWNLOADS) {
                ic_downloads_active
            } else {
                ic_downloads_inactive
            }
        )

        binding.icInfo.setImageResource(
            if (screenType == ScreenType.INFO) {
                ic_info_active
            } else {
                ic_info_inactive
            }
        )

        binding.icSettings.setImageResource(
            if (screenType == ScreenType.SETTINGS) {
                ic_settings_active
            } else {
                ic_settings_inactive
            }
        )

        // Opacity follows the icons: 1f for the current tab and 0.5f for each other tab, so a
        // DOWNLOADS screen leaves mainBtn, infoBtn and settingsBtn dimmed.
        binding.mainBtn.alpha = if (screenType == ScreenType.MAIN) {
            1f
        } else {
            0.5f
        }
        binding.downloadsBtn.alpha = if (screenType == ScreenType.DOWNLOADS) {
            1f
        } else {
            0.5f
        }
        binding.infoBtn.alpha = if (screenType == ScreenType.INFO) {
            1f
        } else {
            0.5f
        }
        binding.settingsBtn.alpha = if (screenType == ScreenType.SETTINGS) {
            1f
        } else {
            0.5f
        }

        // Tapping the tab of the screen already shown does nothing, so onNewScreen is called only
        // for a different screen.
        binding.mainBtn.setOnClickListener {
            if (screenType != ScreenType.MAIN) {
                onNewScreen(ScreenType.MAIN)
            }
        }
        binding.downloadsBtn.setOnClickListener {
            if (screenType != ScreenType.DOWNLOADS) {
                onNewScreen(ScreenType.DOWNLOADS)
            }
        }
        binding.infoBtn.setOnClickListener {
            if (screenType != ScreenType.INFO) {
                onNewScreen(ScreenType.INFO)
            }
        }
        binding.settingsBtn.setOnClickListener {
            if (screenType != ScreenType.SETTINGS) {
                onNewScreen(ScreenType.SETTINGS)
            }
        }
    }
}
