/*
 * Gson target for one media item in a JSON reply; the JSON key download_url maps to downloadUrl,
 * and toMediaModel copies the result into MediaModel.
 */
package com.eltevo.instaloader.screens.main.remote

import com.eltevo.instaloader.screens.main.enums.MediaType
import com.google.gson.annotations.SerializedName

data class MediaResponse(
    @SerializedName("type")
    val type: MediaType,

    @SerializedName("image")
    val image: String,

    @SerializedName("download_url")
    val downloadUrl: String,

    @SerializedName("video")
    val video: String?,
)
