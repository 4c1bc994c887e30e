/*
 * Immutable value joining one comment's fields with its author's user fields; each of the eleven
 * Strings has a default, so a no-argument instance is possible.
 */
package com.app.meetsy.repository.models.draw

data class LuckyDrawCommentList(
    val comment_author_id: String = "",
    val comment_created_at: String = "",
    val comment_id: String = "",
    val comment_room_id: String = "",
    val comment_text: String = "",
    val user_email: String = "",
    val user_id: String = "",
    val user_name: String = "",
    val user_profile_image: String = "",
    val user_role: String = "",
    val user_display_name: String = "",
)
