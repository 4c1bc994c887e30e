/*
 * Holds one reaction on a tribe chat message, along with the reacting user's id and name, and
 * parcels it by hand. writeToParcel writes the eight strings in declaration order, and the private
 * constructor reads them back in that exact order.
 */
package com.app.meetsy.repository.models.tribe

import android.os.Parcel
import android.os.Parcelable

data class TribeChatReact(
    val tc_react_author_id: String,
    val tc_react_created_at: String,
    val tc_react_emote: String,
    val tc_react_id: String,
    val tc_react_message_id: String,
    val tc_react_tribe_id: String,
    val user_id: String,
    val user_name: String
) : Parcelable {
    /**
     * Each read is unwrapped with !!. This works because every field is non-null and is therefore
     * always written as a non-null string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tc_react_author_id)
        parcel.writeString(tc_react_created_at)
        parcel.writeString(tc_react_emote)
        parcel.writeString(tc_react_id)
        parcel.writeString(tc_react_message_id)
        parcel.writeString(tc_react_tribe_id)
        parcel.writeString(user_id)
        parcel.writeString(user_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR builds instances through the private Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TribeChatReact> {
        override fun createFromParcel(parcel: Parcel): TribeChatReact {
            return TribeChatReact(parcel)
        }

        override fun newArray(size: Int): Array<TribeChatReact?> {
            return arrayOfNulls(size)
        }
    }
}
