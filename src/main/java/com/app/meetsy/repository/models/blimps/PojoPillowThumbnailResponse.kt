/*
 * Wraps a PillowThumbnailResponse payload with a message and an integer status.
 */
package com.app.meetsy.repository.models.blimps

data class PojoPillowThumbnailResponse(
    val `data`: PillowThumbnailResponse,
    val message: String,
    val status: Int
)
