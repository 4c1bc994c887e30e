/*
 * Holds a user's id, name and profile image for a reactions list.
 */
package com.app.meetsy.repository.models.tribe

data class TribeCommentReactionsUserListResponse(
    val user_id: String,
    val user_name: String,
    val user_profile_image: String
)
