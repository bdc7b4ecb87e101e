/*
 * Lists, deletes, downloads and migrates media files in the download folder, and reports each
 * operation as a cold Flow of UiState that runs on the IO dispatcher. The folder is the document
 * tree chosen in settings when one is set, and otherwise the default directory from the local data
 * source. Listing and saving resolve that folder again on every collection. Each of the four flows
 * catches exceptions inside itself and emits an Error holding the exception message or a fallback
 * string, so collectors receive failures as values rather than as thrown exceptions.
 */
package com.eltevo.instaloader.screens.downloads.data

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.main.model.MediaModel
import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSource
import com.eltevo.instaloader.screens.settings.data.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadsRepositoryImpl @Inject constructor(
    private val settingsRepository: SettingsRepository,
    internal val settingsLocalDataSource: SettingsLocalDataSource,
    @ApplicationContext internal val context: Context
) : DownloadsRepository {

    override fun getDownloadedFiles(): Flow<UiState<List<DownloadsModel>>> = flow {
        try {
            val documentTreeUri = settingsRepository.getDocumentTreeUri()

            val documentFile = if (documentTreeUri != null)
                // If the tree URI cannot be opened, the !! throws, and the catch below turns that
                // into an Error state.
                DocumentFile.fromTreeUri(context, documentTreeUri)!!
            else DocumentFile.fromFile(settingsLocalDataSource.getDefaultDirectory())

            // Only files whose MIME type contains "video" or "image" are kept. Entries with no
            // known type are dropped, so the type is non-null in the map below.
            val downloads = documentFile.listFiles()
                .filter { it.isFile && it.type?.isVideoOrImage() == true }
                .map {
                    // The match is by substring, so "video/mp4" maps to VIDEO and anything else
                    // that passed the filter, such as "image/jpeg", maps to IMAGE.
                    val mediaType =
                        if (it.type!!.contains("video")) MediaType.VIDEO
                        else MediaType.IMAGE
                    DownloadsModel(mediaType, it.uri)
                }
            emit(UiState.Success(downloads))
        } catch (e: Exception) {
            e.printStackTrace()
            val error = e.message ?: context.getString(R.string.something_went_wrong)
            emit(UiState.Error(error))
        }
    }.flowOn(Dispatchers.IO)

    private fun String.isVideoOrImage() = this.contains("video") || this.contains("image")

    override fun deleteFile(uri: Uri): Flow<UiState<Unit>> = flow {
        try {
            // For file-scheme URIs only the last path segment is used, and it is resolved against
            // the default directory.
            if (uri.scheme == "file") {
                uri.path!!.split("/").last().let {
                    val default = File(settingsLocalDataSource.getDefaultDirectory(), it)
                    default.delete()
                }
            } else {
                // Any other scheme is deleted through the content resolver as a document URI.
                DocumentsContract.deleteDocument(context.contentResolver, uri)
            }
            emit(UiState.Success(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            val error = e.message ?: context.getString(R.string.something_went_wrong)
            emit(UiState.Error(error))
        }
    }.flowOn(Dispatchers.IO)

    override fun saveMediaFile(mediaModel: MediaModel): Flow<UiState<Int>> = flow {
        // Set while the file is written, so that a download that fails midway leaves no partial
        // file behind.
        var partial: DocumentFile? = null
        try {
            // The file name is the hash of the download URL, so an existing file is not downloaded again
            val fileName = hashString(mediaModel.downloadUrl)

            val documentTreeUri = settingsRepository.getDocumentTreeUri()

            val documentFile = if (documentTreeUri != null)
                DocumentFile.fromTreeUri(context, documentTreeUri)!!
            else DocumentFile.fromFile(settingsLocalDataSource.getDefaultDirectory())

            // When a file with the hashed name already exists, the download is skipped and only
            // the final 100 is emitted.
            if (documentFile.findFile(fileName) == null) {
                // The MIME type follows the media type. If createFile returns null, the !! throws
                // into the catch below.
                val file = documentFile.createFile(
                    if (mediaModel.type == MediaType.VIDEO) {
                        "video/mp4"
                    } else {
                        "image/jpeg"
                    }, fileName
                )!!
                partial = file

                URL(mediaModel.downloadUrl).openConnection().let {
                    // URLConnection reports -1 when the server sends no length.
                    val fileLength = it.contentLength.toLong()

                    it.getInputStream()?.use { inputStream ->
                        context.contentResolver.openOutputStream(file.uri)?.use {
                            val buffer = ByteArray(8192)
                            var total: Long = 0
                            var progress = 0
                            do {
                                val bytesRead = inputStream.read(buffer)
                                if (bytesRead == -1) break
                                total += bytesRead
                                // A length that the server does not give (-1) shows no progress.
                                if (fileLength > 0) (total * 100 / fileLength).toInt().let {
                                    if (it != progress) {
                                        progress = it
                                        emit(UiState.Success(progress))
                                    }
                                }
                                it.write(buffer, 0, bytesRead)
                            } while (true)
                        }
                    }
                }
                // This is cleared only after both streams are closed, so the catch deletes a file
                // only while it is incomplete.
                partial = null
            }

            // The final 100 is also sent for an already existing file. distinctUntilChanged drops
            // it when the last progress value was already 100.
            emit(UiState.Success(100))
        } catch (e: Exception) {
            e.printStackTrace()
            // A cancelled save keeps its file: another save of the same URL may be writing to it.
            if (e !is CancellationException) partial?.delete()
            val error = e.message ?: context.getString(R.string.something_went_wrong)
            emit(UiState.Error(error))
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)

    override fun migrateFiles(): Flow<UiState<Unit>> = flow {
        try {
            // The old folder in internal storage is copied file by file into the default
            // directory, and a same-named target is overwritten. If any copy throws,
            // deleteRecursively is skipped and the old files remain.
            val oldFolder = File(context.filesDir, "downloads")
            val newDirectory = settingsLocalDataSource.getDefaultDirectory()
            if (oldFolder.exists()) {
                oldFolder.listFiles()!!.forEach {
                    if (it.isFile) {
                        val inputStream = FileInputStream(it)
                        inputStream.use { _ ->
                            val outputStream = FileOutputStream(File(newDirectory, it.name))
                            outputStream.use {
                                inputStream.copyTo(outputStream)
                            }
                        }
                    }
                }
                oldFolder.deleteRecursively()
            }
            emit(UiState.Success(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            val error = e.message ?: context.getString(R.string.something_went_wrong)
            emit(UiState.Error(error))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The SHA-256 digest is turned into lowercase hex with two characters per byte, 64 in all. The
     * %02x format pads a byte like 0x0a to "0a", so the name always has a fixed length.
     */
    private fun hashString(str: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(str.toByteArray(Charsets.UTF_8))
        return hashBytes.joinToString("") { "%02x".format(it) }
    }

}
