/*
 * Names two media kinds, which Gson reads from the JSON strings "image" and "video".
 */
package com.eltevo.instaloader.screens.main.enums

import com.google.gson.annotations.SerializedName

enum class MediaType {
    @SerializedName("image") IMAGE, @SerializedName("video") VIDEO,
}
