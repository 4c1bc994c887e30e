/*
 * Carries comment reaction users as a non-null list, with message and status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoTribeCommentReactionsUserListResponse(
    val data: List<TribeCommentReactionsUserListResponse>,
    val message: String,
    val status: Int
)
