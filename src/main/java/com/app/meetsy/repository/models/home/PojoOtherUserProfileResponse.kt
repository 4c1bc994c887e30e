/*
 * Wraps the other-user profile reply, where the payload may be null, so callers must handle a
 * missing profile.
 */
package com.app.meetsy.repository.models.home

data class PojoOtherUserProfileResponse(
    val data: OtherUserProfileResponse?,
    val message: String,
    val status: Int
)
