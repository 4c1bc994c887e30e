/*
 * Wraps a PillowCallTokenResponse payload together with a message string and an integer status
 * code.
 */
package com.app.meetsy.repository.models.pillow

data class PojoPillowCallTokenResponse(
    val data: PillowCallTokenResponse,
    val message: String,
    val status: Int
)
