/*
 * Pairs an action string with the other user's id, and this type does not limit which action
 * values are allowed.
 */
package com.app.meetsy.repository.models.home

data class PojoProfileAction(
    val action: String,
    val otherUser: String
)
