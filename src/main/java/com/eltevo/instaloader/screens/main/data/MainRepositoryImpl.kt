/*
 * Turns the cloud data source's ApiResponse flows into UiState flows for the screen: each public
 * getter passes its url to the matching data-source call and maps every emission. Media lookups
 * share one mapping, while the ads-provider call has its own. The injected context is used only to
 * build error messages.
 */
package com.eltevo.instaloader.screens.main.data

import android.content.Context
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.model.ApiResponse
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.main.model.MediaModel
import com.eltevo.instaloader.screens.main.model.toMediaModel
import com.eltevo.instaloader.screens.main.remote.MediaResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class MainRepositoryImpl @Inject constructor(
    private val mainCloudDataSource: MainCloudDataSource,
    @ApplicationContext val context: Context,
) : MainRepository {

    /**
     * The four media getters differ only in which data-source call they wrap; Flow.map is lazy, so
     * nothing is mapped until the result is collected.
     */
    override fun getPhoto(url: String): Flow<UiState<List<MediaModel>>> {
        return mapToMediaModel(mainCloudDataSource.getPhoto(url))
    }

    override fun getStories(url: String): Flow<UiState<List<MediaModel>>> {
        return mapToMediaModel(mainCloudDataSource.getStories(url))
    }

    override fun getReels(url: String): Flow<UiState<List<MediaModel>>> {
        return mapToMediaModel(mainCloudDataSource.getReels(url))
    }

    override fun getProfile(url: String): Flow<UiState<List<MediaModel>>> {
        return mapToMediaModel(mainCloudDataSource.getProfile(url))
    }

    override fun getAdsProvider(): Flow<UiState<String>> {
        // Unlike media lookups, every error here, a 500 included, uses
        // apiResponse.toString(context).
        return mainCloudDataSource.getAdsProvider().map { apiResponse ->
            when (apiResponse) {
                is ApiResponse.Error -> UiState.Error(apiResponse.toString(context))
                is ApiResponse.Success -> UiState.Success(
                    apiResponse.data.provider
                )
            }
        }

    }

    private fun mapToMediaModel(
        input: Flow<ApiResponse<List<MediaResponse>>>,
    ): Flow<UiState<List<MediaModel>>> {
        // Success lists are converted element by element in order, so an empty response becomes
        // Success of an empty list, not an error.
        return input.map { apiResponse ->
            when (apiResponse) {
                is ApiResponse.Error -> {
                    // A 500 response is reported as an invalid link
                    when (apiResponse.code) {
                        500 -> UiState.Error(context.getString(R.string.invalid_link))
                        else -> UiState.Error(apiResponse.toString(context))
                    }
                }
                is ApiResponse.Success -> UiState.Success(
                    apiResponse.data.map { it.toMediaModel() })
            }
        }
    }
}
