/*
 * Has the same two non-null string fields as MyProfileResult.
 */
package com.app.meetsy.repository.models.home

data class OtherUser(
    val profile_image: String,
    val user_name: String
)
