/*
 * Holds one match entry; every field, even the age and timestamps, is a non-null String.
 */
package com.app.meetsy.repository.models.matches

data class GetMatchesResponse(
    val bestPic: String,
    val likes_author_id: String,
    val likes_created_at: String,
    val likes_id: String,
    val likes_other_user: String,
    val likes_status: String,
    val user_age: String,
    val user_display_name: String,
    val user_id: String,
    val user_name: String
)
