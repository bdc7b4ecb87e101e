/*
 * Gson target for a JSON reply that carries a single provider string.
 */
package com.eltevo.instaloader.screens.main.remote

import com.google.gson.annotations.SerializedName

data class ProviderResponse(
    @SerializedName("provider")
    val provider: String,
)
