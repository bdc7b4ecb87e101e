/*
 * Holds one media item and implements Parcelable by hand so it can move between screens.
 * writeToParcel writes the type's name, then three strings, and Creator reads them back in that
 * order. toMediaModel copies a MediaResponse into this model field by field.
 */
package com.eltevo.instaloader.screens.main.model

import android.os.Parcel
import android.os.Parcelable
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.main.remote.MediaResponse

data class MediaModel(
    val type: MediaType,
    val image: String,
    val downloadUrl: String,
    val video: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name and read back with valueOf, so renaming a constant breaks
        // parcels written before the rename.
        parcel.writeString(type.name)
        parcel.writeString(image)
        parcel.writeString(downloadUrl)
        parcel.writeString(video)
    }

    class Creator : Parcelable.Creator<MediaModel> {
        /**
         * The reads must follow the write order; the !! calls throw on a null type, image or
         * downloadUrl, while video may be null.
         */
        override fun createFromParcel(source: Parcel): MediaModel =
            MediaModel(
                type = MediaType.valueOf(source.readString()!!),
                image = source.readString()!!,
                downloadUrl = source.readString()!!,
                video = source.readString(),
            )

        override fun newArray(size: Int): Array<out MediaModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = Creator()
    }
}

fun MediaResponse.toMediaModel(): MediaModel =
    MediaModel(
        this.type,
        this.image,
        this.downloadUrl,
        this.video,
    )
