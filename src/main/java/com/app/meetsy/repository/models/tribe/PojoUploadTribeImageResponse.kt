/*
 * Pairs a tribe image result with message text and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoUploadTribeImageResponse(
    val data: TribeImageResponse,
    val message: String,
    val status: Int
)
