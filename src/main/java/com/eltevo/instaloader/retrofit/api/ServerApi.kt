/*
 * Declares Retrofit suspend calls that all read the same media endpoint, passing the link as the
 * input query. The stories and profile calls also send a true flag, while the ads call targets a
 * full address.
 */
package com.eltevo.instaloader.retrofit.api

import com.eltevo.instaloader.screens.main.remote.MediaResponse
import com.eltevo.instaloader.screens.main.remote.ProviderResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ServerApi {
    @GET("/api/get-medias")
    suspend fun getPhoto(
        @Query("input")
        url: String,
    ): Response<List<MediaResponse>>

    @GET("/api/get-medias")
    suspend fun getStories(
        @Query("input")
        url: String,
        @Query("load_stories")
        stories: Boolean = true,
    ): Response<List<MediaResponse>>

    @GET("/api/get-medias")
    suspend fun getProfile(
        @Query("input")
        url: String,
        @Query("load_avatar")
        avatar: Boolean = true,
    ): Response<List<MediaResponse>>

    @GET("/api/get-medias")
    suspend fun getReels(
        @Query("input")
        url: String,
    ): Response<List<MediaResponse>>

    @GET
    suspend fun getAdsProvider(
        @Url url: String = "https://ads-manager.example/api/get-ads-provider"
    ): Response<ProviderResponse>

}
