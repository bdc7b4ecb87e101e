/*
 * Parcelable pairing of a downloaded file's MediaType and Uri, so it can be passed as a navigation
 * argument.
 */
package com.eltevo.instaloader.screens.downloads.model

import android.net.Uri
import android.os.Parcelable
import com.eltevo.instaloader.screens.main.enums.MediaType
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadsModel(
    val type: MediaType,
    val uri: Uri
) : Parcelable
