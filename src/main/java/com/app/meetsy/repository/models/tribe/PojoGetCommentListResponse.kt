/*
 * Holds a non-null list of CommentListResponse items next to a message and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoGetCommentListResponse(
    val `data`: List<CommentListResponse>,
    val message: String,
    val status: Int
)
