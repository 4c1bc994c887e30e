/*
 * Immutable row linking a bv_ record and its blimp to one user's name and profile image.
 */
package com.app.meetsy.repository.models.blimps

data class BlimpsLikedUserList(
    val bv_author_id: String,
    val bv_blimp_id: String,
    val bv_id: String,
    val user_id: String,
    val user_name: String,
    val user_profile_image: String
)
