/*
 * Holds a message string and an Int status for an image deletion.
 */
package com.app.meetsy.repository.models

data class PojoDeleteImagesResponse(
    val message: String,
    val status: Int
)
