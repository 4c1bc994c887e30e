/*
 * Wraps a profile-action reply as a status code, a message string and a non-null
 * ProfileActionResponse payload.
 */
package com.app.meetsy.repository.models.home

data class PojoProfileActionResponse(
    val data: ProfileActionResponse,
    val message: String,
    val status: Int
)
