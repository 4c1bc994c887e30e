/*
 * Carries the fields sent to create a date, and can be passed between Android components as a
 * Parcelable.
 */
package com.app.meetsy.repository.models.rewards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class PojoAddDate(
    val date_partner_id: String,
    val date_lat: String,
    val date_lng: String,
    val date_location: String,
    val schedules: @RawValue List<Any>,
    val screenshot_ids: List<String>
) : Parcelable
