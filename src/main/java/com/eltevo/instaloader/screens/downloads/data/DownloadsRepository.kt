/*
 * Declares the downloads data operations: migrating, listing, saving and deleting files. Each
 * returns a Flow of UiState, so callers observe the result or failure of each call as a stream.
 */
package com.eltevo.instaloader.screens.downloads.data

import android.net.Uri
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel
import kotlinx.coroutines.flow.Flow

interface DownloadsRepository {

    fun migrateFiles(): Flow<UiState<Unit>>

    fun getDownloadedFiles(): Flow<UiState<List<DownloadsModel>>>

    fun saveMediaFile(media: MediaModel): Flow<UiState<Int>>

    fun deleteFile(file: Uri): Flow<UiState<Unit>>

}
