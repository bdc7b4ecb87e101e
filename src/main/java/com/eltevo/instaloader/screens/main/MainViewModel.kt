package com.eltevo.instaloader.screens.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.downloads.data.DownloadsRepository
import com.eltevo.instaloader.screens.main.data.MainRepository
import com.eltevo.instaloader.screens.main.enums.ContentType
import com.eltevo.instaloader.screens.main.model.MediaModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Defaults are photo content and an empty search string. mediaList stays unset until the first
 * load.
 */
class MainViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val downloadsRepository: DownloadsRepository,
) : ViewModel() {
    private val _mediaList = MutableLiveData<UiState<List<MediaModel>>>()
    val mediaList: LiveData<UiState<List<MediaModel>>>
        get() = _mediaList

    private val _selectedContent = MutableLiveData(ContentType.PHOTO)
    val selectedContent: LiveData<ContentType>
        get() = _selectedContent

    private val _search = MutableLiveData<String>("")
    val search: LiveData<String>
        get() = _search

    fun updateSearch(search: String) {
        // setValue needs the main thread.
        this._search.value = search
    }


    fun selectContent(contentType: ContentType) {
        _selectedContent.value = contentType
    }

    fun loadPhoto(url: String) {
        // Loading is posted so this can be called from any thread. Results are then set directly,
        // because onEach runs in viewModelScope, which is on the main dispatcher.
        _mediaList.postValue(UiState.Loading())
        // Each call starts another collector. Earlier ones keep writing until their flows end or
        // the ViewModel is cleared.
        mainRepository
            .getPhoto(url)
            .onEach {
                _mediaList.value = it
            }.launchIn(viewModelScope)
    }

    fun loadStories(url: String) {
        _mediaList.postValue(UiState.Loading())
        mainRepository
            .getStories(url)
            .onEach {
                _mediaList.value = it
            }.launchIn(viewModelScope)
    }

    fun loadReels(url: String) {
        _mediaList.postValue(UiState.Loading())
        mainRepository
            .getReels(url)
            .onEach {
                _mediaList.value = it
            }.launchIn(viewModelScope)
    }

    fun loadProfile(url: String) {
        _mediaList.postValue(UiState.Loading())
        mainRepository
            .getProfile(url)
            .onEach {
                _mediaList.value = it
            }.launchIn(viewModelScope)
    }

    fun migrateFiles() {
        // This runs in its own IO scope rather than viewModelScope, so the migration outlives this
        // ViewModel and is never cancelled here.
        downloadsRepository
            .migrateFiles()
            .launchIn(CoroutineScope(Dispatchers.IO))
    }
}
