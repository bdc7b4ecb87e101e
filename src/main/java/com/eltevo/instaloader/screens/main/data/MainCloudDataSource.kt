/*
 * Declares the remote calls for the main screen. Four fetches take a url and emit a list of
 * MediaResponse wrapped in ApiResponse, and one takes no arguments and fetches a ProviderResponse.
 */
package com.eltevo.instaloader.screens.main.data

import com.eltevo.instaloader.common.model.ApiResponse
import com.eltevo.instaloader.screens.main.remote.MediaResponse
import com.eltevo.instaloader.screens.main.remote.ProviderResponse
import kotlinx.coroutines.flow.Flow

interface MainCloudDataSource {
    fun getPhoto(url: String): Flow<ApiResponse<List<MediaResponse>>>

    fun getStories(url: String): Flow<ApiResponse<List<MediaResponse>>>

    fun getReels(url: String): Flow<ApiResponse<List<MediaResponse>>>

    fun getProfile(url: String): Flow<ApiResponse<List<MediaResponse>>>

    fun getAdsProvider(): Flow<ApiResponse<ProviderResponse>>
}
