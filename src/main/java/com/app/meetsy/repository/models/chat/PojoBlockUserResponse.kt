/*
 * Wraps a BlockUserResponse payload with a message and an integer status, all non-null.
 */
package com.app.meetsy.repository.models.chat

data class PojoBlockUserResponse(
    val data: BlockUserResponse,
    val message: String,
    val status: Int
)
