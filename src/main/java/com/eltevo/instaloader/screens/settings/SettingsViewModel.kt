/*
 * Lets the settings UI read and change stored settings without knowing how they are kept: every
 * member delegates straight to the SettingsRepository that is injected through the constructor.
 */
package com.eltevo.instaloader.screens.settings

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.eltevo.instaloader.screens.settings.data.SettingsRepository
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    var language: String
        get() = settingsRepository.language
        set(value) {
            settingsRepository.language = value
        }

    fun saveDocumentTreeUri(uri: Uri) {
        settingsRepository.saveDocumentTreeUri(uri)
    }

    fun getDocumentTreeUri() = settingsRepository.getDocumentTreeUri()
    fun getDocumentTreePath() = settingsRepository.getDocumentTreePath()

    /**
     * True only when the repository sees both the pending flag and a view count of exactly 3;
     * markRatingShown clears the flag for good.
     */
    fun isNeedShowRating() = settingsRepository.isNeedShowRating
    fun markRatingShown() {
        settingsRepository.isNeedShowRating = false
    }

    fun addMediaViewCount() {
        settingsRepository.addMediaViewCount()
    }
}
