/*
 * Wraps a PillowData payload together with a message string and an integer status code.
 */
package com.app.meetsy.repository.models.pillow

data class PojoGetPillowListResponse(
    val data: PillowData,
    val message: String,
    val status: Int
)
