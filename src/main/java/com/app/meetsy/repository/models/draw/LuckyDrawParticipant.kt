/*
 * Describes one draw participant as flat fields: the date record's columns, then email, id, name
 * and profile image for the u1/user1 and u2/user2 sides.
 */
package com.app.meetsy.repository.models.draw

/**
 * Every field is a non-null String, including date_lat and date_lng, which must be parsed before
 * numeric use.
 */
data class LuckyDrawParticipant(
    val date_author_id: String,
    val date_created_at: String,
    val date_day: String,
    val date_id: String,
    val date_lat: String,
    val date_lng: String,
    val date_location: String,
    val date_partner_id: String,
    val date_reg_number: String,
    val date_room_id: String,
    val date_status: String,
    val date_time: String,
    val u1_user_email: String,
    val u1_user_id: String,
    val u1_user_name: String,
    val u2_user_email: String,
    val u2_user_id: String,
    val u2_user_name: String,
    val user1_profile_image: String,
    val user2_profile_image: String
)
