/*
 * Holds the single screenshot_id string returned for a screenshot upload.
 */
package com.app.meetsy.repository.models

data class UploadScreenshotResponse(
    val screenshot_id: String
)
