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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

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

    // The last state that the main screen showed, so that a view made again doesn't repeat its alert.
    var shownState: UiState<List<MediaModel>>? = null

    // The load in progress; a new load cancels it, so an earlier result can't replace a newer one.
    private var load: Job? = null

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
        // Loading is emitted by the same collection as the results, so it always comes first. Called
        // on the main thread, as `load` is kept unguarded; onEach runs in viewModelScope, on the main
        // dispatcher.
        load?.cancel()
        load = mainRepository
            .getPhoto(url)
            .onStart { emit(UiState.Loading()) }
            .onEach {
                _mediaList.value = it
            }.launchIn(viewModelScope)
    }

    fun loadStories(url: String) {
        load?.cancel()
        load = mainRepository
            .getStories(url)
            .onStart { emit(UiState.Loading()) }
            .onEach {
                _mediaList.value = it
            }.launchIn(viewModelScope)
    }

    fun loadReels(url: String) {
        load?.cancel()
        load = mainRepository
            .getReels(url)
            .onStart { emit(UiState.Loading()) }
            .onEach {
                _mediaList.value = it
            }.launchIn(viewModelScope)
    }

    fun loadProfile(url: String) {
        load?.cancel()
        load = mainRepository
            .getProfile(url)
            .onStart { emit(UiState.Loading()) }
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
