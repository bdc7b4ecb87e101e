/*
 * Implements MainCloudDataSource by passing each request to ServerApi inside safeApiCall from
 * AbstractBaseCloudDataSource, which yields the Flow of ApiResponse that each method returns. The
 * url reaches the server unchanged, and ServerApi arrives through constructor injection.
 */
package com.eltevo.instaloader.screens.main.data

import com.eltevo.instaloader.common.data.AbstractBaseCloudDataSource
import com.eltevo.instaloader.common.model.ApiResponse
import com.eltevo.instaloader.retrofit.api.ServerApi
import com.eltevo.instaloader.screens.main.remote.MediaResponse
import com.eltevo.instaloader.screens.main.remote.ProviderResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MainCloudDataSourceImpl @Inject constructor(
    private val serverApi: ServerApi
) : AbstractBaseCloudDataSource(), MainCloudDataSource {
    /**
     * The lambda is passed uncalled, so the server request runs only when safeApiCall invokes it.
     */
    override fun getPhoto(url: String): Flow<ApiResponse<List<MediaResponse>>> =
        safeApiCall(call = { serverApi.getPhoto(url) })

    override fun getStories(url: String): Flow<ApiResponse<List<MediaResponse>>> =
        safeApiCall(call = { serverApi.getStories(url) })

    override fun getReels(url: String): Flow<ApiResponse<List<MediaResponse>>> =
        safeApiCall(call = { serverApi.getReels(url) })

    override fun getProfile(url: String): Flow<ApiResponse<List<MediaResponse>>> =
        safeApiCall(call = { serverApi.getProfile(url) })

    override fun getAdsProvider(): Flow<ApiResponse<ProviderResponse>> =
        safeApiCall(call = { serverApi.getAdsProvider() })
}
