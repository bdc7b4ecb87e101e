/*
 * Implements SettingsRepository on top of SettingsLocalDataSource and passes most calls straight
 * through. It adds two rules: it turns the saved tree URI, or the default directory, into a
 * readable folder path, and it gates the rating prompt on the view counter.
 */
package com.eltevo.instaloader.screens.settings.data

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import javax.inject.Inject

class SettingsRepositoryImpl @Inject constructor(
    private val settingsLocalDataSource: SettingsLocalDataSource
) : SettingsRepository {

    override var language: String
        get() = settingsLocalDataSource.language
        set(value) {
            settingsLocalDataSource.language = value
        }

    override fun saveDocumentTreeUri(uri: Uri) {
        settingsLocalDataSource.saveDocumentTreeUri(uri)
    }

    override fun getDocumentTreeUri(): Uri? = settingsLocalDataSource.getDocumentTreeUri()
    override fun getDocumentTreePath(): String {
        // A file URI built from the default directory has no "/tree/" prefix, so its path is
        // returned unchanged.
        val uri = getDocumentTreeUri() ?: DocumentFile.fromFile(settingsLocalDataSource.getDefaultDirectory()).uri

        var path = uri.path!!

        // Only document tree paths ("/tree/<volume>:<dir>") are mapped to storage paths
        if (path.startsWith("/tree/")) {
            val treePath = path.replace("/tree/", "")

            if (treePath.startsWith("primary:")) {
                val parts = treePath.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // "primary:Download/IgSaver" gives "/storage/emulated/0/Download/IgSaver"; a bare
                // "primary:" leaves one part once the empty trailing part is dropped, which gives
                // the storage root.
                return if (parts.size < 2) "/storage/emulated/0" else "/storage/emulated/0/" + parts[1]
            }

            // Any other volume is placed at the root under its name, so "XXXX:Music" gives
            // "/XXXX/Music".
            if (treePath.contains(":")) {
                val sdCardName = treePath.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val rootDir = treePath.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                path = if (rootDir.size < 2) "/$sdCardName" else "/$sdCardName/${rootDir[1]}"
            }
        }

        return path
    }

    /**
     * The getter is true only while the flag is set and the count is exactly 3, so once the count
     * passes 3 it stays false.
     */
    override var isNeedShowRating: Boolean
        get() = settingsLocalDataSource.isNeedShowRating && settingsLocalDataSource.getMediaViewCount() == 3
        set(value) {
            settingsLocalDataSource.isNeedShowRating = value
        }

    override fun getMediaViewCount(): Int {
        return settingsLocalDataSource.getMediaViewCount()
    }

    override fun addMediaViewCount() {
        settingsLocalDataSource.addMediaViewCount()
    }
}
