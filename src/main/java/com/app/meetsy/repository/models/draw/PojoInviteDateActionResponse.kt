/*
 * Wraps an invite date action result with a message and an integer status.
 */
package com.app.meetsy.repository.models.draw

data class PojoInviteDateActionResponse(
    val data: InviteDateActionResponse,
    val message: String,
    val status: Int
)
