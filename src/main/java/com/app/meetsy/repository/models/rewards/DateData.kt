/*
 * Holds eleven non-null String fields, all prefixed date_; generated equality, hashCode and copy
 * cover every one of them.
 */
package com.app.meetsy.repository.models.rewards

data class DateData(
    val date_author_id: String,
    val date_created_at: String,
    val date_day: String,
    val date_id: String,
    val date_lat: String,
    val date_lng: String,
    val date_location: String,
    val date_partner_id: String,
    val date_status: String,
    val date_time: String,
    val date_reg_number: String
)
