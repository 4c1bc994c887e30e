/*
 * Describes one blimp list item together with its author's user fields, its like and view counts
 * and its flags, and passes it between components through hand-written Parcelable code.
 * writeToParcel writes the strings in declaration order and writes the userConnected flag last as
 * an Int. The private Parcel constructor reads the fields back in that same order, so any change
 * to one list must be matched in the other. CREATOR rebuilds instances through that constructor.
 */
package com.app.meetsy.repository.models.home

import android.os.Parcel
import android.os.Parcelable

data class BlimpsListResponse(
    val blimps_id: String,
    val blimp_author_id: String,
    val blimp_url: String,
    val blimp_type: String,
    val blimp_thumbnail: String?,
    val blimp_description: String,
    val blimp_created_at: String?,
    val blimp_status: String,
    val category_name: String,
    val user_id: String,
    val user_name: String,
    val user_display_name: String,
    val user_profile_image: String,
    val user_role: String,
    var likeCount: String,
    val viewCount: String,
    var is_liked: String,
    var is_flirted: String,
    val isViewed: String,
    val like_status: String?,
    var userConnected: Boolean = false
) : Parcelable {
    /**
     * Non-null fields are unwrapped with !!. Only blimp_thumbnail, blimp_created_at and
     * like_status may come back null, which matches their nullable types.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * The var property already generates setUserConnected for Java callers, so this function needs
     * a different JVM name to avoid a signature clash.
     */
    @JvmName("setUserConnectedFlag") fun setUserConnected(connected: Boolean) { userConnected = connected }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blimps_id)
        parcel.writeString(blimp_author_id)
        parcel.writeString(blimp_url)
        parcel.writeString(blimp_type)
        parcel.writeString(blimp_thumbnail)
        parcel.writeString(blimp_description)
        parcel.writeString(blimp_created_at)
        parcel.writeString(blimp_status)
        parcel.writeString(category_name)
        parcel.writeString(user_id)
        parcel.writeString(user_name)
        parcel.writeString(user_display_name)
        parcel.writeString(user_profile_image)
        parcel.writeString(user_role)
        parcel.writeString(likeCount)
        parcel.writeString(viewCount)
        parcel.writeString(is_liked)
        parcel.writeString(is_flirted)
        parcel.writeString(isViewed)
        parcel.writeString(like_status)
        // The flag is stored as an Int: true becomes 1 and false becomes 0. The constructor maps
        // any nonzero value back to true.
        parcel.writeInt(if (userConnected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlimpsListResponse> {
        override fun createFromParcel(parcel: Parcel): BlimpsListResponse {
            return BlimpsListResponse(parcel)
        }

        override fun newArray(size: Int): Array<BlimpsListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
