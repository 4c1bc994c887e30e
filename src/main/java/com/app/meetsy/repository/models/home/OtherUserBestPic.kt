/*
 * Holds one of another user's pictures along with whether it is liked.
 */
package com.app.meetsy.repository.models.home

data class OtherUserBestPic(
    val author_id: String,
    val image: String,
    val pi_id: String,
    val pi_user_id: String,
    val type: String,
    val isLiked: Boolean
)
