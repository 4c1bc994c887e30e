/*
 * Holds one comment reply plus author name and image; all fields are Strings except likedUsers, an
 * integer list.
 */
package com.app.meetsy.repository.models.tribe

data class RepliesResult(
    val comment_reply_author_id: String,
    val comment_reply_comment_id: String,
    val comment_reply_created_at: String,
    val comment_reply_id: String,
    val comment_reply_text: String,
    val user_id: String,
    val user_name: String,
    val user_profile_image: String,
    val likedUsers: List<Int>
)
