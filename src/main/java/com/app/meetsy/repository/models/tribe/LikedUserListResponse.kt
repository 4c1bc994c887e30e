/*
 * Holds one like on a tribe post, pairing the like's ids and creation time with the liking user's
 * name and image.
 */
package com.app.meetsy.repository.models.tribe

data class LikedUserListResponse(
    val post_like_author_id: String,
    val post_like_created_at: String,
    val post_like_id: String,
    val post_like_post_id: String,
    val post_like_tribe_id: String,
    val user_id: String,
    val user_name: String,
    val user_profile_image: String
)
