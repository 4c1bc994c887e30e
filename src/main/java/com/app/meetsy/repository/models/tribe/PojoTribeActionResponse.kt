/*
 * Wraps one tribe action result with a message string and integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoTribeActionResponse(
    val data: TribeActionResponse,
    val message: String,
    val status: Int
)
