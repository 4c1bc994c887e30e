/*
 * Bundles a count with an optional list of BlimpsListResponse and makes it Parcelable; the parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.app.meetsy.repository.models.home

import android.os.Parcel
import android.os.Parcelable

data class BlimpsData(
    val count: Int,
    val data: List<BlimpsListResponse>?
) : Parcelable {
    // The list is stored as a null flag (0/1), then its size, then each element in turn
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { BlimpsListResponse.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // Flag 0 marks a null list, so null and an empty list (flag 1, size 0) stay distinct.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                // Items are written inline, so the reader uses the size to know how many to
                // create.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlimpsData> {
        override fun createFromParcel(parcel: Parcel): BlimpsData {
            return BlimpsData(parcel)
        }

        override fun newArray(size: Int): Array<BlimpsData?> {
            return arrayOfNulls(size)
        }
    }
}
