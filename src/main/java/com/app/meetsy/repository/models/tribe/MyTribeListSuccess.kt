/*
 * Describes one tribe in a list, with its details, the author's name and image, and a member
 * count.
 */
package com.app.meetsy.repository.models.tribe

/**
 * Only tribe_created_at may be null.
 */
data class MyTribeListSuccess(
    val tribe_author_id: String,
    val tribe_description: String,
    val tribe_id: String,
    val tribe_image: String,
    val tribe_title: String,
    val user_name: String,
    val user_profile_image: String,
    val image: String,
    val member_count: Int,
    val tribe_created_at: String?
)
