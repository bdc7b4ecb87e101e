/*
 * Keeps settings in a named MMKV key-value store opened in multi-process mode, so other processes
 * using the same ID see the same values. Each property maps to one key, with a default for when
 * that key is absent: the default locale's language, a null URI, true for the rating flag and 0
 * for the view count.
 */
package com.eltevo.instaloader.screens.settings.data

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.net.toUri
import com.eltevo.instaloader.common.data.AbstractBaseLocalDataSource
import com.tencent.mmkv.MMKV
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject

class SettingsLocalDataSourceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AbstractBaseLocalDataSource(), SettingsLocalDataSource {

    private val storage by lazy {
        MMKV.mmkvWithID("SettingsLocalDataSource", MMKV.MULTI_PROCESS_MODE)
    }

    override var language: String
        get() = storage.decodeString("language") ?: Locale.getDefault().language
        set(value) = storage.encode("language", value)

    override fun saveDocumentTreeUri(uri: Uri) {
        storage.encode("documentTree", uri.toString())
    }

    override fun getDocumentTreeUri(): Uri? {
        return storage.decodeString("documentTree", null)?.toUri()
    }

    override fun getDefaultDirectory(): File {
        // Used when no tree URI is saved: an IgSaver folder under the public Downloads directory,
        // created if missing.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "IgSaver")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    override var isNeedShowRating: Boolean
        get() = storage.decodeBool("needShowRating", true)
        set(value) = storage.encode("needShowRating", value)

    override fun getMediaViewCount(): Int {
        return storage.decodeInt("mediaViewCount", 0)
    }

    /**
     * Reads and then writes the stored count, so 2 becomes 3, which is the value the repository's
     * rating check waits for.
     */
    override fun addMediaViewCount() {
        storage.encode("mediaViewCount", getMediaViewCount() + 1)
    }
}
