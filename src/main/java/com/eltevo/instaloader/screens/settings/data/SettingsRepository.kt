package com.eltevo.instaloader.screens.settings.data

import android.net.Uri

interface SettingsRepository {
    var language: String

    fun saveDocumentTreeUri(uri: Uri)
    fun getDocumentTreeUri(): Uri?
    fun getDocumentTreePath(): String

    var isNeedShowRating: Boolean
    fun getMediaViewCount(): Int
    fun addMediaViewCount()
}
