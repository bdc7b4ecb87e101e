/*
 * Lists four screens: main, downloads, info and settings.
 */
package com.eltevo.instaloader.screens.main.enums

enum class ScreenType {
    MAIN, DOWNLOADS, INFO, SETTINGS,
}
