/*
 * Hilt module in the singleton component that supplies one shared OkHttpClient with
 * InternetInterceptor added, and one ServerApi built on that client.
 */
package com.eltevo.instaloader.retrofit.di

import com.eltevo.instaloader.BuildConfig
import com.eltevo.instaloader.retrofit.api.ServerApi
import com.eltevo.instaloader.retrofit.interceptor.InternetInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    @Provides
    @Singleton
    fun createHttpClient(internetInterceptor: InternetInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(internetInterceptor)
            .build()

    /**
     * Responses are parsed with Gson and the base URL comes from the build configuration; Retrofit
     * rejects a base URL whose path does not end in a slash.
     */
    @Provides
    @Singleton
    fun createServerApi(okHttpClient: OkHttpClient): ServerApi =
        Retrofit.Builder()
            .baseUrl(BuildConfig.BACKEND_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServerApi::class.java)
}
