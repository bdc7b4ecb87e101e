/*
 * Declares what the main screen's data layer exposes: the four url-based fetches as lists of
 * MediaModel in UiState, and the ads provider as a String.
 */
package com.eltevo.instaloader.screens.main.data

import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.main.model.MediaModel
import kotlinx.coroutines.flow.Flow

interface MainRepository {
    fun getPhoto(url: String): Flow<UiState<List<MediaModel>>>

    fun getStories(url: String): Flow<UiState<List<MediaModel>>>

    fun getReels(url: String): Flow<UiState<List<MediaModel>>>

    fun getProfile(url: String): Flow<UiState<List<MediaModel>>>

    fun getAdsProvider(): Flow<UiState<String>>
}
