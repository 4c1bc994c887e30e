/*
 * Holds a non-null list of CommentListResponseNew items next to a message and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoGetCommentListResponseNew(
    val `data`: List<CommentListResponseNew>,
    val message: String,
    val status: Int
)
