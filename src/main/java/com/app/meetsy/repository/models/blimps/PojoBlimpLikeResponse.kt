/*
 * Wraps a BlimpLikeResponse payload with a status code and message.
 */
package com.app.meetsy.repository.models.blimps

data class PojoBlimpLikeResponse(
        val `data`: BlimpLikeResponse,
        val message: String,
        val status: Int
)
