/*
 * Holds one tribe's details, counts and author for a tribe list entry.
 */
package com.app.meetsy.repository.models.tribe

data class TribeList(
    val image: String,
    val member_count: Int,
    val postCount: Int,
    val tribe_author_id: String,
    val tribe_description: String?,
    val tribe_id: String,
    val tribe_image: String,
    val tribe_title: String,
    val tribe_created_at: String?,
    val user_id: String,
    val user_name: String,
    var join_status: String,
    var tribe_cover_image: String,
    var tribe_cover_image_url: String,
)
