/*
 * Wraps an upload screenshot payload with a message and an integer status.
 */
package com.app.meetsy.repository.models

data class PojoUploadScreenshotResponse(
    val data: UploadScreenshotResponse,
    val message: String,
    val status: Int
)
