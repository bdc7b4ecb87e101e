/*
 * Keeps three LiveData streams for the downloads screen, fed by flows from DownloadsRepository:
 * results of saving a file, the list of saved files, and results of deleting one. Each public
 * method first posts Loading and then collects the matching repository flow in viewModelScope,
 * writing each emitted state to its LiveData. Collection ends when the ViewModel is cleared. Each
 * call starts its own collection, and the returned Job is not kept.
 */
package com.eltevo.instaloader.screens.downloads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.downloads.data.DownloadsRepository
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class DownloadsViewModel @Inject constructor(private val downloadsRepository: DownloadsRepository) :
    ViewModel() {
    private val _downloadResult = MutableLiveData<UiState<Int>>()
    val downloadResult: LiveData<UiState<Int>> = _downloadResult

    private val _deleteResult = MutableLiveData<UiState<Unit>>()
    val deleteResult: LiveData<UiState<Unit>> = _deleteResult

    private val _downloadedFiles = MutableLiveData<UiState<List<DownloadsModel>>>()
    val downloadedFiles: LiveData<UiState<List<DownloadsModel>>> = _downloadedFiles

    fun downloadFile(mediaModel: MediaModel) {
        _downloadResult.postValue(UiState.Loading())
        // onEach runs in the collector's context, the main dispatcher of viewModelScope, which is
        // why value can be set directly here instead of posted.
        downloadsRepository.saveMediaFile(mediaModel).onEach { state ->
            _downloadResult.value = state
        }.launchIn(viewModelScope)
    }

    fun loadDownloadedFiles() {
        _downloadedFiles.postValue(UiState.Loading())
        downloadsRepository.getDownloadedFiles().onEach { state ->
            _downloadedFiles.value = state
        }.launchIn(viewModelScope)
    }

    fun deleteFile(file: DownloadsModel) {
        _deleteResult.postValue(UiState.Loading())
        // Only the file's uri goes to the repository, so no other field of the model affects which
        // file is deleted.
        downloadsRepository.deleteFile(file.uri).onEach { state ->
            _deleteResult.value = state
        }.launchIn(viewModelScope)
    }
}
