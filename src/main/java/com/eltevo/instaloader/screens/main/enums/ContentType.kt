/*
 * Lists four content kinds: photos, stories, reels and profiles.
 */
package com.eltevo.instaloader.screens.main.enums

enum class ContentType {
    PHOTO, STORIES, REELS, PROFILE,
}
