/*
 * Makes a data, message and status response parcelable, so it can pass through a Parcel, with its
 * three fields written and read in one fixed order.
 */
package com.app.meetsy.repository.models.home

import android.os.Parcel
import android.os.Parcelable

data class PojoBlimpsListResponse(
    val data: BlimpsData,
    val message: String,
    val status: Int
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side misaligns
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        BlimpsData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // BlimpsData is written inline, without a class name
        data.writeToParcel(parcel, flags)
        parcel.writeString(message)
        parcel.writeInt(status)
    }

    /**
     * Zero means no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PojoBlimpsListResponse> {
        override fun createFromParcel(parcel: Parcel): PojoBlimpsListResponse {
            return PojoBlimpsListResponse(parcel)
        }

        override fun newArray(size: Int): Array<PojoBlimpsListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
