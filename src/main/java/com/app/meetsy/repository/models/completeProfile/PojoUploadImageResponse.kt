/*
 * Wraps a single UploadImageResponse object together with a message and integer status.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoUploadImageResponse(
    val data: UploadImageResponse,
    val message: String,
    val status: Int
)
