/*
 * Carries a pair of Int values, title and description, between screens through a hand-written
 * Parcelable implementation.
 */
package com.eltevo.instaloader.screens.info.model

import android.os.Parcel
import android.os.Parcelable

data class InfoModel(
    val title: Int,
    val description: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(title)
        out.writeInt(description)
    }

    companion object CREATOR : Parcelable.Creator<InfoModel> {
        override fun createFromParcel(parcel: Parcel): InfoModel {
            return InfoModel(parcel)
        }

        override fun newArray(size: Int): Array<InfoModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes, title then description; reordering either side
     * would swap the two values.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readInt(),
        description = parcel.readInt(),
    )
}
