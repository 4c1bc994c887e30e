/*
 * Holds a country's name, dial code and code, all defaulting to empty, and makes it Parcelable.
 * writeToParcel writes the three strings, and the Creator reads them back in the same order.
 */
package com.app.meetsy.repository.models

import android.os.Parcel
import android.os.Parcelable

data class Country (val name : String = "", val dial_code : String = "" ,val code : String = "") : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(dial_code)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads must follow the write order name, dial_code, code, or the values land in the
            // wrong fields.
            return Country(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }
}
