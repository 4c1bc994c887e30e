/*
 * Parcelable image entry with a mutable liked flag; @Parcelize generates the parcel code, and
 * imageId returns pi_id.
 */
package com.app.meetsy.repository.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PojoImagePreview2(
    val image: String,
    val pi_id: String,
    var isLiked: Boolean
) : Parcelable {
    val imageId: String
        get() = pi_id
}
