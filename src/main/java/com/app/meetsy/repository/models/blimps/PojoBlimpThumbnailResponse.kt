/*
 * Wraps a BlimpThumbnailResponse payload with a status code and message.
 */
package com.app.meetsy.repository.models.blimps

data class PojoBlimpThumbnailResponse(
        val `data`: BlimpThumbnailResponse,
        val message: String,
        val status: Int
)
