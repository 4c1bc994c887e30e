/*
 * Groups an action string with its result, profile and other-user objects, plus a thread id
 * string.
 */
package com.app.meetsy.repository.models.home

data class ProfileActionResponse(
    val action: String,
    val actionResult: ActionResult,
    val myProfileResult: MyProfileResult,
    val otherUser: OtherUser,
    val threadId: String
)
