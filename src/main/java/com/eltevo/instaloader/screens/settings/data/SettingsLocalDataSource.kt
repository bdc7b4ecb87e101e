/*
 * Declares the persisted settings and the media-view counter that the repository reads, plus a
 * fallback download directory.
 */
package com.eltevo.instaloader.screens.settings.data

import android.net.Uri
import java.io.File

interface SettingsLocalDataSource {

    var language: String

    fun saveDocumentTreeUri(uri: Uri)
    fun getDocumentTreeUri(): Uri?
    fun getDefaultDirectory(): File
    var isNeedShowRating: Boolean
    fun getMediaViewCount(): Int
    fun addMediaViewCount()
}
