/*
 * Wraps a like-image payload with a message and an integer status.
 */
package com.app.meetsy.repository.models

data class PojoLikeImageResponse(
    val data: LikeImageResponse,
    val message: String,
    val status: Int
)
