/*
 * Immutable value holding five required String fields describing one date room.
 */
package com.app.meetsy.repository.models.draw

data class LuckyDrawDate(
    val date_room_author_id: String,
    val date_room_created_at: String,
    val date_room_id: String,
    val date_room_status: String,
    val date_room_timer: String
)
