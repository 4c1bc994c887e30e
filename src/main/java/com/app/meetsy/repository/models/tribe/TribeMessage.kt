/*
 * Represents one tribe chat message, with its author, reply, reaction and like data, and carries
 * it across Android Parcels. The private Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so any field added, removed or reordered must change in both places.
 * The platform rebuilds instances through CREATOR, and isStar can also be reached through star.
 */
package com.app.meetsy.repository.models.tribe

import android.os.Parcel
import android.os.Parcelable

data class TribeMessage(
    val tc_author_id: String,
    val tc_id: String,
    var tc_message: String,
    val tc_message_created_at: String?,
    val tc_message_type: String,
    val tc_tribe_id: String,
    val user_id: String,
    val user_name: String,
    val user_profile_image: String,
    var tc_is_edited: String,
    var isStar: Boolean,
    var commentCount: String,
    var likeCount: String,
    var tc_message_is_replied: String,
    var tc_replied_message_id: String,
    var tribe_chat_replied_message: String,
    var replied_message_user_name: String,
    var replied_message_user_id: String,
    var tribe_chat_replied_message_type: String,
    var tc_post_text: String,
    val react: ArrayList<TribeChatReact>?,
    val likedUser: ArrayList<Int>,
    val tc_message_thumbnail: String = "", // Default empty string
    val user_display_name: String = "",
    val user_role: String = ""
) : Parcelable {
    /**
     * Another name for isStar; without the JvmName, this setter and isStar's setter would both
     * compile to setStar and clash on the JVM.
     */
    var star: Boolean
        get() = isStar
        @JvmName("setStarFlag") set(value) { isStar = value }

    /**
     * Every string except tc_message_created_at goes through !!, so a null in any of those slots
     * throws instead of building a message.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // A presence flag precedes the size and the elements
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size follows a flag of 1; for example, flag 1 and size 2 are followed by two
            // TribeChatReact records read back in order.
            val size = parcel.readInt()
            ArrayList<TribeChatReact>(size).apply {
                repeat(size) { add(TribeChatReact.CREATOR.createFromParcel(parcel)) }
            }
        },
        kotlin.run {
            // likedUser is non-null, so it has no presence flag; an empty list is just a size of
            // 0.
            val size = parcel.readInt()
            ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tc_author_id)
        parcel.writeString(tc_id)
        parcel.writeString(tc_message)
        parcel.writeString(tc_message_created_at)
        parcel.writeString(tc_message_type)
        parcel.writeString(tc_tribe_id)
        parcel.writeString(user_id)
        parcel.writeString(user_name)
        parcel.writeString(user_profile_image)
        parcel.writeString(tc_is_edited)
        // The Boolean is written as an int, and the reader takes any non-zero value as true.
        parcel.writeInt(if (isStar) 1 else 0)
        parcel.writeString(commentCount)
        parcel.writeString(likeCount)
        parcel.writeString(tc_message_is_replied)
        parcel.writeString(tc_replied_message_id)
        parcel.writeString(tribe_chat_replied_message)
        parcel.writeString(replied_message_user_name)
        parcel.writeString(replied_message_user_id)
        parcel.writeString(tribe_chat_replied_message_type)
        parcel.writeString(tc_post_text)
        // A null list is written as the flag 0 alone, which is distinct from the flag 1 followed
        // by size 0 for an empty list.
        if (react != null) {
            parcel.writeInt(1)
            parcel.writeInt(react.size)
            react.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(likedUser.size)
        likedUser.forEach { parcel.writeInt(it) }
        parcel.writeString(tc_message_thumbnail)
        parcel.writeString(user_display_name)
        parcel.writeString(user_role)
    }

    /**
     * Returns 0 because no field holds special contents such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TribeMessage> {
        override fun createFromParcel(parcel: Parcel): TribeMessage {
            return TribeMessage(parcel)
        }

        /**
         * Gives a null-filled array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<TribeMessage?> {
            return arrayOfNulls(size)
        }
    }
}
