/*
 * Carries one tribe's details plus its author's name and image and its category; every field, even
 * the creation time and auto-join flag, is a non-null String.
 */
package com.app.meetsy.repository.models.tribe

data class TribeDetail(
    val tribe_author_id: String,
    val tribe_created_at: String,
    val tribe_description: String,
    val tribe_id: String,
    val tribe_image: String,
    val image_url: String,
    val tribe_title: String,
    val user_name: String,
    val user_profile_image: String,
    val tribe_category_id: String,
    val category_name: String,
    val tribe_auto_join: String,
    val tribe_view_type: String,
    val tribe_seen_by: String
)
