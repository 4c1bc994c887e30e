/*
 * Holds a non-null list of CommentListResponse2 entries alongside a message and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoCommentListResponse2(
    val `data`: List<CommentListResponse2>,
    val message: String,
    val status: Int
)
