/*
 * Holds an image reference with its caption and an integer type that defaults to 1, and makes it
 * Parcelable. The Creator rebuilds it from a Parcel that writeToParcel has filled.
 */
package com.app.meetsy.repository.models

import android.os.Parcel
import android.os.Parcelable

data class ImagePreview (val image : String = "", val caption : String = "" ,val imageType : Int = 1) : Parcelable{
    class Creator : Parcelable.Creator<ImagePreview> {
        override fun createFromParcel(parcel: Parcel): ImagePreview {
            // Reads image, caption and then the int type, matching the order in writeToParcel;
            // reordering either side would shift the fields.
            return ImagePreview(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ImagePreview?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePreview> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(caption)
        parcel.writeInt(imageType)
    }

    override fun describeContents(): Int {
        return 0
    }

}
