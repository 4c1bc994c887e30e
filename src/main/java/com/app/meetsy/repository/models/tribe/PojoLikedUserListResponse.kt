/*
 * Carries liked users with message and status; the list is nullable, so readers must handle null.
 */
package com.app.meetsy.repository.models.tribe

data class PojoLikedUserListResponse(
    val data: List<LikedUserListResponse>?,
    val message: String,
    val status: Int
)
